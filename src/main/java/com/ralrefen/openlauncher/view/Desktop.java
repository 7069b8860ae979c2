/*
 * Keeps the home screen's items on a row of CellPage grids and routes drags and swipes among them.
 * The page list is shared with PageAdapter, and every page is made by addPage, which sizes its
 * grid from the settings and lets it take drops. Items enter through setItems, which places each
 * at its stored cell and sends the misplaced ones to addItem; every new place is stored through
 * Home.instance. A horizontal swipe past the first or last page moves a side panel instead of
 * turning the pager. After removing views, updatePages must run so empty pages go and the rest are
 * renumbered.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;
import com.ralrefen.openlauncher.widget.WidgetContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.launcher.util.AppSettings;
import app.launcher.util.DragEventHandler;
import app.launcher.util.DragHelper;
import app.screencap.ScreenConstants;
import app.ui.overlay.AppItemView;
import util.Definitions;

/**
 * The home screen's pages of icons and widgets, one CellPage per page, swiped sideways. The page
 * indicator follows it as a ViewPager.
 */
public class Desktop extends ViewPager {
    /**
     * The same list PageAdapter reads, so any change to it shows only after
     * adapter.notifyDataSetChanged.
     */
    private final ArrayList<CellPage> pages = new ArrayList<>();
    private final PageAdapter adapter;
    /**
     * Values of edgeDrag; EDGE_NONE means the pager pages as usual.
     */
    private static final int EDGE_NONE = 0;
    private static final int EDGE_SLIDE_MENU = 1;
    private static final int EDGE_APP_LIBRARY = 2;
    /**
     * When false, the pager neither turns pages nor starts an edge drag.
     */
    private boolean swipeEnable = true;
    /**
     * Which panel a drag past the first or the last page is pulling in.
     */
    private int edgeDrag = EDGE_NONE;
    /**
     * Raw screen position of the last ACTION_DOWN, from which both edge-drag methods measure the
     * distance moved.
     */
    private float downX;
    private float downY;

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter wraps the pages list before any page exists, so pages added later reach the
        // pager through it.
        adapter = new PageAdapter(pages);
        setAdapter(adapter);
    }

    /**
     * The view that shows an item on a page: a hosted app widget for a widget, an icon with its
     * label (unless the desktop settings turn labels off) for anything else.
     */
    public static View createItemView(Context context, Item item) {
        if (item.getType() == Item.Type.WIDGET) {
            return WidgetContainer.create(context, item);
        }
        AppItemView view = new AppItemView(context);
        view.setItem(item);
        // The label setting is read each time a view is made.
        view.setShowLabel(AppSettings.getInstance().isDesktopShowLabel());
        return view;
    }

    /**
     * Lets the page take an item dragged with DragHelper: the item moves to the free cell under
     * the drop and its new place is stored. An app dropped on another app makes a folder of the
     * two, and one dropped on a folder joins it. Any other drop on a taken cell is refused and the
     * item stays where it was.
     */
    static void acceptDrops(CellPage page, Definitions.ItemPosition position, List<CellPage> pagesOfPager) {
        page.setOnDragListener((target, event) -> {
            View dragged = DragHelper.dragView;
            Item item = DragHelper.dragItem;
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // Returning false here means the page gets no more events for this drag, so a
                    // drag without both a view and an item is ignored.
                    return dragged != null && item != null;
                case DragEvent.ACTION_DROP: {
                    // At least 1, so a page that has not been laid out yet gives cell 0 instead of
                    // a division by zero.
                    int cellWidth = Math.max(1, page.getCellWidth());
                    int cellHeight = Math.max(1, page.getCellHeight());
                    // The drop point's cell, kept so the whole span fits: with 4 columns, spanX 2,
                    // left padding 10 and cells 100 wide, a drop at x 350 gives 340 / 100 = 3,
                    // capped to 4 - 2 = 2.
                    int x = Math.max(0, Math.min(page.columnCount - item.getSpanX(), (int) (event.getX() - page.getPaddingLeft()) / cellWidth));
                    int y = Math.max(0, Math.min(page.rowCount - item.getSpanY(), (int) (event.getY() - page.getPaddingTop()) / cellHeight));
                    // The view leaves its old parent before the free check; a refused drop puts it
                    // back into that parent.
                    ViewGroup oldParent = (ViewGroup) dragged.getParent();
                    if (oldParent != null) oldParent.removeView(dragged);
                    if (!page.isFree(x, y, item.getSpanX(), item.getSpanY())) {
                        // On success the dragged view stays detached, because the view on the
                        // target cell now shows the folder.
                        if (dropIntoFolder(page, item, x, y)) return true;
                        if (oldParent != null) oldParent.addView(dragged);
                        return false;
                    }
                    page.addViewToGrid(dragged, x, y, item.getSpanX(), item.getSpanY());
                    item.setX(x);
                    item.setY(y);
                    // indexOf gives -1 for a page not in the list, which becomes page 0.
                    item.setPage(Math.max(0, pagesOfPager.indexOf(page)));
                    item.setItemPosition(position);
                    // The new place is stored only while Home.instance is set.
                    if (Home.instance != null) Home.instance.saveItem(item);
                    return true;
                }
                case DragEvent.ACTION_DRAG_ENDED:
                    // The dragged view is shown again whether or not the drop worked, and the
                    // handler's callback gets the result.
                    if (dragged != null) dragged.setVisibility(VISIBLE);
                    if (event.getLocalState() instanceof DragEventHandler) {
                        DragEventHandler handler = (DragEventHandler) event.getLocalState();
                        if (handler.callback != null) handler.callback.onDragEnded(dragged, event.getResult());
                    }
                    return true;
                default:
                    return true;
            }
        });
    }

    /**
     * Lets an edge view of Home turn the pager while a drag is held over it: a page towards the
     * edge (step -1 or 1) every long-press timeout. Past the last page of the desktop comes a new
     * empty page, unless the last one is empty already. A drop on the edge itself is refused.
     */
    public static void turnPagesOnDrag(View edge, ViewPager pager, int step) {
        // Reposts itself after every turn, so holding a drag on the edge keeps turning pages.
        Runnable turn = new Runnable() {
            @Override
            public void run() {
                int next = pager.getCurrentItem() + step;
                // next equals the page count only when stepping right from the last page: with 3
                // pages on page 2 and step 1, next is 3, and a new page is added unless page 2 is
                // empty.
                if (pager instanceof Desktop && next == pager.getAdapter().getCount() && !((Desktop) pager).getCurrentPage().isEmpty()) {
                    ((Desktop) pager).addPage();
                }
                // ViewPager clamps the item, so step -1 on page 0 stays on page 0.
                pager.setCurrentItem(next, true);
                edge.postDelayed(this, ViewConfiguration.getLongPressTimeout());
            }
        };
        edge.setOnDragListener((view, event) -> {
            // Entering starts the timer; moves inside the edge leave it running; any other event,
            // such as leaving or the drag ending, stops it.
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                edge.postDelayed(turn, ViewConfiguration.getLongPressTimeout());
            } else if (event.getAction() != DragEvent.ACTION_DRAG_LOCATION) {
                edge.removeCallbacks(turn);
            }
            // True keeps the edge receiving the drag's events; false on ACTION_DROP reports the
            // drop as not taken.
            return event.getAction() != DragEvent.ACTION_DROP;
        });
    }

    /**
     * Puts a dragged app into the folder on the cell, or makes a folder of it and the app on the
     * cell, in that app's place. Returns false, changing nothing, when the cell holds neither.
     */
    private static boolean dropIntoFolder(CellPage page, Item item, int x, int y) {
        View target = null;
        // Finds the view whose span covers the cell; if several cover it, the last one wins.
        for (View cell : page.getAllCells()) {
            CellPage.LayoutParams lp = (CellPage.LayoutParams) cell.getLayoutParams();
            if (x >= lp.x && x < lp.x + lp.spanX && y >= lp.y && y < lp.y + lp.spanY) target = cell;
        }
        // Only an app dropped on an icon view that carries an Item can join or make a folder.
        if (item.getType() != Item.Type.APP || !(target instanceof AppItemView) || !(target.getTag() instanceof Item)) {
            return false;
        }
        Item targetItem = (Item) target.getTag();
        Item group = targetItem;
        // App on app: a new folder takes the target app's cell, page and position, and the target
        // goes in before the dragged app.
        if (targetItem.getType() == Item.Type.APP) {
            group = Item.newGroupItem();
            group.setX(targetItem.getX());
            group.setY(targetItem.getY());
            group.setPage(targetItem.getPage());
            group.setItemPosition(targetItem.getItemPosition());
            group.setState(Definitions.ItemState.Visible.ordinal());
            moveIntoFolder(group, targetItem);
        } else if (targetItem.getType() != Item.Type.GROUP) {
            return false;
        }
        moveIntoFolder(group, item);
        ((AppItemView) target).setItem(group);
        if (Home.instance != null) Home.instance.saveItem(group);
        return true;
    }

    private static void moveIntoFolder(Item group, Item child) {
        // A folder child is marked both by state and by position.
        child.setState(Definitions.ItemState.InFolder.ordinal());
        child.setItemPosition(Definitions.ItemPosition.Folder);
        group.addChildItem(child);
    }

    public ArrayList<CellPage> getPages() {
        return pages;
    }

    public CellPage getCurrentPage() {
        // Never fails on an empty desktop: a page is made first, and an index past the end picks
        // the last page.
        if (pages.isEmpty()) addPage();
        return pages.get(Math.min(getCurrentItem(), pages.size() - 1));
    }

    public CellPage addPage() {
        CellPage page = new CellPage(getContext());
        // Columns come first, then rows.
        page.setGridSize(AppSettings.getInstance().getDesktopColumnsOrRows(), AppSettings.getInstance().getDesktopRowsOrColumns());
        // Every page made here takes desktop drops, with pages as the list its page number comes
        // from.
        acceptDrops(page, Definitions.ItemPosition.Desktop, pages);
        pages.add(page);
        adapter.notifyDataSetChanged();
        return page;
    }

    /**
     * Shows the given items, each on its page and cell; pages are made up to the highest one in
     * use. An item whose cell is taken or off the grid goes to the first free cell.
     */
    public void setItems(List<Item> items) {
        // Items that could not keep their stored cell are placed again by addItem, which also
        // stores their new place.
        for (Item item : placeItems(pages, adapter, this::addPage, items, false)) {
            addItem(item);
        }
        // Pages made for high page numbers but left empty are dropped here.
        updatePages();
    }

    /**
     * Empties the pages and puts each item on its page and cell, making pages up to the highest
     * one in use; in one row (the dock) an item takes the single cell at its x. Returns the items
     * whose cells are taken or off the grid.
     */
    static ArrayList<Item> placeItems(ArrayList<CellPage> pages, PagerAdapter adapter, Supplier<CellPage> addPage,
                                      List<Item> items, boolean oneRow) {
        // Always leaves at least one page, even for an empty list.
        pages.clear();
        adapter.notifyDataSetChanged();
        addPage.get();
        ArrayList<Item> misplaced = new ArrayList<>();
        for (Item item : items) {
            // An item on page 2 with one page made adds two pages; a negative page number lands on
            // page 0.
            while (item.getPage() >= pages.size()) {
                addPage.get();
            }
            CellPage page = pages.get(Math.max(0, item.getPage()));
            // In one row y is 0 and the span 1 by 1, so an item stored at (3, 2) with span 2 takes
            // only cell (3, 0).
            int y = oneRow ? 0 : item.getY();
            int spanX = oneRow ? 1 : item.getSpanX();
            int spanY = oneRow ? 1 : item.getSpanY();
            if (page.isFree(item.getX(), y, spanX, spanY)) {
                page.addViewToGrid(createItemView(page.getContext(), item), item.getX(), y, spanX, spanY);
            } else {
                misplaced.add(item);
            }
        }
        return misplaced;
    }

    /**
     * Puts the item on the first page with room for it, after the last page if none has.
     */
    public void addItem(Item item) {
        for (int i = 0; i < pages.size(); i++) {
            // Searches with the item's full span, so an item wider or taller than the grid fits no
            // page and ends on a new one, where addItem(item, int) caps its span.
            if (pages.get(i).findFreeCell(item.getSpanX(), item.getSpanY()) != null) {
                addItem(item, i);
                return;
            }
        }
        addPage();
        addItem(item, pages.size() - 1);
    }

    /**
     * Puts the item on the first free cell of the given page, or of a later one when that page is
     * full, and stores its new place.
     */
    public void addItem(Item item, int pageIndex) {
        while (pageIndex >= pages.size()) {
            addPage();
        }
        CellPage page = pages.get(pageIndex);
        // Spans larger than the grid are capped for the view only: spanX 5 on a 4-column page is
        // placed as 4, while the item keeps 5.
        int spanX = Math.min(item.getSpanX(), page.columnCount);
        int spanY = Math.min(item.getSpanY(), page.rowCount);
        Point cell = page.findFreeCell(spanX, spanY);
        // A full page passes the item to the next page, making pages as needed, so this always
        // ends with the item placed.
        if (cell == null) {
            addItem(item, pageIndex + 1);
            return;
        }
        item.setX(cell.x);
        item.setY(cell.y);
        item.setPage(pageIndex);
        // The item ends on the desktop with its new cell and page, even if it was elsewhere
        // before.
        item.setItemPosition(Definitions.ItemPosition.Desktop);
        page.addViewToGrid(createItemView(getContext(), item), cell.x, cell.y, spanX, spanY);
        if (Home.instance != null) Home.instance.saveItem(item);
    }

    public void removeItem(Item item) {
        // Tries every page, since the item's stored page may not match where its view is.
        for (int i = 0; i < pages.size(); i++) {
            removeItem(item, i);
        }
    }

    public void removeItem(Item item, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= pages.size()) return;
        CellPage page = pages.get(pageIndex);
        View view;
        // Removes every view of the item on the page; pages left empty stay until updatePages
        // runs.
        while ((view = page.findViewOf(item)) != null) {
            page.removeView(view);
        }
    }

    public void removeWidget(Item item) {
        for (CellPage page : pages) {
            for (View view : page.getAllCells()) {
                // Widgets are matched by the id of the Item in the view's tag, not by object
                // identity.
                if (view instanceof WidgetContainer && view.getTag() instanceof Item && item.getId().equals(((Item) view.getTag()).getId())) {
                    page.removeView(view);
                }
            }
        }
        updatePages();
    }

    /**
     * Drops empty pages, keeping at least one, and renumbers the items of the pages that stay.
     */
    public void updatePages() {
        // Goes backwards so removing a page does not shift the ones still to check, and stops when
        // one page is left.
        for (int i = pages.size() - 1; i >= 0 && pages.size() > 1; i--) {
            if (pages.get(i).isEmpty()) {
                pages.remove(i);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            // Each remaining page gets its new index, since removed pages shift the later ones
            // down.
            pages.get(i).refreshPage(i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws every icon from its item, for icons that change on their own (a calendar's date).
     */
    public void refresh() {
        for (CellPage page : pages) {
            for (View view : page.getAllCells()) {
                // Only icon views with an Item tag are redrawn; widgets are left as they are.
                if (view instanceof AppItemView && view.getTag() instanceof Item) {
                    ((AppItemView) view).setItem((Item) view.getTag());
                }
            }
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once an edge drag starts, the touch is taken from the children even when paging is off.
        if (edgeDragStarts(ev)) return true;
        return swipeEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After an edge drag starts, every later event of the gesture, including the final up,
        // goes to handleEdgeDrag and not to ViewPager.
        if (edgeDrag != EDGE_NONE || edgeDragStarts(ev)) {
            handleEdgeDrag(ev);
            return true;
        }
        return swipeEnable && super.onTouchEvent(ev);
    }

    /**
     * A drag to the right on the first page pulls the slide menu in, a drag to the left on the
     * last page the app library.
     */
    private boolean edgeDragStarts(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Each new touch clears any earlier edge drag.
                edgeDrag = EDGE_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (edgeDrag != EDGE_NONE) return true;
                if (!swipeEnable || Home.instance == null) return false;
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // The move must reach the touch slop and be more horizontal than vertical: with
                // slop 24, dx -40 and dy 10 pass, dx -40 and dy 60 do not.
                if (Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop() || Math.abs(dx) < Math.abs(dy)) {
                    return false;
                }
                if (dx > 0 && getCurrentItem() == 0) {
                    edgeDrag = EDGE_SLIDE_MENU;
                    Home.instance.preparePanel(true);
                } else if (dx < 0 && getCurrentItem() == pages.size() - 1) {
                    edgeDrag = EDGE_APP_LIBRARY;
                    Home.instance.preparePanel(false);
                }
                // False on a middle page, so ViewPager turns pages as usual; the check repeats on
                // each move until one of the two edges is hit.
                return edgeDrag != EDGE_NONE;
            default:
                return false;
        }
    }

    private void handleEdgeDrag(MotionEvent ev) {
        float dx = ev.getRawX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (edgeDrag == EDGE_SLIDE_MENU) {
                    // The slide menu follows only rightward movement and the app library only
                    // leftward, so moving back past the start holds the panel at 0.
                    ScreenConstants.moveSlideMenuHome(Math.max(0, dx));
                } else {
                    ScreenConstants.moveAppLibraryHome(Math.min(0, dx));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pulled past 30% of the width, the panel opens; otherwise it goes back.
                boolean open = Math.abs(dx) > getWidth() * 0.3f;
                if (Home.instance != null) {
                    if (edgeDrag == EDGE_SLIDE_MENU) {
                        if (open) Home.instance.showSlideMenu(false);
                        else Home.instance.hideSlideMenu(true);
                    } else {
                        if (open) Home.instance.showAppLibrary(false);
                        else Home.instance.hideAppLibrary();
                    }
                }
                // Cleared so the next gesture goes back to normal paging.
                edgeDrag = EDGE_NONE;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cell size in pixels, which widget sizes and the app library's grid are worked out
        // from.
        if (w > 0 && h > 0) {
            // Integer division: a width of 1080 with no padding and 5 columns gives cells 216
            // wide.
            Application.getInstance2().cellWidth = (w - getPaddingLeft() - getPaddingRight()) / AppSettings.getInstance().getDesktopColumnsOrRows();
            Application.getInstance2().cellHeight = (h - getPaddingTop() - getPaddingBottom()) / AppSettings.getInstance().getDesktopRowsOrColumns();
        }
    }

    /**
     * Shows a list of CellPages as the pages of a ViewPager. The list is the pager's own, so a page
     * added or removed shows after notifyDataSetChanged.
     */
    static class PageAdapter extends PagerAdapter {
        private final ArrayList<CellPage> pages;

        PageAdapter(ArrayList<CellPage> pages) {
            // The list is kept, not copied.
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CellPage page = pages.get(position);
            // A page can still sit in a container when instantiated again, and adding a view that
            // already has a parent throws.
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = pages.indexOf(object);
            // POSITION_NONE lets the pager drop a page no longer in the list; the index moves a
            // page that shifted.
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
