/*
 * Checks the settings screens' secondary paths: a second control on a screen, a branch for
 * repeated or missing input, and a change that must later be undone. Each test opens its screen
 * from the hub with SettingsScreensTest's helpers and reads the result back from AppSettings,
 * BaseSettings, the app managers or the database. Tests that change shared data undo it in a
 * finally block, by deleting the shortcut items or calling showAgain, so later tests start from
 * the same apps.
 */
package com.ralrefen.openlauncher.activity.settings;

import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.hub;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.labels;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.open;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.pick;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.positionOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.row;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.showAgain;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.started;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;

import app.controlcenter.ControlCenterTest;
import app.controlcenter.ControlCenterView;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import helper.BaseSettings;
import util.Definitions;

/**
 * The rules the settings screens rest on: their second controls, the branches they check and the
 * mistakes they let pass harmlessly.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    /**
     * The same KeptSettings rule as the other settings test classes.
     */
    @Rule
    public final KeptSettings kept = new KeptSettings();

    @Test
    public void theFontInUseComesFirstAndTheStarListsOnlyTheFavourites() throws Exception {
        SettingsFonts fonts = open(hub(), R.id.activity_settings_fonts, SettingsFonts.class);
        RecyclerView list = fonts.findViewById(R.id.rcView);
        // An empty current-font setting means the Roboto style; otherwise the stored value is a
        // BaseTypeface.STYLE constant's name, mapped to the name the row shows.
        String inUse = BaseSettings.getInstance().getCurrentFont();
        String first = inUse.isEmpty() ? BaseTypeface.STYLE.Roboto.getRealName() : BaseTypeface.STYLE.valueOf(inUse).getRealName();
        assertTrue(texts(row(list, 0), new ArrayList<>()).contains(first));

        // Row 2 is some font other than the one in use; its first text is taken as its name.
        View favourite = row(list, 2);
        String name = texts(favourite, new ArrayList<>()).get(0);
        // The row's star marks that font as a favourite; the screen's own star then filters the
        // list down to favourites, which leaves exactly that font.
        favourite.findViewById(R.id.ivFavorite).performClick();
        fonts.findViewById(R.id.ivFavorite).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0), new ArrayList<>()).contains(name));
    }

    @Test
    public void aFontScreenOpenedWithoutAFontCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsFontsDetail.class);
        // With no style extra, the detail screen finishes during setup.
        assertTrue(Robolectric.buildActivity(SettingsFontsDetail.class, intent).setup().get().isFinishing());
    }

    @Test
    public void usingTheFontInUseAgainAsksNothing() throws Exception {
        SettingsFonts fonts = open(hub(), R.id.activity_settings_fonts, SettingsFonts.class);
        row(fonts.findViewById(R.id.rcView), 0).performClick();
        SettingsFontsDetail detail = started(fonts, SettingsFontsDetail.class);
        // Stores the opened style as the current font, so Use finds it already in use and must
        // show no dialog and queue no restart; the queue flag is cleared first, so only this tap
        // could set it.
        BaseSettings.getInstance().setCurrentFont(((BaseTypeface.STYLE) detail.getIntent().getSerializableExtra("style")).name());
        AppSettings.getInstance().setQueueRestart(false);
        detail.findViewById(R.id.tvUse).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppSettings.getInstance().isQueueRestart());
    }

    @Test
    public void desktopRowsPickerSetsTheRows() throws Exception {
        SettingsDesktop desktop = open(hub(), R.id.rlDesktop, SettingsDesktop.class);
        int columns = AppSettings.getInstance().getDesktopColumnsOrRows();
        // Chooses 8 when the rows are 7 and 7 otherwise, so the pick always differs from the
        // current value.
        int rows = AppSettings.getInstance().getDesktopRowsOrColumns() == 7 ? 8 : 7;
        desktop.findViewById(R.id.llRows).performClick();
        pick(rows);
        assertEquals(rows, AppSettings.getInstance().getDesktopRowsOrColumns());
        // The rows picker must leave the columns untouched.
        assertEquals(columns, AppSettings.getInstance().getDesktopColumnsOrRows());
    }

    @Test
    public void theAppLibraryShortcutGoesOnceToTheDocksLastPlace() throws Exception {
        SettingsDock dock = open(hub(), R.id.rlDock, SettingsDock.class);
        // Tapped twice: the second tap must neither add a second shortcut nor remove the first.
        dock.findViewById(R.id.llAlShortcut).performClick();
        dock.findViewById(R.id.llAlShortcut).performClick();
        ArrayList<Item> actions = new ArrayList<>();
        // Collects every ACTION item across the groups that getItemGroups(true) returns.
        for (ArrayList<Item> page : AppLockManager.getInstance().getItemGroups(true)) {
            for (Item item : page) if (item.getType() == Item.Type.ACTION) actions.add(item);
        }
        try {
            assertEquals(1, actions.size());
            // Its x is the dock's last index, e.g. 4 for a dock of size 5.
            assertEquals(AppSettings.getInstance().getDockSize() - 1, actions.get(0).getX());
        } finally {
            // Deleted even when an assertion fails, so later tests see no shortcut in the dock.
            for (Item item : actions) AppLockManager.getInstance().deleteItem(item, false);
        }
    }

    @Test
    public void theDockPagingChoiceShowsWhenTheScreenOpensAgain() throws Exception {
        SettingsActivity hub = hub();
        SettingsDock dock = open(hub, R.id.rlDock, SettingsDock.class);
        // Reads the checkbox as shown, so the test works whichever way paging started.
        boolean paging = ((CompoundButton) dock.findViewById(R.id.cbViewPager)).isChecked();
        dock.findViewById(R.id.rlViewPager).performClick();
        assertEquals(!paging, AppSettings.getInstance().isDockViewPager());
        // A second screen opened from the same hub must show the new value, so the checkbox is set
        // from the stored setting when the screen is created.
        SettingsDock again = open(hub, R.id.rlDock, SettingsDock.class);
        assertEquals(!paging, ((CompoundButton) again.findViewById(R.id.cbViewPager)).isChecked());
    }

    @Test
    public void autoDarkModeFollowsTheSystem() throws Exception {
        SettingsDarkMode darkMode = open(hub(), R.id.activity_settings_darkmode, SettingsDarkMode.class);
        // Light comes first, so the look is not dark when auto is switched on; isDarkMode is false
        // until the +night qualifier is added and true after it.
        darkMode.findViewById(R.id.llLight).performClick();
        darkMode.findViewById(R.id.swAuto).performClick();
        assertEquals(2, AppSettings.getInstance().getDarkMode());
        assertFalse(AppSettings.getInstance().isDarkMode());
        RuntimeEnvironment.setQualifiers("+night");
        assertTrue(AppSettings.getInstance().isDarkMode());
    }

    @Test
    public void choosingTheLanguageInUseAgainQueuesNothing() throws Exception {
        SettingsLanguage language = open(hub(), R.id.rlLanguage, SettingsLanguage.class);
        RecyclerView list = language.findViewById(R.id.rcView);
        // German is chosen once to make it the language in use; after the flag is cleared, a
        // second tap on the same row must leave it false.
        View german = row(list, positionOf(list, "Deutsch"));
        german.performClick();
        AppSettings.getInstance().setQueueRestart(false);
        german.performClick();
        assertFalse(AppSettings.getInstance().isQueueRestart());
    }

    @Test
    public void theTimeTheHomeBarStaysIsChosenFromItsList() throws Exception {
        SettingsHomeBar homeBar = open(hub(), R.id.activity_settings_home_bar, SettingsHomeBar.class);
        // The show row opens a dialog of times; picking 10s stores 10 and closes the dialog.
        homeBar.findViewById(R.id.activity_settings_home_bar_show).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        times.findViewById(R.id.select_time_10s).performClick();
        assertEquals(10, AppSettings.getInstance().getHomeBarTimeShow());
        assertFalse(times.isShowing());
    }

    @Test
    public void aHiddenAppShownAgainComesBack() throws Exception {
        SettingsActivity hub = hub();
        App mail = null;
        // Hides Mail by setting its state to Gone directly in AppLockManager and reloading the
        // apps, so the screen opens with one hidden app.
        for (App app : AppManager.getInstance(hub).getAllApps()) if ("Mail".equals(app.getLabel())) mail = app;
        AppLockManager.getInstance().setItemState(Item.newAppItem(mail), Definitions.ItemState.Gone);
        AppManager.getInstance(hub).reloadApps();
        try {
            SettingsHideApps list = open(hub, R.id.rlHideApps, SettingsHideApps.class);
            RecyclerView hidden = list.findViewById(R.id.rcView);
            // The hidden app is the first row; the last row is the one that opens the choosing
            // screen.
            assertEquals(0, positionOf(hidden, "Mail"));
            row(hidden, hidden.getAdapter().getItemCount() - 1).performClick();
            SettingsHideApps select = started(list, SettingsHideApps.class);
            RecyclerView all = select.findViewById(R.id.rcView);
            View mailRow = row(all, positionOf(all, "Mail"));
            // In the choosing screen Mail starts checked as hidden; tapping it unchecks it, and
            // Apply brings it back.
            assertEquals(View.VISIBLE, mailRow.findViewById(R.id.ivCheck).getVisibility());
            mailRow.performClick();
            select.findViewById(R.id.tvApply).performClick();
            com.ralrefen.openlauncher.ProgramStart.idle();
            assertTrue(labels(AppManager.getInstance(hub).getApps()).contains("Mail"));
        } finally {
            // Restores Mail whatever happened in the test.
            showAgain("Mail");
        }
    }

    @Test
    public void everyShownTileIsListedAndTheLastTakenOutLeavesTheControlCenterUntilPutBack() throws Exception {
        // Grants the overlay permission so the overlay service can draw the control center.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsControlCenter center = open(hub(), R.id.rlControlCenter, SettingsControlCenter.class);
        ArrayList<?> shown = Application.getInstance2().getDatabase().getActiveControlCenterItems();
        RecyclerView list = center.findViewById(R.id.rcView);
        // Settled before counting, so every active tile has a child view: 9 active tiles and one
        // row for each.
        HomeScreen.settle();
        assertEquals(9, shown.size());
        assertEquals(shown.size(), list.getChildCount());

        ControlCenterItem last = (ControlCenterItem) shown.get(shown.size() - 1);
        // Drags the list so its last row can be pressed.
        HomeScreen.drag(list, -300);
        HomeScreen.press(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ivAction), 0);
        // The row's action button moves the tile from the active list to the inactive list in the
        // database.
        assertFalse(ids(Application.getInstance2().getDatabase().getActiveControlCenterItems()).contains(last.getId()));
        assertTrue(ids(Application.getInstance2().getDatabase().getInactiveControlCenterItems()).contains(last.getId()));
        // The overlay service is run and the control center pulled open; the view dbIv8 must then
        // be invisible.
        ControlCenterView controlCenter = ControlCenterTest.pullOpen(ProgramStart.runServices(OverlayService.class));
        assertEquals(View.INVISIBLE, controlCenter.findViewById(R.id.dbIv8).getVisibility());

        RecyclerView more = center.findViewById(R.id.rcMore);
        // The whole content is dragged far up to reach rcMore; pressing the action of its last row
        // puts the tile back as the last active one.
        HomeScreen.drag(center.findViewById(R.id.rlContent), -2000);
        HomeScreen.press(more.getChildAt(more.getChildCount() - 1).findViewById(R.id.ivAction), 0);
        ArrayList<Integer> again = ids(Application.getInstance2().getDatabase().getActiveControlCenterItems());
        assertEquals(Integer.valueOf(last.getId()), again.get(again.size() - 1));
    }

    @Test
    public void withNoAppForAnyRoleTheDefaultAppsScreenSaysSo() throws Exception {
        SettingsAppDefault defaults = open(hub(), R.id.activity_settings_app_default, SettingsAppDefault.class);
        // The test installs no app for any role, so the list has no rows and tvNull shows.
        assertEquals(0, ((RecyclerView) defaults.findViewById(R.id.rcView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, defaults.findViewById(R.id.tvNull).getVisibility());
    }

    /**
     * Ids of control-center items in list order; an element that is not a ControlCenterItem fails
     * the cast.
     */
    static ArrayList<Integer> ids(ArrayList<?> items) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object item : items) ids.add(((ControlCenterItem) item).getId());
        return ids;
    }
}
