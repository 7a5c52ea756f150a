// Subset of App Inventor's runtime ComponentContainer, not the real library.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
    /**
     * App Inventor's $add takes an AndroidViewComponent, and its interface also declares $context
     * and $form.
     */
    void $add(Component component);
}
