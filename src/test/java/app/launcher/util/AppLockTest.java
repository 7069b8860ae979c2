/*
 * Drives app lock through its screens. passcodeFor opens App lock from the settings hub, picks an
 * app row and presses Lock, which leads to the passcode screen, where a PIN or pattern must be
 * entered twice alike. tapOnHome then taps the app on Home and returns the AppLockPassActivity it
 * starts, where a wrong code starts nothing and the right one starts the app. lock() writes the
 * same end state straight into AppLockManager and AppSettings for tests that don't go through
 * setup.
 */
package app.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsAppLock;
import com.ralrefen.openlauncher.activity.settings.SettingsAppLockPass;
import com.ralrefen.openlauncher.activity.settings.SettingsScreensTest;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;
import com.ralrefen.openlauncher.widget.Passcode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * App lock: apps are picked in its settings, a PIN or a pattern is set for them, and a locked
 * app asks for it when it is opened from Home.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Every test begins from a new process, so no lock or passcode from an earlier test remains.
     */
    @Before
    public void newProcess() throws Exception {
        HomeScreen.newProcess();
    }

    @Test
    public void aLockedAppAsksForThePinSetWhenItWasPicked() throws Exception {
        SettingsAppLockPass pass = passcodeFor("Mail");
        // A second entry that differs is refused, and nothing is kept.
        Passcode.type(pad(pass), "314159");
        // This second entry differs from the first only in its last digit.
        Passcode.type(pad(pass), "314158");
        assertFalse(pass.isFinishing());
        assertEquals("", AppSettings.getInstance().getPassAppLock());
        // -1 is the style before any passcode is chosen; the mismatch must leave it there.
        assertEquals(-1, AppSettings.getInstance().getStyleAppLock());
        assertEquals(pass.getString(R.string.app_lock_pass_not_match), ((TextView) pass.findViewById(R.id.tvMsg)).getText().toString());

        // Two equal entries complete the setup: the screen finishes and Mail's MainActivity is
        // marked locked.
        Passcode.type(pad(pass), "314159");
        Passcode.type(pad(pass), "314159");
        assertTrue(pass.isFinishing());
        assertTrue(AppLockManager.getInstance().isLocked("com.example.mail", "com.example.mail.MainActivity"));

        // 271828 is a wrong PIN: the message changes, nothing starts and the screen stays open for
        // another try.
        AppLockPassActivity asks = tapOnHome("Mail", AppLockPassActivity.class);
        Passcode.type(pad(asks), "271828");
        assertEquals(asks.getString(R.string.app_lock_pass_wrong), ((TextView) asks.findViewById(R.id.view_keyboard_pin_tvMsg)).getText().toString());
        assertNull(shadowOf(asks).getNextStartedActivity());
        assertFalse(asks.isFinishing());

        // The right PIN starts the locked activity by class name and closes the asking screen.
        Passcode.type(pad(asks), "314159");
        assertEquals("com.example.mail.MainActivity", shadowOf(asks).getNextStartedActivity().getComponent().getClassName());
        assertTrue(asks.isFinishing());
    }

    @Test
    public void anAppThatIsNotLockedOpensAtOnce() throws Exception {
        // Mail is locked, so a lock and passcode do exist; Notes must still start NotesActivity
        // straight from Home.
        HomeScreen.open();
        lock("com.example.mail", "com.example.mail.MainActivity", "314159");

        HomeScreen.appView("Notes").performClick();

        Intent started = shadowOf(Home.instance).getNextStartedActivity();
        assertEquals("com.example.notes.NotesActivity", started.getComponent().getClassName());
    }

    @Test
    public void aPatternSetForAppLockIsAskedForAndAWrongOneRefused() throws Exception {
        SettingsAppLockPass pass = passcodeFor("Camera");
        // tvChange switches the setup screen from the PIN pad to the pattern grid; the pattern
        // style then reads 1, while lock() uses 0 for a PIN.
        pass.findViewById(R.id.tvChange).performClick();
        // The numbers are the cells Passcode.draw passes through, drawn twice alike to confirm.
        Passcode.draw(pass.findViewById(R.id.patternLockView), 6, 3, 0, 4, 8);
        Passcode.draw(pass.findViewById(R.id.patternLockView), 6, 3, 0, 4, 8);
        assertEquals(1, AppSettings.getInstance().getStyleAppLock());

        AppLockPassActivity asks = tapOnHome("Camera", AppLockPassActivity.class);
        PatternLockView grid = asks.findViewById(R.id.patternLockView);
        // A shorter, wrong pattern starts nothing, and the right one drawn on the same grid
        // afterwards still opens Camera.
        Passcode.draw(grid, 0, 1, 2);
        assertNull(shadowOf(asks).getNextStartedActivity());
        Passcode.draw(grid, 6, 3, 0, 4, 8);
        assertEquals("com.example.camera.CameraActivity", shadowOf(asks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onceSetTheHubAsksForThePasscodeBeforeAppLockSettings() throws Exception {
        // The hub is built before the lock is set, so the check reads the lock state when the row
        // is tapped; the right PIN then forwards to SettingsAppLock.
        SettingsActivity hub = SettingsScreensTest.hub();
        lock("com.example.mail", "com.example.mail.MainActivity", "314159");

        AppLockPassActivity asks = SettingsScreensTest.open(hub, R.id.rlAppLock, AppLockPassActivity.class);
        Passcode.type(pad(asks), "314159");

        Intent started = shadowOf(asks).getNextStartedActivity();
        assertEquals(SettingsAppLock.class.getName(), started.getComponent().getClassName());
    }

    /** Opens App lock from the hub, picks the app and locks it: the passcode screen that opens. */
    private static SettingsAppLockPass passcodeFor(String label) throws Exception {
        // The Lock press starts the passcode screen later, so the code waits until a started
        // activity is recorded before building it.
        SettingsAppLock settings = SettingsScreensTest.open(SettingsScreensTest.hub(), R.id.rlAppLock, SettingsAppLock.class);
        pick(settings, label);
        HomeScreen.press(settings.findViewById(R.id.tvLock), 0);
        ProgramStart.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        return SettingsScreensTest.started(settings, SettingsAppLockPass.class);
    }

    /** Marks the app locked and sets a 6-digit PIN, as App lock's settings leave them. */
    private static void lock(String packageName, String className, String pin) {
        // 1 marks the activity locked; the PIN and style 0 match what setup on the PIN pad leaves.
        AppLockManager.getInstance().setLocked(packageName, className, 1);
        AppSettings.getInstance().setAppLockPassword(pin);
        AppSettings.getInstance().setStyleAppLock(0);
    }

    /** Taps the row of the app in App lock's list, once the list has loaded. */
    private static void pick(SettingsAppLock settings, String label) {
        RecyclerView list = settings.findViewById(R.id.rcView);
        // The list fills after the screen opens; the row is looked up by label only once rows
        // exist and the views have settled.
        ProgramStart.waitFor(() -> list.getAdapter().getItemCount() > 0);
        HomeScreen.settle();
        HomeScreen.press(HomeScreen.find(list, label), 0);
    }

    /** Taps the app's icon on Home and builds the screen that it starts, which must be of the type. */
    private static <T extends Activity> T tapOnHome(String label, Class<T> type) {
        HomeScreen.press(HomeScreen.appView(label), 0);
        return SettingsScreensTest.started(Home.instance, type);
    }

    /**
     * The setup screen and the asking screen share the keyBoardPIN id, so one helper serves both.
     */
    private static KeyBoardPIN pad(Activity screen) {
        return screen.findViewById(R.id.keyBoardPIN);
    }
}
