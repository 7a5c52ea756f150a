// Subset of App Inventor's runtime AndroidViewComponent, not the real library: a component with a view.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
    public final View view;

    /**
     * App Inventor's components take their container and add themselves to it; these need an
     * explicit $add.
     */
    protected AndroidViewComponent(View view) {
        this.view = view;
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void Width(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
