package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.launcher.util.AppSettings;
import util.Definitions;

/**
 * The dock under the desktop pages: one row of getDockSize() icons per page. It has more than one
 * page only when the dock is set to scroll.
 */
public class DockNew extends ViewPager {
    private final ArrayList<CellPage> pages = new ArrayList<>();
    private final Desktop.PageAdapter adapter;

    public DockNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new Desktop.PageAdapter(pages);
        setAdapter(adapter);
    }

    public ArrayList<CellPage> getPages() {
        return pages;
    }

    public CellPage getCurrentPage() {
        // An empty dock gets its first page here, so this never returns null or indexes an empty
        // list.
        if (pages.isEmpty()) addPage();
        // The pager's current item can still point past the last page after pages were removed, so
        // it is clamped to the last page.
        return pages.get(Math.min(getCurrentItem(), pages.size() - 1));
    }

    private CellPage addPage() {
        CellPage page = new CellPage(getContext());
        page.setGridSize(AppSettings.getInstance().getDockSize(), 1);
        Desktop.acceptDrops(page, Definitions.ItemPosition.Dock, pages);
        pages.add(page);
        adapter.notifyDataSetChanged();
        return page;
    }

    /**
     * Shows the dock's items, each on its page at its x; one whose place is taken or past the
     * dock's size goes to the first free place.
     */
    public void setItems(List<Item> items) {
        // Without paging the dock is its first page: the icons of later pages take its free places.
        if (!AppSettings.getInstance().isDockViewPager()) {
            // In one page every item's page is forced to 0 before placing, so placeItems sees them
            // all on the first page.
            for (Item item : items) item.setPage(0);
        }
        // Each item that placeItems hands back goes through addItemToPage from the first page on.
        for (Item item : Desktop.placeItems(pages, adapter, this::addPage, items, true)) {
            addItemToPage(item, 0);
        }
    }

    /**
     * Puts the item at its x on the page when that place is free, otherwise at the first free
     * place of that page or a later one (on the desktop when the dock has no paging), and stores
     * its place.
     */
    public void addItemToPage(Item item, int pageIndex) {
        // Pages are added up to pageIndex, so the recursive call for the next page always finds a
        // page to use.
        while (pageIndex >= pages.size()) {
            addPage();
        }
        CellPage page = pages.get(pageIndex);
        if (!page.isFree(item.getX(), 0, 1, 1)) {
            Point cell = page.findFreeCell(1, 1);
            // The page is full: the item moves on, and no place is stored here.
            if (cell == null) {
                // Without paging, an icon the dock has no room for goes to the desktop.
                if (AppSettings.getInstance().isDockViewPager() || Home.instance == null) {
                    // This ends at the latest on a newly added page, which is empty and has at
                    // least one column.
                    addItemToPage(item, pageIndex + 1);
                } else {
                    Home.instance.binding.desktop.addItem(item);
                }
                return;
            }
            // Only x moves; the dock has a single row, so y is always 0.
            item.setX(cell.x);
        }
        item.setY(0);
        item.setPage(pageIndex);
        item.setItemPosition(Definitions.ItemPosition.Dock);
        page.addViewToGrid(Desktop.createItemView(getContext(), item), item.getX(), 0, 1, 1);
        // Without Home the item is shown but its place is not stored.
        if (Home.instance != null) Home.instance.saveItem(item);
    }

    public void removeItem(Item item) {
        for (CellPage page : pages) {
            View view;
            // Loops until no view with the item's id is left, so duplicates are removed too, on
            // every page.
            while ((view = page.findViewOf(item)) != null) {
                page.removeView(view);
            }
        }
    }

    /**
     * Closes the gaps left by removed icons: the icons of each page move left, keeping their
     * order, and pages left empty go, but for the first.
     */
    public void updateDock() {
        // Goes backwards so that removing a page does not shift the pages still to visit; i stops
        // at 1, so the first page stays even when empty.
        for (int i = pages.size() - 1; i >= 1; i--) {
            if (pages.get(i).isEmpty()) pages.remove(i);
        }
        for (int i = 0; i < pages.size(); i++) {
            CellPage page = pages.get(i);
            ArrayList<View> cells = page.getAllCells();
            // Sorted by x so the order holds: icons at x 0, 2 and 3 end up at 0, 1 and 2.
            Collections.sort(cells, (a, b) -> Integer.compare(((CellPage.LayoutParams) a.getLayoutParams()).x, ((CellPage.LayoutParams) b.getLayoutParams()).x));
            for (int x = 0; x < cells.size(); x++) {
                View cell = cells.get(x);
                ((CellPage.LayoutParams) cell.getLayoutParams()).x = x;
                if (cell.getTag() instanceof Item) {
                    Item item = (Item) cell.getTag();
                    // Only items whose place changed are stored again.
                    if (item.getX() != x || item.getPage() != i) {
                        item.setX(x);
                        item.setPage(i);
                        if (Home.instance != null) Home.instance.saveItem(item);
                    }
                }
            }
            page.requestLayout();
        }
        // Notified after the removals so the pager drops the pages that went.
        adapter.notifyDataSetChanged();
    }
}
