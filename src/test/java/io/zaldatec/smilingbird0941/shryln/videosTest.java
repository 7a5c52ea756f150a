/*
 * Drives the videos screen under Robolectric with the runtime stubs and checks its layout, its
 * environment procedures, its error handling, its event dispatch and its handlers. Each test
 * starts from a new screen that setup has taken through creation, so $define, Initialize and the
 * after-creation thunks have already run. Most checks go through the public ModuleMethod fields or
 * the views bound in formEnvironment, much as the runtime would.
 */
package io.zaldatec.smilingbird0941.shryln;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.view.*;
import android.widget.TextView;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class videosTest {
    static final String[] VIDEO_BUTTONS = {"kissart", "pshoot", "Outrageous", "tunu", "badgal"};
    ActivityController<videos> controller;
    videos screen;

    @Before
    public void start() {
        // The manifest's configChanges, which Robolectric does not read.
        var packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityInfo info = packages.addActivityIfNotPresent(
                new ComponentName(RuntimeEnvironment.getApplication(), videos.class));
        // With these flags, configurationChange calls onConfigurationChanged on the same screen
        // rather than recreating it, which rotatingHidesTheBannerInLandscape relies on.
        info.configChanges = ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE;
        packages.addOrUpdateActivity(info);
        // setup takes the activity through create, start and resume, so Form.onCreate has run
        // $define and dispatched Initialize.
        controller = Robolectric.buildActivity(videos.class).setup();
        screen = controller.get();
    }

    static Object call(ModuleMethod procedure, Object... args) throws Throwable {
        // Calls go through the frame and act on videos.$instance, the screen built in start.
        return procedure.applyN(args);
    }

    static <T> T last(List<T> queue) {
        return queue.get(queue.size() - 1);
    }

    View viewOf(String name) {
        // This throws ClassCastException for AdMob_RewardedVideo1, which has no view.
        return ((AndroidViewComponent) screen.formEnvironment.get(Symbol.valueOf(name))).view;
    }

    int visibility(String name) {
        return viewOf(name).getVisibility();
    }

    String playing() {
        // The player's view is read as a TextView, and the tests expect its text to be the last id
        // loaded.
        return ((TextView) viewOf("Youtube_Player1")).getText().toString();
    }

    @Test
    public void startsWithEveryComponentInItsContainer() {
        assertEquals("videos", screen.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        // Child 0 of the content view is the Form's vertical LinearLayout, the parent of every
        // component whose container is "videos".
        View column = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Index 0 is the player and 1 to 10 are the arrangements, all eleven expected to fill
        // their parent's width.
        for (int i = 0; i <= 10; i++) {
            View wide = viewOf(i == 0 ? "Youtube_Player1" : "HorizontalArrangement" + i);
            assertSame(column, wide.getParent());
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, wide.getLayoutParams().width);
        }
        for (int i = 0; i < VIDEO_BUTTONS.length; i++) {
            // Button i sits in arrangement i + 5, so kissart is in HorizontalArrangement5 and
            // badgal in HorizontalArrangement9.
            assertSame(viewOf("HorizontalArrangement" + (i + 5)), viewOf(VIDEO_BUTTONS[i]).getParent());
            assertEquals(VIDEO_BUTTONS[i], ((TextView) viewOf(VIDEO_BUTTONS[i])).getText().toString());
        }
        assertSame(viewOf("HorizontalArrangement10"), viewOf("AdMob_Banner1").getParent());
        assertSame(column, viewOf("Floating_Action_Button1").getParent());
        // The rewarded ad has no view, so it is checked through its binding.
        assertSame(screen.AdMob_RewardedVideo1, screen.formEnvironment.get(Symbol.valueOf("AdMob_RewardedVideo1")));
        assertEquals(videos.AD_UNIT_ID, screen.AdMob_Banner1.adUnitId);
        assertEquals(videos.AD_UNIT_ID, screen.AdMob_RewardedVideo1.adUnitId);
        // Initialize loaded both ads, which shows the banner and the floating button.
        assertEquals(View.VISIBLE, visibility("AdMob_Banner1"));
        assertEquals(View.VISIBLE, visibility("Floating_Action_Button1"));
    }

    @Test
    public void environmentsBindAndQueuesFill() throws Throwable {
        Symbol answer = Symbol.valueOf("answer"), unbound = Symbol.valueOf("unbound");
        call(videos.add$Mnto$Mnform$Mnenvironment, answer, 42);
        assertEquals(42, call(videos.lookup$Mnin$Mnform$Mnenvironment, answer));
        // Unbound names give Boolean.FALSE unless a default is passed as a second argument.
        assertSame(Boolean.FALSE, call(videos.lookup$Mnin$Mnform$Mnenvironment, unbound));
        assertEquals("default", call(videos.lookup$Mnin$Mnform$Mnenvironment, unbound, "default"));
        // The boolean result comes back boxed, so assertSame against Boolean.TRUE holds.
        assertSame(Boolean.TRUE, call(videos.is$Mnbound$Mnin$Mnform$Mnenvironment, answer));
        assertSame(Boolean.FALSE, call(videos.is$Mnbound$Mnin$Mnform$Mnenvironment, unbound));
        call(videos.add$Mnto$Mnglobal$Mnvar$Mnenvironment, answer, "global");
        assertEquals("global", screen.globalVarEnvironment.get(answer));
        assertEquals("Button", call(videos.get$Mnsimple$Mnname, screen.kissart));
        Symbol name = Symbol.valueOf("extra");
        call(videos.add$Mnto$Mnevents, name, "Click");
        // $define stands in for any ModuleMethod here; the queues are only read during $define, so
        // nothing is run.
        call(videos.add$Mnto$Mncomponents, "videos", name, videos.$define, videos.$define);
        call(videos.add$Mnto$Mnglobal$Mnvars, name, videos.$define);
        call(videos.add$Mnto$Mnform$Mndo$Mnafter$Mncreation, videos.$define);
        assertSame(name, last(screen.events)[0]);
        assertSame(name, last(screen.components)[1]);
        assertSame(name, last(screen.globalVars)[0]);
        assertSame(videos.$define, last(screen.formDoAfterCreation));
    }

    @Test
    public void errorsAreLoggedShownOrThrownAsWrongType() throws Throwable {
        call(videos.android$Mnlog$Mnform, "logged");
        assertEquals("logged", ShadowLog.getLogsForTag("videos").get(0).msg);
        call(videos.send$Mnerror, "sent");
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
        call(videos.process$Mnexception, new RuntimeException("boom"));
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
        assertEquals("boom", ShadowLog.getLogsForTag("videos").get(1).msg);
        // A failing handler (Fullscreen without its argument) is caught; the screen keeps running.
        assertTrue(EventDispatcher.dispatchEvent(screen.Youtube_Player1, "Fullscreen"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("wrong number of arguments"));
        assertFalse(screen.isFinishing());
        // Passing a String where a Symbol is expected fails before the method runs.
        WrongType first = assertThrows(WrongType.class, () -> call(videos.lookup$Mnin$Mnform$Mnenvironment, "x"));
        assertTrue(first.getMessage().contains("#1 (x) to 'lookup-in-form-environment'"));
        // A call that skips match* meets the cast in apply*.
        WrongType cast = assertThrows(WrongType.class,
                () -> videos.$frame.apply2(videos.add$Mnto$Mnform$Mnenvironment, "x", 1));
        assertTrue(cast.getMessage().contains("#1 (x) to 'add-to-form-environment'"));
    }

    @Test
    public void dispatchRunsTheBoundAndTheGenericHandler() throws Throwable {
        // 38 is kissart's create selector 36 plus 2.
        assertEquals(38, ((ModuleMethod) call(videos.lookup$Mnhandler, "kissart", "Click")).selector);
        // The name does not match the component bound under "pshoot", so nothing runs.
        assertSame(Boolean.FALSE, call(videos.dispatchEvent, screen.kissart, "pshoot", "Click", new Object[0]));
        assertSame(Boolean.TRUE, call(videos.dispatchEvent, screen.kissart, "kissart", "Click", new Object[0]));
        // The Click handler loaded the video whose id is the button's name.
        assertEquals("kissart", playing());
        // add-to-events serves as a handler: it queues (component, notAlreadyHandled).
        call(videos.add$Mnto$Mnform$Mnenvironment, Symbol.valueOf("any$Button$Click"), videos.add$Mnto$Mnevents);
        // A handler bound under any$Button$Click receives (component, notAlreadyHandled).
        call(videos.dispatchGenericEvent, screen.kissart, "Click", Boolean.FALSE, new Object[0]);
        assertArrayEquals(new Object[] {screen.kissart, false}, last(screen.events));
        // A value other than false reaches the boolean parameter as true, as the next assertion
        // shows.
        call(videos.dispatchGenericEvent, screen.kissart, "Click", "not false", new Object[0]);
        assertSame(Boolean.TRUE, last(screen.events)[1]);
    }

    @Test
    public void eachVideoButtonLoadsItsVideo() {
        for (String button : VIDEO_BUTTONS) {
            viewOf(button).performClick();
            assertEquals(button, playing());
        }
    }

    @Test
    public void tappingThePlayerTogglesFullscreenOrientation() {
        // Two taps give landscape and then portrait, through Youtube_Player1$Fullscreen.
        viewOf("Youtube_Player1").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        viewOf("Youtube_Player1").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void rotatingHidesTheBannerInLandscape() {
        RuntimeEnvironment.setQualifiers("+land");
        // Because of configChanges, this calls onConfigurationChanged, which dispatches
        // ScreenOrientationChanged.
        controller.configurationChange();
        assertEquals(View.GONE, visibility("AdMob_Banner1"));
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, visibility("AdMob_Banner1"));
    }

    @Test
    public void backClosesTheScreen() {
        // The screen's BackPressed handler calls finish.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsShowTheirComponentsOnceLoaded() throws Throwable {
        // The init thunks hide the banner and the floating button again.
        call(new ModuleMethod(videos.$frame, 62, "lambda37"));
        call(new ModuleMethod(videos.$frame, 65, "lambda39"));
        // LoadAd raises AdLoaded, whose handler shows the banner.
        screen.AdMob_Banner1.LoadAd();
        assertEquals(View.VISIBLE, visibility("AdMob_Banner1"));
        // The floating button stays hidden until the rewarded ad loads.
        assertEquals(View.GONE, visibility("Floating_Action_Button1"));
        screen.AdMob_RewardedVideo1.LoadAd();
        assertEquals(View.VISIBLE, visibility("Floating_Action_Button1"));
        viewOf("Floating_Action_Button1").performClick();
        // Tapping the floating button calls ShowAd on the rewarded ad.
        assertTrue(screen.AdMob_RewardedVideo1.shown);
    }
}
