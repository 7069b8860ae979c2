package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.launcher.util.AppSettings;
import common.DateFormatter;

/**
 * The frosted panel behind the dock: a rounded, translucent pane over the wallpaper, light or dark
 * with the dark mode setting.
 */
public class BlurView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
        radius = DateFormatter.dpToPx(context, 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dark mode is read on each draw, so a change shows at the next redraw. The dark veil is
        // about 40% alpha, the light one about 33%.
        paint.setColor(AppSettings.getInstance().isDarkMode() ? 0x66000000 : 0x55FFFFFF);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        super.onDraw(canvas);
    }
}
