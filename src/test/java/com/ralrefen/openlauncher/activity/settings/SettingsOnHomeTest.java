/*
 * Changes a setting on one of the settings screens and then looks at Home to see that setting's
 * effect. Most tests return through restart, which asserts that going back to Home carried out the
 * restart the screen queued and returns the new Home. The transition test instead asserts that no
 * restart was queued and keeps working on the Home already running, and the contact-search test
 * stays on the running Home. drawnTexts records the strings a view draws through a Canvas, so
 * labels are checked as drawn rather than by view properties.
 */
package com.ralrefen.openlauncher.activity.settings;

import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.hub;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.open;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.pick;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.positionOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.ralrefen.openlauncher.view.SlideMenuTest;
import com.ralrefen.openlauncher.widgets.receiver.WidgetsTest;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppLockManager;
import app.ui.binding.StatusBarBinding;
import util.Definitions;

/**
 * What the settings screens change on Home, its dock and its search, seen there after the user
 * changes it: on the running Home, or after the restart that the screen queues.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsOnHomeTest {

    /**
     * JUnit rule applied around every test, shared with the other settings test classes; hub calls
     * KeptSettings.keepNow once Home is up.
     */
    @Rule
    public final KeptSettings kept = new KeptSettings();

    @Test
    public void labelsTurnedOffLeaveTheIconsWithoutLabels() throws Exception {
        SettingsDesktop desktop = open(hub(), R.id.rlDesktop, SettingsDesktop.class);
        // Before the change, the Mail icon draws exactly one text, its label.
        assertEquals(List.of("Mail"), drawnTexts(HomeScreen.appView("Mail")));
        // The labels row toggles the setting; the effect shows only on the Home that the queued
        // restart starts.
        desktop.findViewById(R.id.rlLabels).performClick();
        restart();
        assertEquals(List.of(), drawnTexts(HomeScreen.appView("Mail")));
    }

    @Test
    public void theStatusBarTurnedOffShowsNoIndicators() throws Exception {
        open(hub(), R.id.rlDesktop, SettingsDesktop.class).findViewById(R.id.rlStatusBar).performClick();
        Home home = restart();
        // Binds the status bar's first child to reach its container, which must be invisible once
        // the bar is turned off.
        assertEquals(View.INVISIBLE, StatusBarBinding.bind(home.holder.statusBar.getChildAt(0)).container.getVisibility());
    }

    @Test
    public void thePositionIndicatorTurnedOffIsNotShown() throws Exception {
        open(hub(), R.id.rlDesktop, SettingsDesktop.class).findViewById(R.id.rlIndicator).performClick();
        // Only "not VISIBLE" is required, so both INVISIBLE and GONE pass.
        assertNotEquals(View.VISIBLE, restart().holder.desktopIndicator.getVisibility());
    }

    @Test
    public void theBackgroundColourChosenIsHomesBackground() throws Exception {
        SettingsDesktop desktop = open(hub(), R.id.rlDesktop, SettingsDesktop.class);
        int picked = SettingsScreensTest.pickColour(desktop.findViewById(R.id.rlBackground));
        Home home = restart();
        // The desktop container's background must be a plain ColorDrawable holding the picked
        // colour.
        assertEquals(picked, ((ColorDrawable) home.binding.desktopContainer.getBackground()).getColor());
    }

    @Test
    public void theTransitionPickedTurnsTheDesktopsPages() throws Exception {
        // 25 apps for the 24 cells of a page: two pages.
        for (int i = 10; i < 28; i++) {
            HomeScreen.install("com.example.app" + i, "com.example.app" + i + ".Main", "App " + i);
        }
        SettingsTransformer transformer = open(hub(), R.id.rlTransformer, SettingsTransformer.class);
        RecyclerView effects = transformer.findViewById(R.id.rcView);
        // Cube is found by the text its row shows, not by a fixed position.
        row(effects, positionOf(effects, "Cube")).performClick();
        // Back on Home, with no restart queued.
        assertFalse(ProgramStart.backToHome());
        // With no restart, the Home to drag is the one already running.
        Home home = Home.instance;

        // The Cube transition turns the page that a finger drags aside.
        View page = home.binding.desktop.getPages().get(0);
        // Touches go to the window's decor view, as a finger's would, so Home's own touch handling
        // decides what moves.
        View window = home.getWindow().getDecorView();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // The finger starts at 80% of the page's width, in window coordinates, and moves 60 px
        // left four times, 240 px in all; e.g. from 864 to 624 on a page 1080 px wide at x 0.
        float x = at[0] + page.getWidth() * 0.8f;
        float y = at[1] + page.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        // Checked mid-drag, before the up event; a negative Y rotation is the sign that the page
        // turns, and the rotation value is the failure message.
        assertTrue(String.valueOf(page.getRotationY()), page.getRotationY() < 0);
        // The up event ends the gesture, so Home is not left in the middle of a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x - 240, y, 0));
    }

    @Test
    public void aDockWithoutPagingKeepsOnePageAndPutsTheIconsItHasNoRoomForOnTheDesktop() throws Exception {
        HomeScreen.install("com.example.phone", "com.example.phone.Dialer", "Phone", HomeScreen.dialFilter());
        HomeScreen.install("com.android.chrome", "com.android.chrome.Main", "Browser");
        HomeScreen.install("com.example.settings", "com.example.settings.Main", "Settings", new IntentFilter(Settings.ACTION_SETTINGS));
        SettingsDock dock = open(hub(), R.id.rlDock, SettingsDock.class);
        // Three icons on the dock's first page before any change.
        assertEquals(3, Home.instance.binding.dock.getPages().get(0).getChildCount());
        // The paging row is toggled, since the test needs paging off; then the dock size is set to
        // 2, so one of the three icons has no room.
        dock.findViewById(R.id.rlViewPager).performClick();
        dock.findViewById(R.id.llSize).performClick();
        pick(2);

        Home home = restart();
        // After the restart the dock has a single page.
        assertEquals(1, home.binding.dock.getPages().size());
        // The icon with no room, Settings here, must be among the first desktop page's cells.
        assertTrue(home.binding.desktop.getPages().get(0).getAllCells().contains(HomeScreen.appView("Settings")));
        Item settings = HomeScreen.appView("Settings").getItem();
        // The stored item for the Settings intent must also say Desktop, not only the view on
        // screen.
        assertEquals(Definitions.ItemPosition.Desktop, AppLockManager.getInstance().getItemByIntent(settings.getIntent()).getItemPosition());
    }

    @Test
    public void contactSearchTurnedOffFindsNoContacts() throws Exception {
        // The contact added would match the query "no", so its absence from the results shows that
        // the setting took effect.
        SlideMenuTest.PhoneContacts.install().add("Nora Webb", "555-0101", false);
        open(hub(), R.id.rlDesktop, SettingsDesktop.class).findViewById(R.id.rlSearchContacts).performClick();

        // A swipe over 60% of the desktop's width opens the slide menu on the running Home, with
        // no restart.
        SlideMenuTest.swipe(Home.instance.binding.desktop, Home.instance.binding.desktop.getWidth() * 0.6f);
        SlideMenuNew menu = Home.instance.binding.slideMenu;
        menu.binding.tmpLayout.performClick();
        menu.binding.searchInput.setText("no");
        // Settles Home's posted work, so the search results are in place before they are read.
        HomeScreen.settle();
        // Apps are still searched: Notes is the one app found, while the contacts list stays
        // empty.
        assertEquals(List.of("Notes"), WidgetsTest.texts(menu.binding.applicationsList));
        assertEquals(List.of(), WidgetsTest.texts(menu.binding.contactsList));
    }

    /**
     * Back on Home, which carries out the restart that the settings screen queued; returns the
     * Home that the restart starts.
     */
    private static Home restart() throws Exception {
        // Fails unless going back carried out a restart, so callers can rely on Home.instance
        // being the new Home.
        assertTrue(ProgramStart.backToHome());
        return Home.instance;
    }

    /** The texts that the view draws. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A Canvas subclass that records each string passed to drawText(String, float, float,
        // Paint); text drawn through another overload is not collected.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
