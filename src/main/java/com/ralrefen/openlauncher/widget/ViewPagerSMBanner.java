/*
 * Runs the banner's page turning with one Runnable that reposts itself every PAGE_TIME
 * milliseconds on the view's own message queue. The autoScroll flag and the queued callback are
 * switched together by startAutoScroll and stopAutoScroll, and detaching stops the loop.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pages of the theme banner, turning on their own every few seconds while started.
 */
public class ViewPagerSMBanner extends ViewPager {
    private static final long PAGE_TIME = 4000;
    private boolean autoScroll = false;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // A run that comes after stopAutoScroll ends here and posts nothing more, so the loop
            // dies.
            if (!autoScroll) return;
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps around to the first page: with 3 pages, item 2 goes to (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, PAGE_TIME);
        }
    };

    public ViewPagerSMBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Clearing any queued run first keeps repeated starts from stacking two loops on one
        // timer.
        stopAutoScroll();
        autoScroll = true;
        postDelayed(nextPage, PAGE_TIME);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
