/*
 * Wraps an app widget's host view in a frame tagged with its Item and turns a long press anywhere
 * on it into the item popup. create looks up the provider for item.intValue, asks Home's widget
 * host for a view and adds that view at full size with the app's cell padding. A missing provider,
 * a missing host or a failure during creation still returns the empty, tagged container. The long
 * press is timed in onInterceptTouchEvent, which sees touches before the widget's own views do. It
 * posts a delayed performLongClick, which moving past the touch slop, lifting the finger or a
 * cancel removes again.
 */
package com.ralrefen.openlauncher.widget;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import app.launcher.util.AppItemPopup;
import common.Logger;

/**
 * An app widget placed on a desktop page or the slide menu's widget page: the view that Home's
 * AppWidgetHost makes for the widget id in the item's intValue. Its tag is the item. A long press
 * anywhere on it, the widget's own views included, opens the item popup.
 */
public class WidgetContainer extends FrameLayout {
    /**
     * One Runnable instance, so removeCallbacks can find the exact one that was posted.
     */
    private final Runnable longPress = this::performLongClick;
    /**
     * True only while longPress is pending, so cancelLongPress removes callbacks only when
     * something was posted.
     */
    private boolean longPressPosted;
    private float downX, downY;

    public WidgetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> {
            Item item = (Item) getTag();
            // With no item or no Home the press is reported as not handled.
            if (item == null || Home.instance == null) return false;
            AppItemPopup.showItemPopup(Home.instance, this, item, new AppItemPopup.PopupCallback() {
            }, true, true);
            return true;
        });
    }

    public static WidgetContainer create(Context context, Item item) {
        WidgetContainer container = new WidgetContainer(context, null);
        container.setTag(item);
        try {
            // A widget id with no provider info leaves the container empty rather than failing.
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(item.intValue);
            if (info != null && Home.widgetHost != null) {
                AppWidgetHostView hostView = Home.widgetHost.createView(context.getApplicationContext(), item.intValue, info);
                hostView.setPadding(Application.getInstance2().paddingLeft, Application.getInstance2().paddingTop,
                        Application.getInstance2().paddingRight, Application.getInstance2().paddingBottom);
                container.addView(hostView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            Logger.error("create widget view " + item.intValue, e);
        }
        return container;
    }

    /**
     * The widget's views take the touches, so the long press is timed here, before them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                longPressPosted = true;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // With a touch slop of 24 px, a drift of 20 px keeps the timer running and one of
                // 30 px cancels it.
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    cancelLongPress();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                break;
        }
        // Never intercepts, so the widget's views still receive the whole gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no child takes the down event, the later events come straight here without passing
        // onInterceptTouchEvent, so they are fed through it to keep the move and lift checks. The
        // down is skipped because onInterceptTouchEvent already saw it and posted the timer.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) onInterceptTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public void cancelLongPress() {
        // super clears the framework's own pending long press, and the lines below clear the one
        // posted here.
        super.cancelLongPress();
        if (longPressPosted) {
            removeCallbacks(longPress);
            longPressPosted = false;
        }
    }
}
