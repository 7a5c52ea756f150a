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
        info.configChanges = ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE;
        packages.addOrUpdateActivity(info);
        controller = Robolectric.buildActivity(videos.class).setup();
        screen = controller.get();
    }

    static Object call(ModuleMethod procedure, Object... args) throws Throwable {
        return procedure.applyN(args);
    }

    View viewOf(String name) {
        return ((AndroidViewComponent) screen.formEnvironment.get(Symbol.valueOf(name))).view;
    }

    int visibility(String name) {
        return viewOf(name).getVisibility();
    }

    String playing() {
        return ((TextView) viewOf("Youtube_Player1")).getText().toString();
    }

    @Test
    public void startsWithEveryComponentInItsContainer() {
        assertEquals("videos", screen.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        View column = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i <= 10; i++) {
            View wide = viewOf(i == 0 ? "Youtube_Player1" : "HorizontalArrangement" + i);
            assertSame(column, wide.getParent());
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, wide.getLayoutParams().width);
        }
        for (int i = 0; i < VIDEO_BUTTONS.length; i++) {
            assertSame(viewOf("HorizontalArrangement" + (i + 5)), viewOf(VIDEO_BUTTONS[i]).getParent());
            assertEquals(VIDEO_BUTTONS[i], ((TextView) viewOf(VIDEO_BUTTONS[i])).getText().toString());
        }
        assertSame(viewOf("HorizontalArrangement10"), viewOf("AdMob_Banner1").getParent());
        assertSame(column, viewOf("Floating_Action_Button1").getParent());
        assertSame(screen.AdMob_RewardedVideo1, screen.formEnvironment.get(Symbol.valueOf("AdMob_RewardedVideo1")));
        assertEquals(videos.AD_UNIT_ID, screen.AdMob_Banner1.adUnitId);
        assertEquals(videos.AD_UNIT_ID, screen.AdMob_RewardedVideo1.adUnitId);
        // Initialize loaded both ads, which shows the banner and the floating button.
        assertEquals(View.VISIBLE, visibility("AdMob_Banner1"));
        assertEquals(View.VISIBLE, visibility("Floating_Action_Button1"));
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
        viewOf("Youtube_Player1").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        viewOf("Youtube_Player1").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void rotatingHidesTheBannerInLandscape() {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, visibility("AdMob_Banner1"));
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, visibility("AdMob_Banner1"));
    }

    @Test
    public void backClosesTheScreen() {
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsShowTheirComponentsOnceLoaded() throws Throwable {
        // The init thunks hide the banner and the floating button again.
        call(new ModuleMethod(videos.$frame, 62, "lambda37"));
        call(new ModuleMethod(videos.$frame, 65, "lambda39"));
        screen.AdMob_Banner1.LoadAd();
        assertEquals(View.VISIBLE, visibility("AdMob_Banner1"));
        assertEquals(View.GONE, visibility("Floating_Action_Button1"));
        screen.AdMob_RewardedVideo1.LoadAd();
        assertEquals(View.VISIBLE, visibility("Floating_Action_Button1"));
        viewOf("Floating_Action_Button1").performClick();
        assertTrue(screen.AdMob_RewardedVideo1.shown);
    }
}
