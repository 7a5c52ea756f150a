// Subset of App Inventor's runtime EventDispatcher, not the real library: routes a component's
// event to the forms registered for it, then to their generic handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventDispatcher {
    // Each registration: the form, the component name and the event name.
    private static final List<Object[]> registrations = new ArrayList<>();
    private static final Set<Form> forms = new LinkedHashSet<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        registrations.add(new Object[] {form, componentName, eventName});
        forms.add(form);
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Object[] r : registrations) {
            if (r[2].equals(eventName)) {
                handled |= ((Form) r[0]).dispatchEvent(component, (String) r[1], eventName, args);
            }
        }
        for (Form form : forms) {
            form.dispatchGenericEvent(component, eventName, !handled, args);
        }
        return handled;
    }
}
