/*
 * Draws a page indicator for an attached ViewPager where page 0 is shown as a location icon and
 * every later page as a white dot. The current page is drawn at full strength and the others
 * dimmed. Nothing is drawn with fewer than two pages. The height is fixed at 32dp and spacing at
 * 5dp. The dot size is 24% of the laid-out height. Scroll callbacks redraw the view, and
 * setViewPager triggers a re-layout.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.resources.StyleableIds;

import com.launcher.launcher2022.R;

import common.DateFormatter;

public final class PagerIndicatorWeather extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint;
    private float spacing;
    private float dotSize;
    private Drawable locationIcon;
    private ViewPager viewPager;

    public PagerIndicatorWeather(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (attributeSet != null) {
            TypedArray indicatorAtt = getContext().obtainStyledAttributes(attributeSet, StyleableIds.attrIds135);
            setAttributes(indicatorAtt);
            indicatorAtt.recycle();
        }
        init();
    }

    private void init() {
        // The icon is loaded once and reused; its alpha and bounds are reset on every draw.
        locationIcon = getContext().getResources().getDrawable(R.drawable.ic_status_bar_location, null);
        setWillNotDraw(false);
        spacing = DateFormatter.dpToPx(getContext(), 5);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    private void refresh() {
        requestLayout();
        invalidate();
    }

    private void setAttributes(TypedArray attributes) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        // With zero pages or a single page, the indicator stays empty.
        if (count == 0 || count <= 1) return;

        // Each page takes a slot of dotSize plus spacing on both sides, and the row is centred the
        // same way as the plain dot indicator.
        float dotTotalWidth = (dotSize + spacing * 2) * count;

        canvas.save();

        canvas.translate(getWidth() / 2f - dotTotalWidth / 2f, 0);

        // The icon is opaque when page 0 is current and partly transparent otherwise.
        if (viewPager.getCurrentItem() == 0) {
            locationIcon.setAlpha(255);
        } else {
            locationIcon.setAlpha(150);
        }

        // The icon is a square with side 2 * dotSize, starting at the left edge of slot 0 and
        // centred vertically. For example, height 100px gives dotSize 24, so the icon spans x 0–48
        // and y 26–74.
        locationIcon.setBounds(0, getHeight()/2 - (int)dotSize,(int)dotSize*2,getHeight()/2+ (int)dotSize);

        locationIcon.draw(canvas);

        // Starts at 1 because slot 0 is taken by the icon.
        for (int i = 1; i < count; i++) {
            if (i == viewPager.getCurrentItem()) {
                paint.setColor(Color.WHITE);
            } else {
                // Non-current dots take the white60 colour resource, looked up on each draw.
                paint.setColor(ContextCompat.getColor(getContext(), R.color.white60));
            }
            canvas.drawCircle(spacing + dotSize / 2 + (dotSize + spacing * 2) * i, getHeight() / 2f, dotSize / 2, paint);
        }


        canvas.restore();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This sets the dot diameter from the current height before layout continues; onMeasure
        // uses the value from the previous layout.
        dotSize = getHeight() * 0.24f;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            // Width is one slot per page; height is always 32dp, whatever the measure specs say.
            setMeasuredDimension((int) ((dotSize + spacing * 2) * viewPager.getAdapter().getCount()), DateFormatter.dpToPx(getContext(), 32));
        } else {
            // With no pager, the width falls back to the default size from the width spec.
            setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), DateFormatter.dpToPx(getContext(), 32));
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Redrawing on each scroll keeps the highlighted icon or dot matched to getCurrentItem.
        invalidate();
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setViewPager(ViewPager vp) {
        if (vp == null && viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        } else {
            this.viewPager = vp;
            if (vp != null) vp.addOnPageChangeListener(this);
        }
        // Posted so requestLayout and invalidate run after the current call returns.
        post(this::refresh);
    }

}
