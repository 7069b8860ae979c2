/*
 * Robolectric tests of drag and drop in the launcher's edit mode: moving an icon to a free cell or
 * into the dock, making a folder by dropping one app on another, moving between pages through the
 * edge zones, and storing these changes across a new process. Robolectric runs no system drag, so
 * the SystemDrag shadow keeps the local state a view hands to startDragAndDrop. The helpers build
 * DragEvents that carry this state and dispatch them to the window's decor view in the system's
 * order: started, location, drop, ended. Each test begins in edit mode on a freshly opened Home.
 * pickUp must come before holdOver or dropOn, since it is what captures the drag's state.
 */
package com.ralrefen.openlauncher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppLockManager;
import app.launcher.util.DragHelper;
import app.ui.overlay.AppItemView;
import util.Definitions;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DesktopTest.SystemDrag.class)
public class DesktopTest {

    /**
     * The system's side of a drag: it takes the drag that a view starts, keeping its local state
     * for the drag events that it then sends to the window.
     */
    @Implements(View.class)
    public static class SystemDrag extends ShadowView {
        /**
         * Static, so it is shared across tests; pickUp clears it before each press so a stale
         * drag's state is never reused.
         */
        static Object localState;

        @Implementation
        protected boolean startDragAndDrop(ClipData data, View.DragShadowBuilder shadowBuilder, Object state, int flags) {
            // Returning true tells the view that the drag has started, as the system does when it
            // accepts one.
            localState = state;
            return true;
        }
    }

    /**
     * Replaced whenever a test starts a new process and opens Home again.
     */
    private Home home;

    @Before
    public void openHomeInEditMode() throws Exception {
        // Each test starts from a new process, then enters edit mode through the long-press menu
        // on Mail.
        HomeScreen.newProcess();
        home = HomeScreen.open();
        HomeScreen.longPress("Mail");
        HomeScreen.pressRow("Edit Home Screen");
        assertTrue(home.editMode);
    }

    @Test
    public void aDraggedIconMovesToTheFreeCellItIsDroppedOnAndStaysThere() throws Exception {
        // Camera holds the top-left cell, just under the edit-mode buttons.
        assertEquals(List.of(0, 0), place(HomeScreen.appView("Camera")));
        Item camera = HomeScreen.appView("Camera").getItem();
        CellPage page = home.binding.desktop.getPages().get(0);
        drag("Camera", page, 2, 4);

        assertEquals(List.of(2, 4), place(HomeScreen.appView("Camera")));
        assertEquals(View.VISIBLE, HomeScreen.appView("Camera").getVisibility());
        Item stored = AppLockManager.getInstance().getItemByIntent(camera.getIntent());
        // The stored item reads page 0, column 2, row 4, the cell it was dropped on.
        assertEquals(List.of(0, 2, 4), List.of(stored.getPage(), stored.getX(), stored.getY()));

        // Into the dock, which stores it as a dock item.
        drag("Camera", home.binding.dock.getPages().get(0), 1, 0);
        // The item fetched before this drag is checked again, so the test expects the stored
        // object to be updated in place.
        assertEquals(Definitions.ItemPosition.Dock, stored.getItemPosition());
        assertTrue(home.binding.dock.getPages().get(0).getAllCells().contains(HomeScreen.appView("Camera")));

        // A press with no hold on the done button leaves edit mode.
        HomeScreen.press(home.holder.tvDoneRungLac, 0);
        assertFalse(home.editMode);
    }

