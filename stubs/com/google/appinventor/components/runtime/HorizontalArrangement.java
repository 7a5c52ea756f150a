// Subset of App Inventor's runtime HorizontalArrangement, not the real library: a row of components.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
    public HorizontalArrangement(Form form) {
        super(new LinearLayout(form));
    }

    @Override
    public void $add(Component component) {
        ((LinearLayout) view).addView(((AndroidViewComponent) component).view);
    }
}
