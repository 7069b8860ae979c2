/*
 * Robolectric tests that drive the launcher's notification center and lock screen by feeding
 * notifications through the listener service and replaying touch gestures. Each test starts from
 * startHomeAndServices, which opens Home, starts the overlay service and connects a listener. A
 * test posts notifications with post, then opens the center with a status-bar pull or the lock
 * screen with a screen-off broadcast. It checks the list rows, the adapter items, the activities
 * started and the listener's active notifications. Frames are paused, so every helper that changes
 * state ends with settle to move the main looper on by a second.
 */
package app.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.settings.SettingsNotificationCenter;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;
import com.ralrefen.openlauncher.widget.Passcode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppSettings;

/**
 * The notification center and the lock screen, fed by the notification listener service.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {
    /**
     * Read after each gesture for its notificationCenter and lockScreen views; set anew before
     * each test.
     */
    private OverlayService overlay;
    /**
     * Kept so stopServices can destroy the same service instance that setup created.
     */
    private ServiceController<NotificationServiceCustom> listenerService;
    /**
     * Its shadow holds the active notifications, which tests count to see whether a dismiss or an
     * opened notification was cancelled.
     */
    private NotificationServiceCustom listener;

    /**
     * Home, with the overlay service that Home starts and the notification listener that the
     * system binds once notification access is allowed (the start allows it).
     */
    @Before
    public void startHomeAndServices() throws Exception {
        HomeScreen.newProcess();
        // Drawing over other apps was allowed at the first start, which an earlier test may have
        // made: the permission screen asks once.
        ShadowSettings.setCanDrawOverlays(true);
        HomeScreen.open();
        // The user has dismissed the hint that the notification center shows on its first opening.
        AppSettings.getInstance().clearTutorial("tutorial_id_ls_custom_ls");
        // Returns the running overlay service, whose views every test inspects.
        overlay = ProgramStart.runServices(OverlayService.class);
        // create() runs only onCreate; the connection that the system would report after binding
        // comes from the next calls.
        listenerService = Robolectric.buildService(NotificationServiceCustom.class).create();
        listener = listenerService.get();
        // Connected before any test posts, so onNotificationPosted reaches a connected listener.
        listener.onListenerConnected();
        // From here frames run only as the clock moves on (settle): the lock screen's unlock hint
        // animates without end, so the looper is never idle while it shows.
        ShadowChoreographer.setPaused(true);
        // Runs the work that the start queued, now with frames advancing only as the clock moves.
        settle();
    }

    @After
    public void stopServices() {
        // Unpausing is last because the choreographer's paused flag is shared across tests and
        // would otherwise carry into the next one.
        listenerService.destroy();
        ProgramStart.stopServices();
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void aPostedNotificationShowsInTheNotificationCenterAndASwipeDismissesIt() {
        // Age 0 gives a post time of now, so it counts as a recent notification.
        post("com.example.mail", 7, "Anna", "Lunch at noon?", 0);

        pullDownFromTheStatusBar();
        LockScreenNotificationView center = overlay.notificationCenter;
        assertEquals(View.VISIBLE, center.getVisibility());
        // A translation of 0 means the center's slide-in has finished within settle's second.
        assertEquals(0f, center.getTranslationY(), 0f);
        View row = rowShowing(center, "Anna");
        assertTrue(texts(row).contains("Lunch at noon?"));

        // The events go to the center as a whole at the row's coordinates, as a finger's would.
        swipeRight(center, row);

        assertEquals(null, rowShowing(center, "Anna"));
        // The swipe also cancels the notification at the listener: the active count goes from 1 to
        // 0.
        assertEquals(0, listener.getActiveNotifications().length);
    }

    @Test
    public void emptyNotificationsAndTheLaunchersOwnAreNotListed() {
        // The first has an empty title and text; the second's title starts with the launcher's own
        // app name; only the camera one should be listed.
        post("com.example.notes", 1, "", "", 0);
        post("com.example.notes", 2, RuntimeEnvironment.getApplication().getString(R.string.app_name) + " update", "New version", 0);
        post("com.example.camera", 3, "Photos saved", "12 photos", 0);

        pullDownFromTheStatusBar();

        // Counts adapter items rather than child views, so rows scrolled out of sight still count.
        assertEquals(1, overlay.notificationCenter.notificationAdapter.items.size());
        assertTrue(rowShowing(overlay.notificationCenter, "Photos saved") != null);
    }

    @Test
    public void olderNotificationsOfOneAppAreGroupedBelowTheRecentOnes() {
        // 3,600,000 ms; Ben's notification is one second older than Anna's.
        long hourAgo = 60 * 60 * 1000L;
        post("com.example.mail", 1, "Anna", "Lunch at noon?", hourAgo);
        post("com.example.mail", 2, "Ben", "Meeting moved", hourAgo + 1000);
        post("com.example.camera", 3, "Photos saved", "12 photos", 0);

        pullDownFromTheStatusBar();

        List<?> items = overlay.notificationCenter.notificationAdapter.items;
        // The recent camera notification comes first; the two hour-old mail notifications follow
        // under an older-section title and are folded into one GROUP item, so the list has three
        // items.
        assertEquals(List.of("NOTIFICATION", "TITLE_OLD", "GROUP"), types(items));
    }

    @Test
    public void theLockScreenComesWhenTheScreenTurnsOffAndAsksForThePin() {
        // These settings come before the screen turns off, so the lock screen shown afterwards
        // asks for the 4-digit passcode 2580.
        AppSettings.getInstance().setContentPasscode("2580");
        AppSettings.getInstance().setLcPin4Digit(true);
        AppSettings.getInstance().setLockScreenSecurityStyle(0);
        AppSettings.getInstance().setLockScreenSecurityEnabled(true);
        post("com.example.mail", 7, "Anna", "Lunch at noon?", 0);

        // The clock shows the time of turning off, which may be a minute before the check.
        String timeBefore = AppSettings.getInstance().getClockTime();
        LockScreenView lockScreen = turnScreenOff();
        assertTrue(lockScreen.isAttachedToWindow());
        assertEquals(View.VISIBLE, lockScreen.getVisibility());
        String shown = ((TextView) lockScreen.findViewById(R.id.tvTime)).getText().toString();
        // The shown text is the failure message, so a mismatch prints what the clock displayed.
        assertTrue(shown, List.of(timeBefore, AppSettings.getInstance().getClockTime()).contains(shown));
        assertTrue(rowShowing(lockScreen, "Anna") != null);

        // With security on, the swipe opens the code panel instead of unlocking, unlike in
        // withoutAPasscodeASwipeUpUnlocks.
        swipeUp(lockScreen.findViewById(R.id.viewBottom));
        assertEquals(View.VISIBLE, lockScreen.findViewById(R.id.clCode).getVisibility());
        HomeScreen.press(lockScreen.findViewById(R.id.tvCancel), 50);
        settle();
        // Cancel hides the code panel and leaves the lock screen up.
        assertEquals(View.GONE, lockScreen.findViewById(R.id.clCode).getVisibility());

        // Tapping the notification asks for the PIN before it is opened; its row goes, the clock
        // above it stays.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Held so the check below can tell that the clock view was kept and not rebuilt.
        View clock = lockScreen.findViewById(R.id.tvTime);
        HomeScreen.press(rowShowing(lockScreen, "Anna"), 50);
        settle();
        assertEquals(View.VISIBLE, lockScreen.findViewById(R.id.clCode).getVisibility());
        // Nothing is opened before the PIN is entered, and the notification stays active.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, listener.getActiveNotifications().length);
        assertEquals(null, rowShowing(lockScreen, "Anna"));
        assertSame(clock, lockScreen.findViewById(R.id.tvTime));
        assertTrue(clock.isShown());

        KeyBoardPIN pad = lockScreen.findViewById(R.id.keyboard);
        // A wrong PIN leaves the panel open, the lock screen attached and no activity started.
        Passcode.type(pad, "1111");
        settle();
        assertEquals(View.VISIBLE, lockScreen.findViewById(R.id.clCode).getVisibility());
        assertTrue(lockScreen.isAttachedToWindow());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The right PIN removes the lock screen and sends the notification's intent, which carries
        // com.example.mail as its package; the notification is then cancelled, so none stay
        // active.
        Passcode.type(pad, "2580");
        settle();
        assertEquals(View.GONE, lockScreen.getVisibility());
        assertFalse(lockScreen.isAttachedToWindow());
        assertEquals("com.example.mail", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
        assertEquals(0, listener.getActiveNotifications().length);
    }

    @Test
    public void withoutAPasscodeASwipeUpUnlocks() {
        LockScreenView lockScreen = turnScreenOff();

        swipeUp(lockScreen.findViewById(R.id.viewBottom));

        assertEquals(View.GONE, lockScreen.getVisibility());
        assertFalse(lockScreen.isAttachedToWindow());
    }

    @Test
    public void turningTheLockScreenOffInSettingsKeepsItAway() {
        AppSettings.getInstance().setLockScreenEnable(false);

        // The broadcast is sent directly rather than through turnScreenOff, since the check is
        // that no lock screen was made at all.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();

        assertEquals(null, overlay.lockScreen);
    }

    @Test
    public void showNotificationsTurnedOffInItsSettingsEmptiesTheCenterAndTheLockScreen() {
        post("com.example.mail", 7, "Anna", "Lunch at noon?", 0);
        // Notification access was allowed at the first start, which an earlier test may have made.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                RuntimeEnvironment.getApplication().getPackageName() + "/" + NotificationServiceCustom.class.getName());
        SettingsNotificationCenter settings = Robolectric.buildActivity(SettingsNotificationCenter.class).setup().get();
        CompoundButton showNotifications = settings.findViewById(R.id.cbManager);
        assertTrue(showNotifications.isChecked());
        // Unchecking the box stores the setting as off.
        showNotifications.performClick();
        assertFalse(AppSettings.getInstance().isEnableNotificationManager());

        pullDownFromTheStatusBar();
        assertEquals(null, rowShowing(overlay.notificationCenter, "Anna"));
        // turnScreenOff hands back the lock screen, so its list is checked in the same line.
        assertEquals(null, rowShowing(turnScreenOff(), "Anna"));
    }

    /**
     * Posts a notification of the package, which opens the package when tapped, through the
     * listener service, as the system does; ageMillis sets how long ago it was posted.
     */
    private void post(String packageName, int id, String title, String text, long ageMillis) {
        // The request code is the id, so each notification gets its own pending intent; the intent
        // names the package, which the lock-screen test reads back from the started activity.
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), id,
                        new Intent(Intent.ACTION_MAIN).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE))
                .build();
        // The post time is now minus ageMillis; the tag is null, and the package and id come from
        // the arguments.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, Process.myUid(), 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis() - ageMillis);
        // The shadow gets the notification first, so getActiveNotifications already lists it when
        // the posted callback runs.
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        settle();
    }

    /**
     * A quick pull down on the left half of Home's status bar opens the notification center.
     */
    private void pullDownFromTheStatusBar() {
        View bar = Home.instance.holder.statusBar;
        long down = SystemClock.uptimeMillis();
        // Down near the top-left corner at x 10, then 195 px down after 40 ms and 395 px down
        // after 80 ms, a fast drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, 10, 200, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, 10, 400, 0));
        settle();
    }

    private LockScreenView turnScreenOff() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        return overlay.lockScreen;
    }

    /**
     * Drags the row across to the right edge of its window, as a finger does.
     */
    private static void swipeRight(View window, View row) {
        // The row's position in its window; the gesture starts 10 px inside its left edge at its
        // vertical middle.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        float x = at[0] + 10;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each a tenth of the window width further, so the last move
        // reaches x plus the full width; the up comes 16 ms later at that point.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x + step * window.getWidth() / 10f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x + window.getWidth(), y, 0));
        settle();
    }

    /**
     * Drags the view's strip up by half the screen.
     */
    public static void swipeUp(View strip) {
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        // The root view gets the events because getLocationInWindow gives window coordinates.
        View window = strip.getRootView();
        float x = at[0] + strip.getWidth() / 2f;
        float y = at[1] + strip.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A move of a quarter of the window height after 50 ms, then the up at half the height
        // after 100 ms; for a 1920 px window that is 480 px and then 960 px up.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y - window.getHeight() / 4f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y - window.getHeight() / 2f, 0));
        settle();
    }

    /**
     * Lets background work post back and runs the main looper, with its frames, on by a second
     * in steps.
     */
    public static void settle() {
        // 20 steps of 50 ms of looper time make one second; the 25 ms real sleep in each step
        // gives background threads time to post their results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends settling early, with less than the full second run.
                return;
            }
        }
    }

    /**
     * The list row (a child of the notification list) that shows the text, or null.
     */
    private static View rowShowing(View window, String text) {
        // Only direct children of rcView are checked, and the first that matches is returned.
        ViewGroup list = window.findViewById(R.id.rcView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Only shown TextViews count, so a row's hidden text does not match, and a hidden TextView
        // adds nothing.
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(texts(group.getChildAt(i)));
        }
        return found;
    }

    private static List<String> types(List<?> items) {
        List<String> types = new ArrayList<>();
        for (Object item : items) {
            // Each adapter item is cast to SbnExtNew; its type's name is what the grouping test
            // compares.
            types.add(((SbnExtNew) item).getType().name());
        }
        return types;
    }
}
