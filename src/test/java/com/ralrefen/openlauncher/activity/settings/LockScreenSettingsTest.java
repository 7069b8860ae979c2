/*
 * Reaches each lock screen setting the way a user would. SettingsScreensTest.hub and open go to a
 * screen by pressing its row. Passcode.type and Passcode.draw enter PINs on the pad and patterns
 * on the grid. Results are read back from AppSettings and from the screen's message text. The
 * clock test also runs OverlayService and turns the screen off by broadcast, so it can read the
 * clock the lock screen really shows.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.Passcode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import app.controlcenter.LockScreenView;
import app.controlcenter.NotificationCenterTest;
import app.launcher.util.AppSettings;

/**
 * The lock screen's settings, from their row in the settings hub: turning it on and off, its
 * passcode (a PIN or a pattern, each entered twice), the clock's colour and font, and the help to
 * turn off the system's own lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenSettingsTest {

    @Before
    public void newProcess() throws Exception {
        HomeScreen.newProcess();
    }

    @Test
    public void theLockScreenIsTurnedOffAndOnAndGetsAPinEnteredTwice() throws Exception {
        SettingsLockScreen settings = lockScreenSettings();
        CompoundButton enable = settings.findViewById(R.id.swEnable);
        // The switch starts checked, so the first press of the row turns the setting off and the
        // second turns it back on.
        assertTrue(enable.isChecked());

        settings.findViewById(R.id.rlEnable).performClick();
        assertFalse(AppSettings.getInstance().isLockScreenEnabled());
        settings.findViewById(R.id.rlEnable).performClick();
        assertTrue(AppSettings.getInstance().isLockScreenEnabled());

        SettingsPINActivity pin = SettingsScreensTest.open(settings, R.id.rlPIN, SettingsPINActivity.class);
        // Six digits make a whole entry on the default pad. The first entry asks for confirmation,
        // and a matching second entry saves the PIN and closes the screen.
        Passcode.type(pad(pin), "135790");
        assertEquals(pin.getString(R.string.app_lock_pass_confirm), message(pin));
        Passcode.type(pad(pin), "135790");

        assertTrue(pin.isFinishing());
        assertEquals("135790", AppSettings.getInstance().getContentPasscode());
        // Style 0 stands for a PIN here, and style 1 for a pattern in the pattern test.
        assertEquals(0, AppSettings.getInstance().getLockScreenSecurityStyle());
        assertTrue(AppSettings.getInstance().isLockScreenSecurityEnabled());
    }

    @Test
    public void aSecondPinThatDiffersIsRefusedAndTheEntryStartsOver() throws Exception {
        SettingsPINActivity pin = SettingsScreensTest.open(lockScreenSettings(), R.id.rlPIN, SettingsPINActivity.class);
        Passcode.type(pad(pin), "135790");
        // A second entry that differs leaves the screen open and saves nothing: the passcode stays
        // empty and security stays off.
        Passcode.type(pad(pin), "135791");

        assertFalse(pin.isFinishing());
        assertEquals(pin.getString(R.string.app_lock_pass_not_match), message(pin));
        assertEquals("", AppSettings.getInstance().getContentPasscode());
        assertFalse(AppSettings.getInstance().isLockScreenSecurityEnabled());

        // The next entry is a first one again.
        Passcode.type(pad(pin), "246802");
        assertEquals(pin.getString(R.string.app_lock_pass_confirm), message(pin));
    }

    @Test
    public void aFourDigitPinIsChosenByItsRow() throws Exception {
        SettingsPINActivity pin = SettingsScreensTest.open(lockScreenSettings(), R.id.rlPIN, SettingsPINActivity.class);
        // Chosen before any entry, so four digits such as "2580" complete an entry; isLcPin4Digit
        // records that choice.
        pin.findViewById(R.id.tvChange4digit).performClick();
        Passcode.type(pad(pin), "2580");
        Passcode.type(pad(pin), "2580");

        assertEquals("2580", AppSettings.getInstance().getContentPasscode());
        assertTrue(AppSettings.getInstance().isLcPin4Digit());
    }

    @Test
    public void aPatternDrawnTwiceTheSameBecomesThePasscode() throws Exception {
        SettingsPatternActivity pattern = SettingsScreensTest.open(lockScreenSettings(), R.id.rlPattern, SettingsPatternActivity.class);
        PatternLockView grid = pattern.findViewById(R.id.patternLockView);
        // The grid cells are given by index, and the saved passcode is those indices written one
        // after another: 0, 1, 2, 4, 6 gives "01246".
        Passcode.draw(grid, 0, 1, 2, 4, 6);
        assertEquals(pattern.getString(R.string.app_lock_pattern_confirm), message(pattern));
        Passcode.draw(grid, 0, 1, 2, 4, 6);

        assertTrue(pattern.isFinishing());
        assertEquals("01246", AppSettings.getInstance().getContentPasscode());
        assertEquals(1, AppSettings.getInstance().getLockScreenSecurityStyle());
        assertTrue(AppSettings.getInstance().isLockScreenSecurityEnabled());
    }

    @Test
    public void theClocksColourAndFontAreSavedByDoneAndShownByTheNextLockScreen() throws Exception {
        // Drawing over other apps was allowed at the first start, which an earlier test may have made.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsLockScreen settings = lockScreenSettings();
        // The running OverlayService holds the lock screen that turnScreenOff returns.
        OverlayService overlay = ProgramStart.runServices(OverlayService.class);
        // The screen went off and the lock screen was swiped away before the change.
        ShadowChoreographer.setPaused(true);
        // The finally block below unpauses the Choreographer even when an assertion fails, so no
        // later test runs with frames held.
        try {
            NotificationCenterTest.swipeUp(turnScreenOff(overlay).findViewById(R.id.viewBottom));
            SettingsLSLayout layout = SettingsScreensTest.open(settings, R.id.tvCustomLayout, SettingsLSLayout.class);
            // Settle first so the colour list is laid out and findViewHolderForAdapterPosition has
            // a holder at position 2.
            HomeScreen.settle();
            RecyclerView colours = layout.findViewById(R.id.rcColor);
            HomeScreen.press(colours.findViewHolderForAdapterPosition(2).itemView, 0);
            HomeScreen.press(layout.findViewById(R.id.tvFont3), 0);
            HomeScreen.press(layout.findViewById(R.id.tvDone), 0);

            assertTrue(layout.isFinishing());
            // The colour at position 2 of the list is the one Done saved.
            assertEquals(Color.parseColor("#a4e2fb"), AppSettings.getInstance().getLsCustomHeaderColor());
            // The third font row saves the Changa style.
            assertEquals(BaseTypeface.STYLE.Changa, AppSettings.getInstance().getLsCustomHeaderStyle());
            // Turning the screen off again shows the lock screen once more, now built after the
            // change, so its clock shows the saved colour and typeface.
            TextView clock = turnScreenOff(overlay).findViewById(R.id.tvTime);
            assertEquals(Color.parseColor("#a4e2fb"), clock.getCurrentTextColor());
            assertEquals(AppSettings.getInstance().getLsCustomHeaderTypeface(), clock.getTypeface());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void cancelLeavesTheClockAsItWas() throws Exception {
        SettingsLSLayout layout = SettingsScreensTest.open(lockScreenSettings(), R.id.tvCustomLayout, SettingsLSLayout.class);
        // The colour is chosen but never confirmed: Cancel closes the screen without saving it.
        SettingsScreensTest.row(layout.findViewById(R.id.rcColor), 2).performClick();
        layout.findViewById(R.id.tvCancel).performClick();

        assertTrue(layout.isFinishing());
        // White is still the colour a new process starts with, so the chosen colour was dropped.
        assertEquals(Color.WHITE, AppSettings.getInstance().getLsCustomHeaderColor());
    }

    @Test
    public void theHelpOpensTheSystemScreenThatSetsTheDevicesLock() throws Exception {
        SettingsHelpDisableLS help = SettingsScreensTest.open(SettingsScreensTest.hub(), R.id.rlSystemLock, SettingsHelpDisableLS.class);
        help.findViewById(R.id.activity_settings_help_disable_tvGo).performClick();

        // The shadow keeps the intent the screen asked to start; no system screen really opens.
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals("android.app.action.SET_NEW_PASSWORD", started.getAction());
    }

    /**
     * Sends the screen-off broadcast and lets the looper run so the overlay reacts. It returns the
     * overlay's lock screen as it stands afterwards, so it can be called more than once in a test.
     */
    private static LockScreenView turnScreenOff(OverlayService overlay) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        NotificationCenterTest.settle();
        return overlay.lockScreen;
    }

    private static SettingsLockScreen lockScreenSettings() throws Exception {
        // Opens the settings hub, then the lock screen settings through their row.
        return SettingsScreensTest.open(SettingsScreensTest.hub(), R.id.rlLockScreen, SettingsLockScreen.class);
    }

    private static KeyBoardPIN pad(Activity screen) {
        // The number pad that Passcode.type presses.
        return screen.findViewById(R.id.keyBoardPIN);
    }

    private static String message(Activity screen) {
        // The text the screen shows after an entry, for example the confirm or not-match message.
        return ((TextView) screen.findViewById(R.id.tvMsg)).getText().toString();
    }
}
