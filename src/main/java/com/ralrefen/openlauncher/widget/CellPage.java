package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.model.Item;
import app.launcher.util.AppLockManager;

import java.util.ArrayList;

/**
 * One page of the launcher grid: columnCount by rowCount cells, each child placed on a cell and
 * spanning spanX by spanY cells. Desktop pages, dock pages, the slide menu's widget area and the
 * app library's folder panel are all made of it. A child that shows an item holds the Item as its
 * tag.
 */
public class CellPage extends ViewGroup {
    public int columnCount = 4;
    public int rowCount = 6;

    public CellPage(Context context) {
        this(context, null);
    }

    public CellPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are not clipped, so a view may draw past its cells or the page's padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void setGridSize(int columns, int rows) {
        // Kept at least 1, so the cell size never divides by zero.
        columnCount = Math.max(1, columns);
        rowCount = Math.max(1, rows);
        requestLayout();
    }

    public int getCellWidth() {
        // Integer division: 1000px over 3 columns gives 333, and the pixel left over goes unused.
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / columnCount;
    }

    public int getCellHeight() {
        return (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / rowCount;
    }

    public void addViewToGrid(View view, int x, int y, int spanX, int spanY) {
        // Taken from its former parent first, since addView throws for a view that already has
        // one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(x, y, spanX, spanY));
    }

    public ArrayList<View> getAllCells() {
        ArrayList<View> cells = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            cells.add(getChildAt(i));
        }
        return cells;
    }

    public boolean isEmpty() {
        return getChildCount() == 0;
    }

    /**
     * Cells covered by a child, indexed [x][y]. A child reaching past the grid covers only the
     * cells inside it.
     */
    public boolean[][] getOccupied() {
        // Sized to the grid at the time of the call; cells of a child outside the grid are
        // dropped.
        boolean[][] occupied = new boolean[columnCount][rowCount];
        for (View child : getAllCells()) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            for (int x = lp.x; x < lp.x + lp.spanX && x < columnCount; x++) {
                for (int y = lp.y; y < lp.y + lp.spanY && y < rowCount; y++) {
                    if (x >= 0 && y >= 0) occupied[x][y] = true;
                }
            }
        }
        return occupied;
    }

    /**
     * The first free place for a spanX by spanY block, row by row from the top left, or null when
     * the page has none.
     */
    public Point findFreeCell(int spanX, int spanY) {
        boolean[][] occupied = getOccupied();
        // Searches row by row from the top left and returns the first match; a span larger than
        // the grid gives null.
        for (int y = 0; y + spanY <= rowCount; y++) {
            for (int x = 0; x + spanX <= columnCount; x++) {
                if (isFree(occupied, x, y, spanX, spanY)) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    public boolean isFree(int x, int y, int spanX, int spanY) {
        return isFree(getOccupied(), x, y, spanX, spanY);
    }

    private boolean isFree(boolean[][] occupied, int x, int y, int spanX, int spanY) {
        // A block reaching outside the grid is never free, so the loops below stay inside the
        // array.
        if (x < 0 || y < 0 || x + spanX > columnCount || y + spanY > rowCount) return false;
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (occupied[i][j]) return false;
            }
        }
        return true;
    }

    /**
     * The child whose tag is the given item (same id), or null.
     */
    public View findViewOf(Item item) {
        for (View child : getAllCells()) {
            // Compared by id, not by object, and only the first match is returned.
            if (child.getTag() instanceof Item && item.getId().equals(((Item) child.getTag()).getId())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Lays the remaining cells out again after children were added or removed; page is the index
     * of this page in its pager. An item that this moves to another page is stored there.
     */
    public void refreshPage(int page) {
        for (View child : getAllCells()) {
            // Each item's stored page becomes this page's index and is saved only when it changed.
            if (child.getTag() instanceof Item && ((Item) child.getTag()).getPage() != page) {
                ((Item) child.getTag()).setPage(page);
                AppLockManager.getInstance().saveItem((Item) child.getTag());
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The page takes the size its parent gives it; every child is then measured to exactly its
        // cells.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cellWidth = getCellWidth();
        int cellHeight = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Clamped at 0, since padding wider than the page would make the cell size negative.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth * lp.spanX), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight * lp.spanY), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = getCellWidth();
        int cellHeight = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A GONE child is not laid out but still takes its cells in getOccupied.
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A child that measured itself smaller than its cells is centred on them.
            int left = getPaddingLeft() + lp.x * cellWidth + (cellWidth * lp.spanX - child.getMeasuredWidth()) / 2;
            int top = getPaddingTop() + lp.y * cellHeight + (cellHeight * lp.spanY - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // A child added without grid params takes the top-left cell with a 1 by 1 span.
        return new LayoutParams(0, 0, 1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, 1, 1);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(0, 0, 1, 1);
    }

    /**
     * A child's cell and span on the grid.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int x;
        public int y;
        public int spanX;
        public int spanY;

        public LayoutParams(int x, int y, int spanX, int spanY) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.x = x;
            this.y = y;
            // Spans are at least 1, so every child covers at least one cell.
            this.spanX = Math.max(1, spanX);
            this.spanY = Math.max(1, spanY);
        }
    }
}
