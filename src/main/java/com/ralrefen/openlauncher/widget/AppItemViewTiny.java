package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.model.App;

import app.launcher.util.AppSettings;
import app.ui.overlay.AppItemView;

/**
 * An app icon alone, without its label: in the search results, and on Home as the copy of a
 * long-pressed icon that stays sharp over the dimmed desktop while the item popup is open.
 */
public class AppItemViewTiny extends View {
    private Drawable icon;

    public AppItemViewTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApp(App app) {
        icon = app.getIconApp();
        invalidate();
    }

    /**
     * Takes the icon of a desktop or dock item and sizes itself to the icon, so that it can be
     * placed over it.
     */
    public void setAppItemView(AppItemView appItemView) {
        icon = appItemView.getIcon();
        int iconSize = AppSettings.getInstance().getIconSize();
        // The size is only set once the view has layout params from a parent; before that it keeps
        // whatever size its layout gives it.
        if (getLayoutParams() != null) {
            getLayoutParams().width = iconSize;
            getLayoutParams().height = iconSize;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setApp or setAppItemView has given an icon.
        if (icon == null) return;
        // A centred square no bigger than the icon size: a 200 by 150 view with icon size 120
        // draws the icon at left 40, top 15.
        int size = Math.min(Math.min(getWidth(), getHeight()), AppSettings.getInstance().getIconSize());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        icon.setBounds(left, top, left + size, top + size);
        icon.draw(canvas);
    }
}
