/*
 * Drives screen capture end to end under Robolectric: each test taps a control, builds the
 * recorder screen from the intent the app started, answers its permission request and its consent
 * request with a ProjectionConsent token, then lets ProgramStart.runServices deliver the service
 * requests. The helpers must run in that order, because each one reads what the step before
 * queued. The recorder screen must be built and idled before grantPermissions, the consent must be
 * answered before runServices, and countDown comes last. Results are read from the static fields
 * of ScreenCapture and from the rows of the media store provider, so tearDown resets those statics
 * between tests.
 */
package app.screencap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.FinishRecorderActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ScreenRecorderActivity;
import com.ralrefen.openlauncher.activity.StartRecordActivity;
import com.ralrefen.openlauncher.service.RecorderService;
import com.ralrefen.openlauncher.widget.StatusBarRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.controlcenter.ControlCenterTest;
import app.controlcenter.ControlCenterView;
import app.controlcenter.TouchPanelTest;
import app.launcher.util.AppSettings;

/**
 * Screen recording as a user starts it: the recorder tile of the control center, the permissions
 * and the system's consent to capture the screen, the recorder service that holds the capture,
 * and a second tap on the tile that stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Null until controlCenter or the screenshot test registers the provider under the "media"
     * authority; tests read its rows to see where the video went and whether it was deleted.
     */
    private MediaStoreProvider mediaStore;

    @After
    public void tearDown() {
        // ProgramStart keeps its service controllers in a static map, and destroying them here
        // keeps a recorder service from one test from being returned as running in the next.
        ProgramStart.stopServices();
        // The settings singleton outlives the test; the next one starts from its own.
        AppSettings.instance = null;
        // The capture state is static, as in the app's process; the next test starts anew.
        ScreenCapture.recordState = 0;
        ScreenCapture.mediaProjection = null;
        ScreenCapture.mediaRecorder = null;
        ScreenCapture.virtualDisplay = null;
        ScreenCapture.imageReader = null;
        ScreenCapture.videoUri = null;
        ScreenCapture.projectionIntent = null;
    }

    @Test
    public void theRecorderTileRecordsTheScreenThroughTheRecorderServiceAndATapStopsIt() throws Exception {
        ControlCenterView cc = controlCenter();
        ProjectionConsent consent = new ProjectionConsent();
        // The tile is clicked before the consent token exists, so the screen it starts is still
        // waiting in the application's queue when recorderScreen reads it.
        cc.findViewById(R.id.dbIv7).performClick();
        allow(recorderScreen(1), consent);

        // runServices creates the service and hands it the start request. It returns the instance
        // only if such a request reached the application.
        RecorderService service = ProgramStart.runServices(RecorderService.class);
        assertNotNull("the recorder service runs", service);
        assertNotNull("in the foreground", shadowOf(service).getLastForegroundNotification());
        // Five seconds of looper time cover the tile's three-second countdown, after which the
        // capture state is expected to read 2.
        countDown();
        assertEquals(2, ScreenCapture.recordState);
        // The local keeps the recorder so that its released state can still be checked after the
        // stop.
        MediaRecorder recorder = ScreenCapture.mediaRecorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
        assertTrue("the video goes to the media store", mediaStore.rows.containsKey(ScreenCapture.videoUri));

        // Tapping again at once would fall inside the tile's double-tap window, so tapAgainLater
        // waits first.
        tapAgainLater(cc);
        ControlCenterTest.settle();
        assertEquals(0, ScreenCapture.recordState);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertTrue("the projection ends", consent.stopped);
        // Null now because the stop request was processed and its controller was removed from the
        // map.
        assertNull("the recorder service stops", ProgramStart.runServices(RecorderService.class));
        Intent finish = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinishRecorderActivity.class.getName(), finish.getComponent().getClassName());
        assertNotNull(finish.getStringExtra("filePath"));
    }

    @Test
    public void refusedConsentStartsNoRecording() throws Exception {
        ControlCenterView cc = controlCenter();
        cc.findViewById(R.id.dbIv7).performClick();
        ScreenRecorderActivity screen = recorderScreen(1);
        grantPermissions(screen);
        ShadowActivity.IntentForResult ask = consentRequest(screen);
        // RESULT_CANCELED with no data intent means no projection token reaches the screen.
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        ProgramStart.idle();

        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.screen_shot_cap_fail), ShadowToast.getTextOfLatestToast());
        assertNull(ProgramStart.runServices(RecorderService.class));
        assertEquals(0, ScreenCapture.recordState);
    }

    @Test
    public void refusedPermissionsAskForNoConsent() throws Exception {
        ControlCenterView cc = controlCenter();
        cc.findViewById(R.id.dbIv7).performClick();
        ScreenRecorderActivity screen = recorderScreen(1);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Unlike grantPermissions, this does not grant the permissions to the shadow application
        // first. The answer array is the same zero-filled one.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ProgramStart.idle();

        assertTrue(screen.isFinishing());
        // consentRequest drains the screen's started-for-result queue and returns null when none
        // of the entries is the consent screen.
        assertNull(consentRequest(screen));
        assertEquals(0, ScreenCapture.recordState);
    }

    @Test
    public void theStartSheetRecordsWithoutSoundWhenTheMicrophoneIsTurnedOff() throws Exception {
        ControlCenterView cc = controlCenter();
        // A long press, not a click, opens the start sheet instead of the recorder screen.
        cc.findViewById(R.id.dbIv7).performLongClick();
        ControlCenterTest.settle();
        Intent sheetIntent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartRecordActivity.class.getName(), sheetIntent.getComponent().getClassName());
        StartRecordActivity sheet = Robolectric.buildActivity(StartRecordActivity.class, sheetIntent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Clicks the first choice of the sheet's list; the assertion below shows that this choice
        // turns the microphone setting off.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        assertFalse(AppSettings.getInstance().isEnableAudioRecorder());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramStart.idle();

        // The recorder screen is started from the sheet, so it is read from the sheet's shadow,
        // not the application's.
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ScreenRecorderActivity.class.getName(), next.getComponent().getClassName());
        ScreenRecorderActivity screen = Robolectric.buildActivity(ScreenRecorderActivity.class, next).setup().get();
        allow(screen, new ProjectionConsent());
        ProgramStart.runServices(RecorderService.class);
        countDown();
        assertEquals(2, ScreenCapture.recordState);
        // Recording still reaches state 2 here, but the recorder's audio source is not the
        // microphone.
        assertNotEquals(MediaRecorder.AudioSource.MIC, shadowOf(ScreenCapture.mediaRecorder).getAudioSource());
    }

    @Test
    public void aTapOnTheRecordingDotOfHomesStatusBarStopsTheRecording() throws Exception {
        ControlCenterView cc = recording();
        StatusBarRecorder dot = Home.instance.findViewById(R.id.recorder);
        assertTrue("Home's status bar shows the recording", dot.recording);

        View bar = Home.instance.holder.statusBar;
        // Aims at the horizontal centre of the dot, 2 px below the top of the bar.
        float x = dot.getX() + dot.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that the bar receives as
        // touch events.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 2, 0));
        ControlCenterTest.settle();
        assertEquals(0, ScreenCapture.recordState);
        assertFalse(dot.recording);
        assertNull(ProgramStart.runServices(RecorderService.class));
    }

    @Test
    public void theFinishScreenDeletesTheRecording() throws Exception {
        ControlCenterView cc = recording();
        tapAgainLater(cc);
        ControlCenterTest.settle();
        Intent finish = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FinishRecorderActivity screen = Robolectric.buildActivity(FinishRecorderActivity.class, finish).setup().get();

        // Deleting must remove the video's row from the media store and close the screen.
        screen.findViewById(R.id.llDelete).performClick();
        assertTrue(mediaStore.rows.isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theScreenshotButtonOfTheTouchPanelCapturesTheScreenOnceAllowed() throws Exception {
        View button = TouchPanelTest.buttonOn();
        // This test does not call controlCenter, so it registers the media store itself, after the
        // panel button is on.
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        TouchPanelTest.tap(button);
        View panel = TouchPanelTest.window("TouchPanelView");
        panel.findViewById(R.id.childDevice).performClick();
        panel.findViewById(R.id.devicesScreenShot).performClick();
        ProgramStart.idle();
        // Type 0 is the screenshot, and the same permission and consent path is used for it.
        allow(recorderScreen(0), new ProjectionConsent());

        assertNotNull("the recorder service holds the capture", ProgramStart.runServices(RecorderService.class));
        // Moves the looper clock 2.1 s so that capture work delayed up to then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ProgramStart.idle();
        // The screen is mirrored into the reader whose first frame is saved.
        assertNotNull(ScreenCapture.imageReader);
        assertNotNull(ScreenCapture.virtualDisplay);
        assertEquals("screencap", ScreenCapture.virtualDisplay.getDisplay().getName());
        // A screenshot leaves the capture state at 0; only a video recording moves it.
        assertEquals(0, ScreenCapture.recordState);
    }

    /**
     * Opens the control center again and taps the recorder tile, more than the 1.2 s (of the
     * device's clock) after the first tap that the tile takes for a double tap.
     */
    static void tapAgainLater(ControlCenterView cc) throws InterruptedException {
        // 1300 ms is 100 ms past the 1.2 s window, leaving a margin.
        Thread.sleep(1300);
        ControlCenterTest.pullDown(600);
        ControlCenterTest.settle();
        cc.findViewById(R.id.dbIv7).performClick();
    }

    /** Starts a recording from the control center's tile, allowed, past its countdown. */
    private ControlCenterView recording() throws Exception {
        ControlCenterView cc = controlCenter();
        cc.findViewById(R.id.dbIv7).performClick();
        allow(recorderScreen(1), new ProjectionConsent());
        ProgramStart.runServices(RecorderService.class);
        countDown();
        return cc;
    }

    /** The control center opened on Home, on a device whose media store takes the videos. */
    private ControlCenterView controlCenter() throws Exception {
        ControlCenterView cc = ControlCenterTest.open();
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        return cc;
    }

    /** The recorder screen that was started for the capture type (0 screenshot, 1 video). */
    static ScreenRecorderActivity recorderScreen(int type) {
        // Popping the intent also removes it from the queue, so a later getNextStartedActivity
        // sees only what came after it.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenRecorderActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing type extra fail for both 0 and 1.
        assertEquals(type, intent.getIntExtra("type", -1));
        ScreenRecorderActivity screen = Robolectric.buildActivity(ScreenRecorderActivity.class, intent).setup().get();
        // Idling lets posted startup work run, so the permission request that grantPermissions
        // reads has already been made.
        ProgramStart.idle();
        return screen;
    }

    /** The user allows what the screen asks: the permissions, then the capture of the screen. */
    static void allow(ScreenRecorderActivity screen, ProjectionConsent consent) {
        grantPermissions(screen);
        // Robolectric matches the result to the recorded request's code and hands back RESULT_OK
        // with the intent carrying the token.
        shadowOf(screen).receiveResult(consentRequest(screen).intent, Activity.RESULT_OK, consent.result());
        ProgramStart.idle();
    }

    static void grantPermissions(ScreenRecorderActivity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The permissions are granted to the shadow application before the callback, so any check
        // the screen makes after the callback finds them granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric does not call onRequestPermissionsResult itself, so the callback is
        // delivered by hand; zero in each slot reads as granted.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ProgramStart.idle();
    }

    /** The system's consent screen that the recorder screen opened, or null. */
    static ShadowActivity.IntentForResult consentRequest(ScreenRecorderActivity screen) {
        ShadowActivity.IntentForResult started;
        // Each call consumes an entry, so other activities started for result are skipped and
        // dropped, and a second call returns null.
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            // Implicit intents have no component, so those are passed over before the class name
            // is compared.
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().contains("MediaProjectionPermission")) {
                return started;
            }
        }
        return null;
    }

    /** Lets the projection come and the tile's countdown of three seconds run out. */
    static void countDown() {
        // idleFor runs delayed work as the clock moves; the idle after it lets background work
        // that posts back to the main looper finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ProgramStart.idle();
    }
}
