/*
 * Builds and runs an App Inventor screen with a video player, five buttons that load videos into
 * it, and two ads. $define binds the screen and its handlers in formEnvironment under
 * <component>$<event> symbols and queues a create thunk and an init thunk for each component. It
 * then creates each component, adds it to its container, runs the inits, registers the queued
 * events with EventDispatcher and runs the after-creation thunks. Events come back through
 * dispatchEvent or dispatchGenericEvent, which look the handler up by name and run it through
 * runHandler, so a failing handler becomes a log line and a toast. The static lambdas act on
 * $instance, which every constructor overwrites, so they always work on the latest screen built.
 */
package io.zaldatec.smilingbird0941.shryln;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.*;
import java.util.stream.Stream;

// The screen `videos`. Its thunks and handlers run only through a ModuleMethod and the frame.
public class videos extends Form {
    // A placeholder: the first commit holds no ad unit id.
    static final String AD_UNIT_ID = "ad-unit-id-placeholder";

    /**
     * Every ModuleMethod below is built on this frame with a selector number, and the constructor
     * points its $main at the screen.
     */
    static final videos$frame $frame = new videos$frame();
    // The screen that the static thunks build and set up.
    static videos $instance;

    /**
     * Selectors 1 to 16 and 18 name the runtime procedures; the test calls them through applyN,
     * and a WrongType message quotes the name string, for example 'lookup-in-form-environment'.
     */
    public static final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod($frame, 1, "get-simple-name");
    public static final ModuleMethod android$Mnlog$Mnform = new ModuleMethod($frame, 2, "android-log-form");
    public static final ModuleMethod add$Mnto$Mnform$Mnenvironment =
            new ModuleMethod($frame, 3, "add-to-form-environment");
    public static final ModuleMethod lookup$Mnin$Mnform$Mnenvironment =
            new ModuleMethod($frame, 4, "lookup-in-form-environment");
    public static final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment =
            new ModuleMethod($frame, 6, "is-bound-in-form-environment");
    public static final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment =
            new ModuleMethod($frame, 7, "add-to-global-var-environment");
    public static final ModuleMethod add$Mnto$Mnevents = new ModuleMethod($frame, 8, "add-to-events");
    public static final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod($frame, 9, "add-to-components");
    public static final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frame, 10, "add-to-global-vars");
    public static final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation =
            new ModuleMethod($frame, 11, "add-to-form-do-after-creation");
    public static final ModuleMethod send$Mnerror = new ModuleMethod($frame, 12, "send-error");
    public static final ModuleMethod process$Mnexception = new ModuleMethod($frame, 13, "process-exception");
    public static final ModuleMethod dispatchEvent = new ModuleMethod($frame, 14, "dispatchEvent");
    public static final ModuleMethod dispatchGenericEvent = new ModuleMethod($frame, 15, "dispatchGenericEvent");
    public static final ModuleMethod lookup$Mnhandler = new ModuleMethod($frame, 16, "lookup-handler");
    public static final ModuleMethod $define = new ModuleMethod($frame, 18, "$define");

    /**
     * Holds the screen under "videos", each component under its own name and each handler under
     * <component>$<event>; dispatchEvent and the container lookup in $define both depend on these
     * bindings.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<>();
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    // What $define queues before it builds the screen.
    final List<Object[]> events = new ArrayList<>();
    /**
     * Each entry is {container, name, create thunk, init thunk}, and entries are processed in the
     * order they were queued.
     */
    final List<Object[]> components = new ArrayList<>();
    /**
     * Each entry is {variable, thunk}; $define queues none for this screen, so the loop over it
     * does nothing.
     */
    final List<Object[]> globalVars = new ArrayList<>();
    final List<Object> formDoAfterCreation = new ArrayList<>();

    public YoutubePlayer Youtube_Player1;
    public HorizontalArrangement HorizontalArrangement1, HorizontalArrangement2, HorizontalArrangement3,
            HorizontalArrangement4, HorizontalArrangement5, HorizontalArrangement6, HorizontalArrangement7,
            HorizontalArrangement8, HorizontalArrangement9, HorizontalArrangement10;
    public Button kissart, pshoot, Outrageous, tunu, badgal;
    public AdMobBanner AdMob_Banner1;
    public FloatingActionButton Floating_Action_Button1;
    public AdMobRewardedVideo AdMob_RewardedVideo1;

    /**
     * Both statics are overwritten here, so thunks and frame calls made after a second screen is
     * constructed act on that newer screen.
     */
    public videos() {
        $frame.$main = this;
        $instance = this;
    }

    /**
     * Gives a name like "Button", which dispatchGenericEvent uses to build any$Button$Click; a
     * null object throws NullPointerException.
     */
    public Object getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i("videos", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    /**
     * An unbound name gives Boolean.FALSE rather than null, and dispatchEvent and
     * dispatchGenericEvent test for that value.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // getOrDefault returns the default only when the key is absent, so a name bound to null
        // gives null and not the default.
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object component, Object event) {
        // Entries are {component symbol, event symbol}; $define later passes their toString forms
        // to EventDispatcher.
        events.add(new Object[] {component, event});
    }

    public void addToComponents(Object container, Object name, Object create, Object init) {
        components.add(new Object[] {container, name, create, init});
    }

    public void addToGlobalVars(Object variable, Object thunk) {
        globalVars.add(new Object[] {variable, thunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object error) {
        // String.valueOf turns a null error into the text "null" rather than throwing.
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    public void processException(Object ex) {
        // A Throwable is reduced to its message, so RuntimeException("boom") logs and toasts
        // "boom"; any other value is shown as it is.
        Object message = ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex;
        androidLogForm(message);
        sendError(message);
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The handler runs only if the name is bound to this very component; a Click from kissart
        // offered under "pshoot" returns false, which keeps one registration from firing for
        // another component's event.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) return false;
        // This returns true even when the handler throws, because runHandler catches the failure;
        // an unbound handler arrives as FALSE, fails the cast inside runHandler and also ends up
        // as a toast.
        runHandler(lookupHandler(componentName, eventName), args);
        return true;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
                                     Object[] args) {
        // For kissart and Click the symbol is any$Button$Click, so one handler serves every
        // component of that class.
        Object handler = lookupInFormEnvironment(
                Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        // An unbound name gives FALSE, so with no generic handler the event is dropped without an
        // error.
        if (handler instanceof ModuleMethod) {
            // The handler receives the component, the notAlreadyHandled flag and then the event's
            // own arguments, in that order.
            runHandler(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
        }
    }

    // A handler that throws goes to processException, and the screen keeps running.
    private void runHandler(Object handler, Object[] args) {
        // Throwable is caught, so even a wrong number of arguments, such as Fullscreen dispatched
        // with none, becomes a toast.
        try {
            ((ModuleMethod) handler).applyN(args);
        } catch (Throwable ex) {
            processException(ex);
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // The names are joined with "$", so ("kissart", "Click") finds kissart$Click, whose
        // selector is 38.
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() throws Throwable {
        // The screen is bound first so that components with the container "videos" can find it in
        // the loop below.
        addToFormEnvironment(Symbol.valueOf("videos"), this);
        // After-creation thunks run in queue order: lambda2 (selector 17) sets the title, then
        // lambda3 (selector 19) requests portrait.
        addToFormDoAfterCreation(new ModuleMethod($frame, 17, "lambda2"));
        addToFormDoAfterCreation(new ModuleMethod($frame, 19, "lambda3"));
        // The screen's own handlers take selectors 20 to 22.
        handler("videos", "Initialize", 20);
        handler("videos", "BackPressed", 21);
        handler("videos", "ScreenOrientationChanged", 22);
        // Each component takes two selectors, plus a third for its handler: Youtube_Player1 uses
        // 23, 24 and 25, so the next component starts at 26; adding a component shifts all later
        // numbers.
        component("videos", "Youtube_Player1", 23, "Fullscreen");
        component("videos", "HorizontalArrangement1", 26, null);
        component("videos", "HorizontalArrangement2", 28, null);
        component("videos", "HorizontalArrangement3", 30, null);
        component("videos", "HorizontalArrangement4", 32, null);
        // HorizontalArrangement5 takes 34 and 35, so kissart gets create 36, init 37 and Click 38.
        component("videos", "HorizontalArrangement5", 34, null);
        // A container must be queued before its children, because the first loop looks it up as it
        // goes; otherwise the lookup gives FALSE and the ComponentContainer cast throws.
        component("HorizontalArrangement5", "kissart", 36, "Click");
        component("videos", "HorizontalArrangement6", 39, null);
        component("HorizontalArrangement6", "pshoot", 41, "Click");
        component("videos", "HorizontalArrangement7", 44, null);
        component("HorizontalArrangement7", "Outrageous", 46, "Click");
        component("videos", "HorizontalArrangement8", 49, null);
        component("HorizontalArrangement8", "tunu", 51, "Click");
        component("videos", "HorizontalArrangement9", 54, null);
        component("HorizontalArrangement9", "badgal", 56, "Click");
        component("videos", "HorizontalArrangement10", 59, null);
        component("HorizontalArrangement10", "AdMob_Banner1", 61, "AdLoaded");
        component("videos", "Floating_Action_Button1", 64, "Click");
        // This component has no view, so its container is the screen, whose $add skips it; it is
        // still bound by name, so its AdLoaded reaches dispatchEvent.
        component("videos", "AdMob_RewardedVideo1", 67, "AdLoaded");

        // No thunk takes arguments, so one empty array is shared by every call.
        Object[] none = new Object[0];
        for (Object[] c : components) {
            // The create thunk returns the new component because each lambda returns its
            // assignment.
            Component component = (Component) ((ModuleMethod) c[2]).applyN(none);
            addToFormEnvironment((Symbol) c[1], component);
            ((ComponentContainer) lookupInFormEnvironment((Symbol) c[0])).$add(component);
        }
        // Inits run only after every component has been added, since fillParent's Width reads the
        // view's layout params, which exist only once the view has a parent.
        for (Object[] c : components) ((ModuleMethod) c[3]).applyN(none);
        for (Object[] v : globalVars) addToGlobalVarEnvironment((Symbol) v[0], ((ModuleMethod) v[1]).applyN(none));
        // Events are registered only after their components are bound, so a dispatch during
        // registration cannot miss a handler.
        for (Object[] e : events) EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
        for (Object thunk : formDoAfterCreation) ((ModuleMethod) thunk).applyN(none);
    }

    // Binds the handler with this selector as <component>$<event> and queues its registration.
    private void handler(String component, String event, int selector) {
        // The handler's ModuleMethod carries the same <component>$<event> string as its name.
        addToFormEnvironment(Symbol.valueOf(component + "$" + event),
                             new ModuleMethod($frame, selector, component + "$" + event));
        addToEvents(Symbol.valueOf(component), Symbol.valueOf(event));
    }

    // Queues a component whose create thunk has this selector, its init thunk the next one and
    // the handler of its event, if any, the one after.
    private void component(String container, String name, int create, String event) {
        addToComponents(Symbol.valueOf(container), Symbol.valueOf(name),
                        new ModuleMethod($frame, create, name + "$create"),
                        new ModuleMethod($frame, create + 1, name + "$init"));
        // Components without an event leave create + 2 unused here, and the next component takes
        // it.
        if (event != null) handler(name, event, create + 2);
    }

    /**
     * Sets the width to fill its parent and returns Values.empty, as every init thunk and handler
     * in this file does.
     */
    static Object fillParent(AndroidViewComponent component) {
        component.Width(Component.LENGTH_FILL_PARENT);
        return Values.empty;
    }

    static Object lambda2() { $instance.Title("videos"); return Values.empty; }

    static Object lambda3() { $instance.ScreenOrientation("portrait"); return Values.empty; }

    /**
     * Each create thunk stores the new component in its field and returns it, so $define can bind
     * it and add it to its container.
     */
    static Object lambda4() { return $instance.Youtube_Player1 = new YoutubePlayer($instance); }
    static Object lambda5() { return fillParent($instance.Youtube_Player1); }
    static Object lambda6() {
        return $instance.HorizontalArrangement1 = new HorizontalArrangement($instance);
    }
    static Object lambda7() { return fillParent($instance.HorizontalArrangement1); }
    static Object lambda8() {
        return $instance.HorizontalArrangement2 = new HorizontalArrangement($instance);
    }
    static Object lambda9() { return fillParent($instance.HorizontalArrangement2); }
    static Object lambda10() {
        return $instance.HorizontalArrangement3 = new HorizontalArrangement($instance);
    }
    static Object lambda11() { return fillParent($instance.HorizontalArrangement3); }
    static Object lambda12() {
        return $instance.HorizontalArrangement4 = new HorizontalArrangement($instance);
    }
    static Object lambda13() { return fillParent($instance.HorizontalArrangement4); }
    static Object lambda14() {
        return $instance.HorizontalArrangement5 = new HorizontalArrangement($instance);
    }
    static Object lambda15() { return fillParent($instance.HorizontalArrangement5); }
    static Object lambda16() { return $instance.kissart = new Button($instance); }
    static Object lambda17() { $instance.kissart.Text("kissart"); return Values.empty; }
    static Object lambda18() {
        return $instance.HorizontalArrangement6 = new HorizontalArrangement($instance);
    }
    static Object lambda19() { return fillParent($instance.HorizontalArrangement6); }
    static Object lambda20() { return $instance.pshoot = new Button($instance); }
    static Object lambda21() { $instance.pshoot.Text("pshoot"); return Values.empty; }
    static Object lambda22() {
        return $instance.HorizontalArrangement7 = new HorizontalArrangement($instance);
    }
    static Object lambda23() { return fillParent($instance.HorizontalArrangement7); }
    static Object lambda24() { return $instance.Outrageous = new Button($instance); }
    static Object lambda25() { $instance.Outrageous.Text("Outrageous"); return Values.empty; }
    static Object lambda26() {
        return $instance.HorizontalArrangement8 = new HorizontalArrangement($instance);
    }
    static Object lambda27() { return fillParent($instance.HorizontalArrangement8); }
    static Object lambda28() { return $instance.tunu = new Button($instance); }
    static Object lambda29() { $instance.tunu.Text("tunu"); return Values.empty; }
    static Object lambda30() {
        return $instance.HorizontalArrangement9 = new HorizontalArrangement($instance);
    }
    static Object lambda31() { return fillParent($instance.HorizontalArrangement9); }
    static Object lambda32() { return $instance.badgal = new Button($instance); }
    static Object lambda33() { $instance.badgal.Text("badgal"); return Values.empty; }
    static Object lambda34() {
        return $instance.HorizontalArrangement10 = new HorizontalArrangement($instance);
    }
    static Object lambda35() { return fillParent($instance.HorizontalArrangement10); }
    static Object lambda36() { return $instance.AdMob_Banner1 = new AdMobBanner($instance); }

    static Object lambda37() {
        // The banner starts hidden; AdMob_Banner1$AdLoaded shows it once an ad is loaded.
        $instance.AdMob_Banner1.AdUnitID(AD_UNIT_ID);
        $instance.AdMob_Banner1.Visible(false);
        return Values.empty;
    }

    static Object lambda38() {
        return $instance.Floating_Action_Button1 = new FloatingActionButton($instance);
    }
    static Object lambda39() { $instance.Floating_Action_Button1.Visible(false); return Values.empty; }
    /**
     * Unlike the other components, this one is built without the screen.
     */
    static Object lambda40() { return $instance.AdMob_RewardedVideo1 = new AdMobRewardedVideo(); }
    static Object lambda41() { $instance.AdMob_RewardedVideo1.AdUnitID(AD_UNIT_ID); return Values.empty; }

    /**
     * Loading both ads makes their AdLoaded handlers show the banner and the floating button that
     * the init thunks hid.
     */
    public Object videos$Initialize() {
        AdMob_Banner1.LoadAd();
        AdMob_RewardedVideo1.LoadAd();
        return Values.empty;
    }

    public Object videos$BackPressed() { finish(); return Values.empty; }

    public Object videos$ScreenOrientationChanged() {
        // Any orientation other than "landscape" shows the banner again.
        AdMob_Banner1.Visible(!"landscape".equals(ScreenOrientation()));
        return Values.empty;
    }

    public Object Youtube_Player1$Fullscreen(Object isFullscreen) {
        // The flag is compared by identity, so only the Boolean.FALSE constant means not
        // fullscreen; any other value, including null, requests landscape.
        ScreenOrientation(isFullscreen != Boolean.FALSE ? "landscape" : "portrait");
        return Values.empty;
    }

    // The first commit holds no video ids: each button's placeholder id is its own name.
    public Object kissart$Click() { return loadVideo("kissart"); }
    /**
     * Like kissart$Click, each button passes its own name as the video id.
     */
    public Object pshoot$Click() { return loadVideo("pshoot"); }
    public Object Outrageous$Click() { return loadVideo("Outrageous"); }
    public Object tunu$Click() { return loadVideo("tunu"); }
    public Object badgal$Click() { return loadVideo("badgal"); }

    private Object loadVideo(String videoId) { Youtube_Player1.LoadVideo(videoId); return Values.empty; }

    public Object AdMob_Banner1$AdLoaded() { AdMob_Banner1.Visible(true); return Values.empty; }

    /**
     * The floating button is hidden until the rewarded ad has loaded, so this call follows an
     * AdLoaded.
     */
    public Object Floating_Action_Button1$Click() { AdMob_RewardedVideo1.ShowAd(); return Values.empty; }

    public Object AdMob_RewardedVideo1$AdLoaded() {
        Floating_Action_Button1.Visible(true);
        return Values.empty;
    }
}
