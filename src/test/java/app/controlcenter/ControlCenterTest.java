package app.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.launcher.util.AppSettings;

/**
 * The control center that the overlay service draws over Home, opened as a user opens it: pulled
 * down from the right half of Home's status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest {

    @After
    public void tearDown() {
        ProgramStart.stopServices();
        // The settings singleton outlives the test; the next one starts from its own.
        AppSettings.instance = null;
    }

    @Test
    public void pullingDownOnHomeOpensTheControlCenterWhoseAutoBrightnessTileSwitchesTheMode() throws Exception {
        ControlCenterView cc = open();
        assertEquals(View.VISIBLE, cc.getVisibility());
        // Alpha 1 shows the opening animation has ended, not just started.
        assertEquals(1f, cc.getAlpha(), 0f);

        // The third tile is the auto-brightness one. Brightness is automatic until set.
        View autoBrightness = cc.findViewById(R.id.dbIv2);
        // From automatic the first click gives manual and the second gives automatic again: the
        // tile toggles.
        autoBrightness.performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, brightnessMode());
        autoBrightness.performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, brightnessMode());
    }

    @Test
    public void aShortPullLeavesTheControlCenterClosed() throws Exception {
        OverlayService service = homeWithOverlay();
        // Ten pixels, against the 600 that open() pulls; the panel must stay shut.
        pullDown(10);
        settle();
        assertEquals(View.GONE, service.controlCenter.getVisibility());
    }

    @Test
    public void withoutLeaveToChangeSystemSettingsTheTileAsksForItAndChangesNothing() throws Exception {
        ControlCenterView cc = open();
        Application application = RuntimeEnvironment.getApplication();
        // Refuses the app op behind the leave to change system settings, as if the user never
        // granted it.
        shadowOf((AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), application.getPackageName(), AppOpsManager.MODE_ERRORED);

        cc.findViewById(R.id.dbIv2).performClick();
        settle();
        // -1, getInt's default, shows no brightness mode was stored at all.
        assertEquals(-1, Settings.System.getInt(application.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        // The tile asks through a started service carrying the dialog action and the permission
        // title.
        Intent request = shadowOf(application).getNextStartedService();
        assertEquals("ACION_DRAW_DIALOG", request.getAction());
        assertEquals(application.getString(R.string.request_permission_title), request.getStringExtra("title"));
        // Asking for the leave also closes the panel.
        assertEquals(View.GONE, cc.getVisibility());
    }

    @Test
    public void theVolumeSliderSetsTheMusicVolumeToHowFarItIsFilled() throws Exception {
        ControlCenterView cc = open();
        View slider = cc.findViewById(R.id.themeBgVolume);
        // The slider's size on a phone; the layout here leaves the sizes to the theme.
        slider.layout(0, 0, 160, 400);
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 80, 400, 0));
        // Moving up to y 100 fills 300 of the 400 px, three quarters.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 100, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 80, 100, 0));
        ProgramStart.idle();
        // For example, a maximum of 15 gives 15 × 3 / 4 = 11.
        AudioManager audio = (AudioManager) cc.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Filled three quarters: three quarters of the steps, the rest cut off.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 3 / 4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theAlarmTileOpensTheClocksAlarmsAndClosesThePanel() throws Exception {
        // The default category is needed for an implicit startActivity to resolve to this
        // activity.
        IntentFilter alarms = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        alarms.addCategory(Intent.CATEGORY_DEFAULT);
        // A clock app must answer ACTION_SHOW_ALARMS, or the tile has nothing to open.
        HomeScreen.install("com.example.clock", "com.example.clock.AlarmsActivity", "Clock", alarms);
        ControlCenterView cc = open();

        cc.findViewById(R.id.dbIv4).performClick();
        settle();
        // Null if the tile started nothing.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started.getAction());
        assertEquals(View.GONE, cc.getVisibility());
    }

    /**
     * Home, after a start from the launcher activity, with the overlay service it started. The
     * user allowed the launcher to draw over other apps at an earlier start, which Robolectric
     * forgets from test to test while the launcher's own settings stay.
     */
    public static OverlayService homeWithOverlay() throws Exception {
        HomeScreen.newProcess();
        // Granted before Home opens, since Home starts the overlay service as it opens.
        ShadowSettings.setCanDrawOverlays(true);
        HomeScreen.open();
        OverlayService service = ProgramStart.runServices(OverlayService.class);
        assertNotNull("Home starts the overlay service", service);
        return service;
    }

    /** Opens the control center from Home; the first time its hint shows, which is tapped away. */
    public static ControlCenterView open() throws Exception {
        return pullOpen(homeWithOverlay());
    }

    /** Opens the control center of the running overlay service from Home, as open() does. */
    public static ControlCenterView pullOpen(OverlayService service) {
        pullDown(600);
        View hint = service.controlCenter.findViewById(R.id.tutorialView);
        // The hint shows on the first opening only; later openings in one test find it hidden.
        if (hint.getVisibility() == View.VISIBLE) {
            hint.performClick();
        }
        // Runs the opening animation, and the hint's closing, to their end before the panel is
        // handed back.
        settle();
        return service.controlCenter;
    }

    /**
     * Drags a finger down the right half of Home's status bar by the distance, and lets go. The
     * panel's animations run at the next settle.
     */
    public static void pullDown(float distance) {
        View bar = Home.instance.holder.statusBar;
        // Four fifths of the width lies in the right half, which opens the control center; the
        // left half opens the notification center.
        float x = bar.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        // Move and lift at the same point, so the pull is exactly the distance.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 5 + distance, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 5 + distance, 0));
    }

    /** Runs the main looper with the clock going on, so that the panel's animations end. */
    public static void settle() {
        ProgramStart.idle();
        // Idled before and after, so work posted as the animations end runs as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ProgramStart.idle();
    }

    private static int brightnessMode() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // -1 when no mode is stored.
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
    }
}
