// Subset of App Inventor's runtime Component, not the real library.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

public interface Component {
    /**
     * App Inventor defines this as -2, not MATCH_PARENT.
     */
    int LENGTH_FILL_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
}