    @Test
    public void anAppDroppedOnAnotherMakesAFolderThatOpensAndTakesMoreApps() throws Exception {
        CellPage page = home.binding.desktop.getPages().get(0);
        List<Integer> notesPlace = place(HomeScreen.appView("Notes"));
        drag("Mail", page, notesPlace.get(0), notesPlace.get(1));

        assertNull(HomeScreen.appView("Mail"));
        assertNull(HomeScreen.appView("Notes"));
        AppItemView folder = (AppItemView) page.getAllCells().stream()
                .filter(view -> ((Item) view.getTag()).getType() == Item.Type.GROUP).findFirst().get();
        assertEquals(notesPlace, place(folder));
        // The app that was already in the cell comes first and the dropped app after it.
        assertEquals(List.of("Notes", "Mail"), labels(folder.getItem().getGroupItems()));

        drag("Camera", page, notesPlace.get(0), notesPlace.get(1));
        // The folder is checked through the stored items, so the third app is expected to be saved
        // as well as shown.
        Item stored = AppLockManager.getInstance().getItemGroups(false).get(0).stream()
                .filter(item -> item.getType() == Item.Type.GROUP).findFirst().get();
        assertEquals(List.of("Notes", "Mail", "Camera"), labels(stored.getGroupItems()));

        // A tap opens it; a tap on an app in it starts the app.
        folder.performClick();
        // Lets the folder's opening run to its end before its visibility is read.
        HomeScreen.settle();
        assertEquals(View.VISIBLE, home.binding.folderView.getVisibility());
        HomeScreen.appView("Camera").performClick();
        assertEquals("com.example.camera.CameraActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A folder is not put into another item: dropped on an app it stays where it was.
        home.binding.folderView.hide();
        List<Integer> weatherPlace = place(HomeScreen.appView("Weather"));
        drag(folder, page, weatherPlace.get(0), weatherPlace.get(1));
        assertEquals(notesPlace, place(folder));
        assertEquals(weatherPlace, place(HomeScreen.appView("Weather")));
    }

    @Test
    public void anIconHeldAtTheRightEdgeGoesToANewPageAndStaysThereAndAtTheLeftEdgeComesBack() throws Exception {
        Desktop desktop = home.binding.desktop;
        assertEquals(1, desktop.getPages().size());
        pickUp(HomeScreen.appView("Mail"));
        holdOver(home.holder.dragRight);
        // Holding over the right edge adds a second page and scrolls to it, index 1.
        assertEquals(List.of(2, 1), List.of(desktop.getPages().size(), desktop.getCurrentItem()));
        dropOn(desktop.getPages().get(1), 2, 4);

        // A new process and a new Home show what was stored, not what the old views held.
        HomeScreen.newProcess();
        home = HomeScreen.open();
        desktop = home.binding.desktop;
        assertTrue(desktop.getPages().get(1).getAllCells().contains(HomeScreen.appView("Mail")));
        assertEquals(List.of(2, 4), place(HomeScreen.appView("Mail")));

        // Back from page 2 over the left edge: the page it leaves empty goes.
        swipeToTheNextPage();
        assertEquals(1, desktop.getCurrentItem());
        // The new Home starts outside edit mode, so it is entered again before the drag.
        HomeScreen.longPress("Mail");
        HomeScreen.pressRow("Edit Home Screen");
        pickUp(HomeScreen.appView("Mail"));
        holdOver(home.holder.dragLeft);
        assertEquals(0, desktop.getCurrentItem());
        dropOn(desktop.getPages().get(0), 2, 4);
        // Page 1 became empty when Mail left it, so it is removed and one page is left.
        assertEquals(1, desktop.getPages().size());
        assertTrue(desktop.getPages().get(0).getAllCells().contains(HomeScreen.appView("Mail")));
        assertEquals(0, AppLockManager.getInstance().getItemByIntent(HomeScreen.appView("Mail").getItem().getIntent()).getPage());
    }

    @Test
    public void theItemsAfterAPageThatGoesAreStoredOnTheirNewPage() throws Exception {
        Desktop desktop = home.binding.desktop;
        // Camera is moved to the dock first, so that later it can be dropped on a page whose index
        // changed when the empty page was removed.
        drag("Camera", home.binding.dock.getPages().get(0), 0, 0);
        AppItemView mail = HomeScreen.appView("Mail");
        pickUp(mail);
        holdOver(home.holder.dragRight);
        dropOn(desktop.getPages().get(1), 0, 0);
        // On to a third page, which leaves the second one empty: it goes.
        pickUp(mail);
        holdOver(home.holder.dragRight);
        dropOn(desktop.getPages().get(2), 0, 0);
        // Pages 0, 1 and 2 existed; page 1 was left empty and removed, so Mail's page is now index
        // 1.
        assertEquals(2, desktop.getPages().size());
        // Camera comes from the dock to Mail's page.
        drag("Camera", desktop.getPages().get(1), 1, 0);

        // After reopening, both apps must be on index 1, which shows their stored page was
        // renumbered.
        HomeScreen.newProcess();
        home = HomeScreen.open();
        List<View> page = home.binding.desktop.getPages().get(1).getAllCells();
        assertTrue(page.contains(HomeScreen.appView("Mail")));
        assertTrue(page.contains(HomeScreen.appView("Camera")));
    }

    private void drag(String label, CellPage target, int x, int y) {
        drag(HomeScreen.appView(label), target, x, y);
    }

    private void drag(AppItemView icon, CellPage target, int x, int y) {
        pickUp(icon);
        dropOn(target, x, y);
    }

    /**
     * Holds the icon, which starts a drag in edit mode; the system tells the window.
     */
    private void pickUp(AppItemView icon) {
        // A 1000 ms press is a long press, which starts a drag in edit mode; DragHelper.dragItem
        // must then hold the pressed icon's item.
        SystemDrag.localState = null;
        HomeScreen.press(icon, 1000);
        assertEquals(icon.getItem(), DragHelper.dragItem);
        // Sends the started event that the system sends to the window once the drag begins,
        // carrying the captured local state.
        home.getWindow().getDecorView().dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, 0, 0, false));
    }

    /**
     * Moves the drag to the middle of the view and holds it there for a second, then lets the
     * screen draw a frame, which ends a page's scroll.
     */
    private void holdOver(View view) {
        // Window coordinates of the view's top-left corner; half its size is added to reach its
        // middle.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        home.getWindow().getDecorView().dispatchDragEvent(event(DragEvent.ACTION_DRAG_LOCATION,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, false));
        // Holding for one second lets the delayed edge action run, such as turning the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeScreen.drawFrame(home);
    }

    /**
     * Moves the drag to the middle of the cell and drops it there, sending the drag events to the
     * window as the system does.
     */
    private void dropOn(CellPage target, int x, int y) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The drop point is the middle of cell x, y: with the page at 0, left padding 10 and cell
        // width 100, column 2 gives 0 + 10 + 2.5 * 100 = 260.
        float dropX = at[0] + target.getPaddingLeft() + (x + 0.5f) * target.getCellWidth();
        float dropY = at[1] + target.getPaddingTop() + (y + 0.5f) * target.getCellHeight();
        View window = home.getWindow().getDecorView();
        window.dispatchDragEvent(event(DragEvent.ACTION_DRAG_LOCATION, dropX, dropY, false));
        // The result of the drop is handed to the ended event, as the system reports whether the
        // drop was taken.
        boolean dropped = window.dispatchDragEvent(event(DragEvent.ACTION_DROP, dropX, dropY, false));
        window.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, dropX, dropY, dropped));
        HomeScreen.settle();
    }

    /**
     * A finger swipes from right to left across the middle of Home's window.
     */
    private void swipeToTheNextPage() {
        View window = home.getWindow().getDecorView();
        float y = window.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at 90% of the width, and each of ten moves steps 8% to the left, 16
        // ms apart; step 10 reaches 0.9 - 0.8 = 10%.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, window.getWidth() * 0.9f, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, window.getWidth() * (0.9f - step * 0.08f), y, 0));
        }
        // The up event comes at 176 ms, one step after the last move, at the same 10% point.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, window.getWidth() * 0.1f, y, 0));
        HomeScreen.settle();
        HomeScreen.drawFrame(home);
    }

    private static DragEvent event(int action, float x, float y, boolean result) {
        // Each event carries the local state captured by SystemDrag, so the views that receive it
        // can tell which drag it belongs to.
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y)
                .setLocalState(SystemDrag.localState).setResult(result).build();
    }

    private static List<Integer> place(View view) {
        // The cell column and row are read from the view's CellPage layout params, not from its
        // pixel position.
        CellPage.LayoutParams params = (CellPage.LayoutParams) view.getLayoutParams();
        return List.of(params.x, params.y);
    }

    private static List<String> labels(List<Item> items) {
        List<String> labels = new ArrayList<>();
        for (Item item : items) labels.add(item.getLabel());
        return labels;
    }
}
