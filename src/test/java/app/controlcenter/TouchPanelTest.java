/*
 * Tests the assistive touch feature from end to end under Robolectric. Most tests turn the button
 * on through the touch screen of the settings hub, run the overlay service, then find the button
 * and the panel among the window manager's root views by class name and send them touch events.
 * The helpers touchSettings, buttonOn, window, tap and settle build on SettingsScreensTest's hub
 * and ControlCenterTest's settle, and tap settles after every touch so that delayed work has run
 * before any assertion. Tests that use the button click the switch before running the services
 * again, and only then look for the button window. AppSettings.instance is a static singleton, and
 * tearDown clears it along with the services that ran.
 */
package app.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsScreensTest;
import com.ralrefen.openlauncher.activity.settings.SettingsTouch;
import com.ralrefen.openlauncher.activity.settings.TouchChooseAppActivity;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.launcher.util.AppSettings;

/**
 * The assistive touch button and its panel, turned on where a user turns them on: the touch
 * screen of the settings hub.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchPanelTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        // Services that the test ran are stopped so that the next test does not share them.
        ProgramStart.stopServices();
        // The settings singleton outlives the test; the next one starts from its own.
        AppSettings.instance = null;
    }

    @Test
    public void theSwitchInTouchSettingsPutsTheButtonOnScreenAndATapOpensThePanel() throws Exception {
        SettingsTouch settings = touchSettings();
        // The switch writes the choice into AppSettings, which is checked before the service is
        // run again.
        settings.findViewById(R.id.swEnable).performClick();
        assertTrue(AppSettings.getInstance().isEnableTouch());
        // The button window is looked for only after the pending service work has run.
        ProgramStart.runServices(OverlayService.class);

        View button = window("TouchButton");
        assertNotNull("the button is on screen", button);
        // Once settled, a tap swaps the button for the panel in its own window.
        tap(button);
        TouchPanelView panel = (TouchPanelView) window("TouchPanelView");
        assertNotNull("the panel is open", panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void anEmptyShortcutSlotPicksAnAppWhichTheSlotThenOpens() throws Exception {
        View button = buttonOn();
        tap(button);
        View panel = window("TouchPanelView");
        // childFavorite shows the shortcut slots, and child3 is slot three, which is empty in a
        // fresh process.
        panel.findViewById(R.id.childFavorite).performClick();
        panel.findViewById(R.id.child3).performClick();
        settle();

        // An empty slot starts TouchChooseAppActivity and passes the slot number as the position
        // extra.
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TouchChooseAppActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(3, choose.getIntExtra("position", -1));
        // The chooser is built from the same intent that the slot sent, so it sees position 3.
        TouchChooseAppActivity chooser = Robolectric.buildActivity(TouchChooseAppActivity.class, choose).setup().get();
        ProgramStart.idle();
        RecyclerView list = chooser.findViewById(R.id.rcView);
        // Rows are matched by label, so the test relies on no order in the list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = SettingsScreensTest.row(list, i);
            if ("Notes".contentEquals(((TextView) row.findViewById(R.id.tvLabel)).getText())) {
                row.performClick();
                break;
            }
        }
        // The slot stores the package and the activity joined by a hyphen.
        assertEquals("com.example.notes-com.example.notes.NotesActivity", AppSettings.getInstance().getTouchPackageName(3));
        assertTrue(chooser.isFinishing());

        // The panel is looked up again after a fresh tap, and the earlier reference is not reused.
        tap(window("TouchButton"));
        panel = window("TouchPanelView");
        panel.findViewById(R.id.childFavorite).performClick();
        panel.findViewById(R.id.child3).performClick();
        settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.notes.NotesActivity", opened.getComponent().getClassName());
    }

    @Test
    public void aShortcutWhoseAppIsGoneIsClearedWhenTapped() throws Exception {
        View button = buttonOn();
        // Points slot five at a package that is not installed on the device.
        AppSettings.getInstance().setTouchPackageName(5, "com.example.gone-com.example.gone.MainActivity");
        tap(button);
        View panel = window("TouchPanelView");
        panel.findViewById(R.id.childFavorite).performClick();
        panel.findViewById(R.id.child5).performClick();
        settle();
        // Tapping that slot empties it instead of starting anything.
        assertEquals("", AppSettings.getInstance().getTouchPackageName(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theSingleTapActionChosenInSettingsRunsOnTap() throws Exception {
        SettingsTouch settings = touchSettings();
        settings.findViewById(R.id.swEnable).performClick();
        ProgramStart.runServices(OverlayService.class);
        // rlSingle opens a dialog that lists the actions a single tap can run.
        settings.findViewById(R.id.rlSingle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView actions = dialog.findViewById(R.id.rcView);
        // Row 6 stores action 6 in custom action slot 0, and the summary then shows the control
        // center title.
        SettingsScreensTest.row(actions, 6).performClick();
        assertEquals(6, AppSettings.getInstance().getTouchCustomAction(0));
        assertEquals(settings.getString(R.string.settings_title_cc), ((TextView) settings.findViewById(R.id.tvSingle)).getText().toString());

        // The control center's hint was tapped away at an earlier opening.
        AppSettings.getInstance().clearTutorial("tutorial_id_ls_custom_cc");
        // With that action set, a tap opens the control center directly, and no panel window
        // appears.
        tap(window("TouchButton"));
        assertEquals(View.VISIBLE, OverlayService.overlayService.controlCenter.getVisibility());
        assertNull(window("TouchPanelView"));
    }

    @Test
    public void aDraggedButtonSnapsToTheNearerSideAndKeepsItsPlace() throws Exception {
        View button = buttonOn();
        int screenWidth = button.getResources().getDisplayMetrics().widthPixels;
        int y = ((WindowManager.LayoutParams) button.getLayoutParams()).y;
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The finger moves 200 pixels down and ends at 70 percent of the screen width, which is
        // past the middle.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, screenWidth * 0.7f, 205, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, screenWidth * 0.7f, 205, 0));
        settle();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        // Past the middle, the button snaps to the right edge. For example, on a screen 1080
        // pixels wide with a button 150 pixels wide, x becomes 930.
        assertEquals(screenWidth - params.width, params.x);
        assertEquals(screenWidth - params.width, AppSettings.getInstance().getTouchPositionX());
        // The vertical move is not snapped: 205 − 5 = 200 pixels are added to the starting y and
        // saved.
        assertEquals(y + 200, AppSettings.getInstance().getTouchPositionY());
        assertNull("a drag opens no panel", window("TouchPanelView"));
    }

    @Test
    public void anUntouchedPanelClosesAfterThirtySecondsAndTheButtonComesBack() throws Exception {
        View button = buttonOn();
        tap(button);
        assertNotNull(window("TouchPanelView"));
        // Moves the clock past the thirty seconds that the test's name gives, with one second to
        // spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ProgramStart.idle();
        assertNull(window("TouchPanelView"));
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void theAppChooserKeepsTheAppsWhoseNameHoldsTheSearchText() throws Exception {
        // The chooser is opened directly after Home, with any slot as its position, here 2.
        HomeScreen.newProcess();
        HomeScreen.open();
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), TouchChooseAppActivity.class).putExtra("position", 2);
        TouchChooseAppActivity chooser = Robolectric.buildActivity(TouchChooseAppActivity.class, choose).setup().get();
        ProgramStart.idle();
        RecyclerView list = chooser.findViewById(R.id.rcView);
        int all = list.getAdapter().getItemCount();

        EditText search = chooser.findViewById(R.id.etSearch);
        // Upper case "NOT" still matches "Notes", so the filter ignores case, and only one
        // installed label holds the text.
        search.setText("NOT");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Notes", ((TextView) SettingsScreensTest.row(list, 0).findViewById(R.id.tvLabel)).getText().toString());
        // Clearing the text brings back the full count taken before the search.
        search.setText("");
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /**
     * The touch screen of the settings hub, with the overlay service that Home started (the user
     * allowed drawing over other apps at an earlier start).
     */
    static SettingsTouch touchSettings() throws Exception {
        HomeScreen.newProcess();
        // Robolectric forgets the overlay permission between tests, so it is granted again in each
        // new process.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity hub = SettingsScreensTest.hub();
        // Runs the overlay service and fails the test if none was started.
        assertNotNull(ProgramStart.runServices(OverlayService.class));
        // Clicks the hub's rlTouch row and returns the SettingsTouch activity that it opens.
        return SettingsScreensTest.open(hub, R.id.rlTouch, SettingsTouch.class);
    }

    /** Turns the button on in the touch settings and returns it. */
    public static View buttonOn() throws Exception {
        touchSettings().findViewById(R.id.swEnable).performClick();
        ProgramStart.runServices(OverlayService.class);
        return window("TouchButton");
    }

    /** The window over other apps of this class (by its simple name), or null. */
    public static View window(String simpleName) {
        // Goes through every root view that WindowManagerGlobal holds. The first match by simple
        // class name is returned, so of two windows of one class, the earlier one wins.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getSimpleName().equals(simpleName)) return view;
        }
        return null;
    }

    /** A single tap, which the button takes as one once the time for a second tap has passed. */
    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Down and up at one point with no move in between, which the drag test does differently.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // settle moves the clock on by 600 ms, which is what lets the wait for a second tap pass.
        settle();
    }

    static void settle() {
        // Same settle as the control center tests: run the looper until idle, move the clock 600
        // ms, then run until idle again.
        ControlCenterTest.settle();
    }
}
