/*
 * Draws a row of dots for an attached ViewPager, one dot per adapter page, filling the current
 * page's dot with the active colour and the rest with the inactive colour. Colours, spacing and
 * height come from XML attributes. The dot diameter is derived from the view's height in onLayout.
 * onMeasure sizes the width from the page count. Nothing is drawn until setViewPager attaches a
 * pager with an adapter, and every scroll callback triggers a redraw.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.resources.StyleableIds;

import common.DateFormatter;

public final class PagerIndicatorNormal extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint;
    private int activeColor;
    private int inactiveColor;
    private float dotSize;
    private float spacing;
    private int indicatorHeight;
    private ViewPager viewPager;

    public PagerIndicatorNormal(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // init() re-enables the anti-aliasing that is already set here.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (attributeSet != null) {
            // Attributes are read by index: 0 is the height in dp (default 40), 1 the inactive
            // colour, 2 the spacing in dp (default 5) and 3 the active colour.
            TypedArray indicatorAtt = getContext().obtainStyledAttributes(attributeSet, StyleableIds.attrIds136);
            setAttributes(indicatorAtt);
            indicatorAtt.recycle();
        }
        init();
    }

    private void init() {
        setWillNotDraw(false);
        paint.setAntiAlias(true);
    }

    private void refresh() {
        requestLayout();
        invalidate();
    }

    private void setAttributes(TypedArray attributes) {
        inactiveColor = attributes.getColor(1, Color.parseColor("#999999"));
        activeColor = attributes.getColor(3, Color.WHITE);
        // Spacing and height are given as whole dp values and converted to pixels here, so the
        // drawing code works only in pixels.
        spacing = DateFormatter.dpToPx(getContext(), attributes.getInt(2, 5));
        indicatorHeight = DateFormatter.dpToPx(getContext(), attributes.getInt(0, 40));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        if (count == 0) return;

        // Each page takes one slot: the dot plus spacing on both sides. For example, height 40px
        // gives dotSize 8; with spacing 5 a slot is 18px, so 3 pages span 54px.
        float dotTotalWidth = (dotSize + spacing * 2) * count;


        canvas.save();


        // Shifts the canvas so the row of slots is centred horizontally in the view.
        canvas.translate(getWidth() / 2f - dotTotalWidth / 2f, 0);



        for (int i = 0; i < count; i++) {
            if (i == viewPager.getCurrentItem()) {
                paint.setColor(activeColor);
            }else {
                paint.setColor(inactiveColor);
            }
            // Dot i is centred at spacing + dotSize/2 plus i slots, all vertically centred. With
            // the numbers above, dot 1 sits at x = 5 + 4 + 18 = 27.
            canvas.drawCircle(spacing + dotSize / 2 + (dotSize + spacing * 2) * i, getHeight() / 2f, dotSize / 2, paint);
        }


        // Undoes the translation so later drawing on this canvas is not offset.
        canvas.restore();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // onMeasure runs before onLayout, so the first measure sees dotSize 0 and sizes the width
        // from spacing alone. The posted refresh's requestLayout measures again with this value
        // set.
        dotSize = getHeight() * 0.2f;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            // The measure specs are ignored: the width is exactly one slot per page and the height
            // is the attribute height.
            setMeasuredDimension((int) ((dotSize + spacing * 2) * viewPager.getAdapter().getCount()), indicatorHeight);
        } else {
            // With no pager or adapter, the view reserves room for five slots.
            setMeasuredDimension((int) ((dotSize + spacing * 2) * 5), indicatorHeight);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Redrawing on every scroll callback keeps the active dot in step with getCurrentItem.
        invalidate();
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setViewPager(ViewPager vp) {
        // Passing null detaches this view's listener from the old pager; a non-null pager
        // registers this view as its listener.
        if (vp == null && viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        } else {
            this.viewPager = vp;
            if (vp != null) vp.addOnPageChangeListener(this);
        }
        // Posted so the re-layout and redraw run from the view's message queue after the current
        // call returns.
        post(() -> {
                refresh();
        });
    }

}
