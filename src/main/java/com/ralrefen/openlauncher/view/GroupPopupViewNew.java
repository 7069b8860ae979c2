package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;

import java.util.ArrayList;

import common.DateFormatter;
import util.Definitions;

/**
 * An opened folder over Home: its name and its items, three by three on each of its pages. A tap
 * beside the panel closes it.
 */
public class GroupPopupViewNew extends FrameLayout {
    private static final int GRID_SIZE = 3;
    private final ArrayList<CellPage> pages = new ArrayList<>();
    private final Desktop.PageAdapter adapter = new Desktop.PageAdapter(pages);
    private final TextView title;
    private final ViewPager pager;
    private Item group;

    public GroupPopupViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black, about 40% alpha, dims Home behind the folder.
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
        // A tap anywhere outside the panel lands on this background and closes the folder.
        setOnClickListener(v -> hide());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        // Taps on the panel itself must not reach the background, which closes the folder.
        panel.setClickable(true);

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        title.setGravity(Gravity.CENTER);
        panel.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        // The pager is a 300dp square that holds the three by three grid.
        int side = DateFormatter.dpToPx(context, 300);
        panel.addView(pager, new LinearLayout.LayoutParams(side, side));

        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public Item getGroup() {
        return group;
    }

    /**
     * Opens the folder of the given group item; anchor is the folder's icon, which the panel
     * grows from.
     */
    public void show(Item group, View anchor) {
        this.group = group;
        refresh();
        // It always opens on the first page, with no scroll animation.
        pager.setCurrentItem(0, false);
        setVisibility(VISIBLE);
        // Brought in front of its siblings so that the folder draws over them.
        bringToFront();
        setAlpha(0f);
        // The listener is cleared because the view's animator is shared, and one set by an earlier
        // animation would run again.
        animate().alpha(1f).setListener(null).start();
    }

    public void hide() {
        // With group null, a later refresh does nothing until the next show.
        group = null;
        setVisibility(GONE);
    }

    /**
     * Shows the folder's items again, for after one of them changed or went.
     */
    public void refresh() {
        if (group == null) return;
        title.setText(group.getLabel());
        // Pages are built again from nothing on every refresh.
        pages.clear();
        for (Item child : group.getGroupItems()) {
            // Apps hidden or removed from Home stay in the folder's list but don't show.
            if (child.getState() == Definitions.ItemState.Gone.ordinal()
                    || child.getState() == Definitions.ItemState.Delete.ordinal()) {
                continue;
            }
            // A negative page is read as the first page.
            int pageIndex = Math.max(0, child.getPage());
            // Pages are created up to the child's page, so pages before it can be empty.
            while (pageIndex >= pages.size()) {
                CellPage page = new CellPage(getContext());
                page.setGridSize(GRID_SIZE, GRID_SIZE);
                pages.add(page);
            }
            CellPage page = pages.get(pageIndex);
            if (page.isFree(child.getX(), child.getY(), 1, 1)) {
                page.addViewToGrid(Desktop.createItemView(getContext(), child), child.getX(), child.getY(), 1, 1);
            } else {
                // When the child's place is taken it goes to the first free place on the same
                // page; when that page is full it is not shown.
                Point cell = page.findFreeCell(1, 1);
                if (cell != null) {
                    page.addViewToGrid(Desktop.createItemView(getContext(), child), cell.x, cell.y, 1, 1);
                }
            }
        }
        // The pager learns of the new pages only after this.
        adapter.notifyDataSetChanged();
    }
}
