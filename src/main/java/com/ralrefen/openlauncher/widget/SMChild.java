/*
 * Lays out the slide menu's widget views one after another on a grid as wide as the desktop's
 * columns. addItem and removeWidget change the children and then call updateLayout. updateLayout
 * works out every child's cell again from the child order, writes that cell back into the child's
 * Item and resizes the grid. onMeasure then makes the view exactly rowCount cells tall, so an
 * enclosing scroll view grows with the content. Drag-location events go to a listener so the menu
 * can scroll during a drag.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.Desktop;

import java.util.ArrayList;

import app.launcher.util.AppSettings;
import app.ui.overlay.PositionListener;

/**
 * The widget page of the slide menu: its widgets one after the other, each on as many desktop-sized
 * cells as it spans, growing downwards in a scroll view. The order of the children is the order of
 * the widgets.
 */
public class SMChild extends CellPage {
    private PositionListener smChildListener;

    public SMChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with one row; updateLayout grows it once children are added.
        setGridSize(AppSettings.getInstance().getDesktopColumnsOrRows(), 1);
    }

    public void setSmChildListener(PositionListener smChildListener) {
        this.smChildListener = smChildListener;
    }

    /**
     * Inserts the item's view at the given place in the order.
     */
    public void addItem(Item item, int index) {
        View view = Desktop.createItemView(getContext(), item);
        // The index is clamped into 0..childCount, so -1 inserts first and an index past the end
        // appends. The 0,0 position is only provisional until updateLayout places the child.
        addView(view, Math.max(0, Math.min(index, getChildCount())), new LayoutParams(0, 0, item.getSpanX(), item.getSpanY()));
        updateLayout();
    }

    public void removeWidget(Item item) {
        View view = findViewOf(item);
        if (view != null) {
            removeView(view);
        }
        updateLayout();
    }

    /**
     * Flows the children over the grid in their order, each on the first free place for its span,
     * and makes the grid as tall as they need.
     */
    public void updateLayout() {
        int columns = AppSettings.getInstance().getDesktopColumnsOrRows();
        int rows = 0;
        // The first grid is as tall as every span stacked, for example spans 2, 1 and 2 give 5
        // rows, so findFreeCell has room for every child.
        for (View child : getAllCells()) {
            rows += ((LayoutParams) child.getLayoutParams()).spanY;
        }
        setGridSize(columns, Math.max(1, rows));
        // Placed one by one, so each finds the cells of those before it taken.
        ArrayList<View> children = getAllCells();
        for (View child : children) {
            ((LayoutParams) child.getLayoutParams()).x = -1000;
        }
        int usedRows = 0;
        for (View child : children) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A widget wider than the grid is narrowed to fit: a span of 5 on 4 columns becomes 4.
            lp.spanX = Math.min(lp.spanX, columns);
            Point cell = findFreeCell(lp.spanX, lp.spanY);
            // With no free cell, the child goes at the start of the first row below everything
            // placed so far.
            if (cell == null) cell = new Point(0, usedRows);
            lp.x = cell.x;
            lp.y = cell.y;
            // usedRows follows the lowest bottom edge so far, which becomes the final grid height.
            usedRows = Math.max(usedRows, cell.y + lp.spanY);
            if (child.getTag() instanceof Item) {
                ((Item) child.getTag()).setX(cell.x);
                ((Item) child.getTag()).setY(cell.y);
            }
        }
        // Shrinks the grid from the worst-case stacked height to the rows actually used, with at
        // least one.
        setGridSize(columns, Math.max(1, usedRows));
    }

    @Override
    public int getCellHeight() {
        // Rows use the desktop's cell height, so widgets keep their desktop size here.
        return Application.getInstance2().cellHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's height spec is replaced by rows times cell height plus padding, so a scroll
        // view can reach every row.
        setMeasuredDimension(getMeasuredWidth(), getCellHeight() * rowCount + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Reports where a dragged widget is, so the slide menu can scroll while it nears an edge.
     */
    @Override
    public boolean onDragEvent(DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION && smChildListener != null) {
            smChildListener.onPositionChanged(event.getX(), event.getY());
        }
        // Accepting DRAG_STARTED is what lets this view receive the DRAG_LOCATION events that
        // follow for the same drag.
        return event.getAction() == DragEvent.ACTION_DRAG_STARTED || super.onDragEvent(event);
    }
}
