/*
 * Draws one dot per page of an attached ViewPager, centered horizontally with the current page in
 * white and the others grey, and lets the user scrub through pages by dragging across it.
 * setViewPager links the pager and registers this view as its page listener, so scrolling redraws
 * the dots; measuring and drawing both read the adapter's count. Touch handling is only active
 * when alwaysShow is set, and a hold without much horizontal movement triggers Home's long-press
 * callback.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.activity.Home;

import app.resources.StyleableIds;

import common.DateFormatter;

public final class PagerIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean alwaysShow = false;
    private ViewPager viewPager;
    private float dotDiameter;
    private float dotPadding;
    /**
     * True between touch down and touch up or cancel; Home's desktop is invalidated on each
     * change.
     */
    public boolean dragging = false;
    private float touchDownX;
    /**
     * Posted on touch down; runs Home's long-press handler only if a Home instance exists.
     */
    private Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            if (Home.instance != null) {
                Home.instance.onPagerIndicatorLongPress();
            }
        }
    };

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Index 0 of pagerIndicatorAttrs is read as the alwaysShow boolean, and the typed
            // array is recycled right after.
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.pagerIndicatorAttrs);

            setAttributes(a);

            a.recycle();
        }

        init();
    }

    private void init() {
        setWillNotDraw(false);
        // The gap on each side of a dot, 5 dp converted to pixels.
        dotPadding = DateFormatter.dpToPx(getContext(), 5);
        paint.setColor(Color.WHITE);

        paint.setAntiAlias(true);
    }

    /**
     * requestLayout re-measures the width from the current page count, and invalidate redraws.
     */
    private void refresh() {
        requestLayout();
        invalidate();
    }

    private void setAttributes(TypedArray a) {
        if (a.hasValue(0)) {
            alwaysShow = a.getBoolean(0, false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        final int count = viewPager.getAdapter().getCount();

        if (count == 0) {
            return;
        }

        // A single page draws nothing unless alwaysShow is set.
        if (!alwaysShow && count <= 1) {
            return;
        }

        // Worked example: a height of 64 px gives a diameter of 12.8, and a padding of 10 px gives
        // a slot of 32.8. With 3 pages on a 200 px view, the row starts at 100 - 49.2 = 50.8, and
        // the centers are 16.4, 49.2 and 82 px from there.
        final float dotWidthTotal = (dotPadding * 2) + dotDiameter;
        float left = (getWidth() / 2f) - ((dotWidthTotal * count) / 2f);
        canvas.save();
        canvas.translate(left, 0);

        for (int i = 0; i < count; i++) {
            if (i == viewPager.getCurrentItem()) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.parseColor("#999999"));
            }
            canvas.drawCircle(dotPadding + (dotDiameter / 2) + i * (dotWidthTotal), getHeight() / 2f, dotDiameter / 2, paint);
        }

        canvas.restore();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The diameter is a fifth of the view's height, recomputed on every layout; measurement
        // reads the value from the previous layout.
        dotDiameter = getHeight() * 0.2f;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            // Without an adapter the width reserves room for five dots; the height is always 32
            // dp.
            setMeasuredDimension((int) (5 * (dotDiameter + dotPadding * 2)), DateFormatter.dpToPx(getContext(), 32));

            return;
        }

        setMeasuredDimension((int) (viewPager.getAdapter().getCount() * (dotDiameter + dotPadding * 2))
                , DateFormatter.dpToPx(getContext(), 32));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // Redraws while the pager scrolls so the highlighted dot tracks getCurrentItem.
        invalidate();
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets touches pass through to the views beneath.
        if (!alwaysShow) {
            return false;
        }

        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                dragging = true;
                invalidate();
                if (Home.instance != null) {
                    Home.instance.binding.desktop.invalidate();
                }
                removeCallbacks(longPressTask);
                // The long press fires at twice the system timeout. Any pending task is removed
                // first, so only one is queued.
                postDelayed(longPressTask, 2 * ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // A horizontal move of 36 px or more from the down point cancels the long press,
                // but page scrubbing continues either way.
                if (Math.abs(ev.getX() - touchDownX) >= 36) {
                    removeCallbacks(longPressTask);
                }
                if (viewPager == null || viewPager.getAdapter() == null) {
                    break;
                }

                final int count = viewPager.getAdapter().getCount();

                if (count <= 0) {
                    break;
                }

                // Splits the width into equal slots: a width of 300 with 3 pages gives 100 px
                // slots, so x = 250 selects page 2. An x past either edge is clamped to the first
                // or last page.
                final int distance = getWidth() / count;
                int currentPosition = (int) ev.getX() / distance;

                if (currentPosition < 0) {
                    currentPosition = 0;
                }

                if (currentPosition >= count) {
                    currentPosition = count - 1;
                }

                // Switches only when the finger enters a different slot, with animation and a 10
                // ms vibration.
                if (viewPager.getCurrentItem() != currentPosition) {
                    viewPager.setCurrentItem(currentPosition, true);
                    DateFormatter.vibrate(getContext(), 10);
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                invalidate();
                if (Home.instance != null) {
                    Home.instance.binding.desktop.invalidate();
                }
                removeCallbacks(longPressTask);
                break;
        }

        return true;
    }

    /**
     * Null detaches this view from the current pager's listeners; a non-null pager is stored and
     * gets this view as a listener. The refresh is posted so the re-measure happens after the
     * current call.
     */
    public void setViewPager(final ViewPager viewPager) {
        if (viewPager == null && this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager = null;
        } else {
            this.viewPager = viewPager;

            if (viewPager != null) {
                this.viewPager.addOnPageChangeListener(this);
            }
        }

        post(this::refresh);
    }
}
