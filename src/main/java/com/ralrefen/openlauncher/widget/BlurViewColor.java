package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.launcher.util.AppSettings;
import common.DateFormatter;

/**
 * A rounded translucent pane (the app library's header and category tiles, the page indicator's
 * back) whose strength is blurValue, from 0 (clear) to 100 (opaque), white, or black when
 * darkMode is set. Subclasses add their children in setupViews, which the constructor calls.
 */
public class BlurViewColor extends FrameLayout {
    public int blurValue = 40;
    public boolean darkMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public BlurViewColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        radius = DateFormatter.dpToPx(context, 16);
        darkMode = AppSettings.getInstance().isDarkMode();
        // Called from this constructor, before a subclass's own field initialisers have run, so an
        // override must not rely on them.
        setupViews();
    }

    public void setupViews() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clamped to 0 to 100, then scaled to 0 to 255: the default 40 gives alpha 102.
        int alpha = Math.max(0, Math.min(100, blurValue)) * 255 / 100;
        // setColor also sets the alpha, so setAlpha has to come after it.
        paint.setColor(darkMode ? 0x000000 : 0xFFFFFF);
        paint.setAlpha(alpha);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        super.onDraw(canvas);
    }
}
