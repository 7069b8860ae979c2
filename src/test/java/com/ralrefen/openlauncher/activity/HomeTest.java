/*
 * Checks what Home shows against the item store. Apps are installed through HomeScreen, a start
 * runs with HomeScreen.open, and the groups from AppLockManager.getItemGroups (false for the
 * desktop, true for the dock) are compared with the pages of Home's desktop and dock. The page
 * indicator is read by the colours it draws, and the status bar clock by its text after a time
 * tick. The third test calls newProcess a second time to stand for a restart that reads the store
 * back.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.Settings;
import android.view.View;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppLockManager;
import app.launcher.util.AppSettings;
import app.ui.binding.StatusBarBinding;
import app.ui.overlay.AppItemView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Colour of a dot whose page is not the current one; indicator colours are compared as ints.
     */
    private static final int GREY = Color.parseColor("#999999");

    /**
     * Runs before each test, so each test builds its own Home and does not reuse one an earlier
     * test left.
     */
    @Before
    public void newProcess() {
        HomeScreen.newProcess();
    }

    @Test
    public void homeShowsTheStoredAppsOnTheirPagesAndInTheDockWithPageIndicatorAndStatusBar() throws Exception {
        HomeScreen.install("com.example.phone", "com.example.phone.Dialer", "Phone", HomeScreen.dialFilter());
        // With the 3 apps of the start and the launcher's own 4 entries, 25 apps for the 24 cells
        // of a page.
        for (int i = 10; i < 28; i++) {
            HomeScreen.install("com.example.app" + i, "com.example.app" + i + ".Main", "App " + i);
        }
        Home home = HomeScreen.open();

        List<ArrayList<Item>> desktop = AppLockManager.getInstance().getItemGroups(false);
        // The 25 desktop apps are one more than a 24-cell page holds, so the first group is full
        // and a second group is needed.
        assertEquals(2, desktop.size());
        assertEquals(24, desktop.get(0).size());
        // Every stored group is matched to the page at the same index, item by item and cell by
        // cell.
        assertShownWhereStored(desktop, home.binding.desktop.getPages());
        assertShownWhereStored(AppLockManager.getInstance().getItemGroups(true), home.binding.dock.getPages());
        // Phone, the one app installed with the dial filter, takes the first cell of the first
        // dock page; the view's tag holds its Item.
        assertEquals("Phone", ((Item) home.binding.dock.getPages().get(0).getChildAt(0).getTag()).getLabel());

        // A dot a page, the current one white.
        assertEquals(List.of(Color.WHITE, GREY), dots(home.holder.desktopIndicator));
        home.binding.desktop.setCurrentItem(1, false);
        assertEquals(List.of(GREY, Color.WHITE), dots(home.holder.desktopIndicator));

        // The status bar shows the time, written again at each minute tick.
        assertEquals(View.VISIBLE, home.holder.statusBar.getVisibility());
        StatusBarBinding bar = StatusBarBinding.bind(home.holder.statusBar.getChildAt(0));
        // Clearing the text first means the check below passes only once the tick has written the
        // time again.
        bar.timeText.setText("");
        String before = AppSettings.getInstance().getClockTime();
        // The tick goes out as a broadcast, and settle runs the main looper so the receiver has
        // run before the text is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        HomeScreen.settle();
        String shown = bar.timeText.getText().toString();
        // The clock is read before and after the tick, and either value is accepted, so a minute
        // that turns between the two reads does not fail the test.
        assertTrue(shown, List.of(before, AppSettings.getInstance().getClockTime()).contains(shown));
    }

    @Test
    public void firstRunPutsTheDefaultAppsInTheDockUpToItsSizeAndTheOthersOnThePagesByLabel() throws Exception {
        // Set before the start, so the first run fills only two dock cells.
        AppSettings.getInstance().setDockSize(2);
        HomeScreen.install("com.example.phone", "com.example.phone.Dialer", "Phone", HomeScreen.dialFilter());
        HomeScreen.install("com.android.chrome", "com.android.chrome.Main", "Browser");
        // Settings answers the settings action, yet it lands on the page because the two dock
        // cells are already taken by Phone and Browser.
        HomeScreen.install("com.example.settings", "com.example.settings.Main", "Settings", new IntentFilter(Settings.ACTION_SETTINGS));
        Home home = HomeScreen.open();

        assertEquals(List.of("Phone", "Browser"), labels(home.binding.dock.getPages().get(0)));
        // The page holds the other apps in label order, read row by row: Settings falls between
        // Notes and Themes.
        assertEquals(List.of("Camera", "Launcher", "Mail", "Notes", "Settings", "Themes", "Weather", "Widgets"),
                labels(home.binding.desktop.getPages().get(0)));
    }

    @Test
    public void aLaterStartShowsTheItemsWhereTheStoreHasThem() throws Exception {
        HomeScreen.open();
        Item mail = HomeScreen.appView("Mail").getItem();
        mail.setX(3);
        mail.setY(5);
        // Mail is moved to cell (3, 5) and saved, and the first page's icon count is noted for
        // comparison after the restart.
        AppLockManager.getInstance().saveItem(mail);
        int shown = labels(Home.instance.binding.desktop.getPages().get(0)).size();

        // The process ends; the next start reads the store again and fills nothing anew.
        HomeScreen.newProcess();
        HomeScreen.open();
        CellPage page = Home.instance.binding.desktop.getPages().get(0);
        // The same count shows the second start neither added nor doubled any item.
        assertEquals(shown, labels(page).size());
        CellPage.LayoutParams place = (CellPage.LayoutParams) HomeScreen.appView("Mail").getLayoutParams();
        // The cell is read from the icon's layout params, which is where the page places it.
        assertEquals(List.of(3, 5), List.of(place.x, place.y));
    }

    /**
     * Asserts that each page shows exactly its stored items, each on its stored cell.
     */
    static void assertShownWhereStored(List<ArrayList<Item>> stored, List<CellPage> pages) {
        // Each page must hold exactly as many views as its group has items, and findViewOf must
        // find each item's view; the label is the message, so a failure names the item.
        for (int i = 0; i < stored.size(); i++) {
            CellPage page = pages.get(i);
            assertEquals(stored.get(i).size(), page.getChildCount());
            for (Item item : stored.get(i)) {
                View view = page.findViewOf(item);
                assertNotNull(item.getLabel(), view);
                CellPage.LayoutParams place = (CellPage.LayoutParams) view.getLayoutParams();
                assertEquals(item.getLabel(), List.of(item.getX(), item.getY()), List.of(place.x, place.y));
            }
        }
    }

    /**
     * The labels of the page's icons, row by row.
     */
    static List<String> labels(CellPage page) {
        List<View> cells = page.getAllCells();
        // Sorted by row, then by column within the row: cells at (1, 0), (0, 1) and (0, 0) come
        // out as (0, 0), (1, 0), (0, 1).
        cells.sort((a, b) -> {
            CellPage.LayoutParams pa = (CellPage.LayoutParams) a.getLayoutParams();
            CellPage.LayoutParams pb = (CellPage.LayoutParams) b.getLayoutParams();
            return pa.y != pb.y ? Integer.compare(pa.y, pb.y) : Integer.compare(pa.x, pb.x);
        });
        List<String> labels = new ArrayList<>();
        for (View cell : cells) labels.add(((AppItemView) cell).getLabel());
        return labels;
    }

    /**
     * The colours of the dots the view draws, left to right.
     */
    static List<Integer> dots(View indicator) {
        List<Integer> colors = new ArrayList<>();
        // A Canvas with only drawCircle overridden records each circle's paint colour in drawing
        // order; other drawing calls go to a Canvas with no bitmap and leave nothing in the list.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        return colors;
    }
}
