// Subset of App Inventor's runtime FloatingActionButton, not the real library: here a plain Button.
package com.google.appinventor.components.runtime;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Form form) {
        super(form);
    }
}
