/*
 * Draws, behind its children, a rounded slice of a screen-sized blurred bitmap, lined up with
 * where the view sits on screen, under a translucent white veil. Callers pass the bitmap in
 * through applyBlurBitmap, or through updateBlur on every frame. Both of these only invalidate the
 * view. onDraw records in drawnAt the screen position it drew at, and updateBlur compares against
 * that record to tell whether the view has moved and needs a redraw.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import common.DateFormatter;

/**
 * The frosted back of a notification on the lock screen and in the notification center: the part
 * of the blurred wallpaper that lies under the view, under a light veil, in a rounded frame.
 */
public class BlurViewNotification extends FrameLayout {
    private final Paint veil = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final float radius;
    private final int[] location = new int[2];
    /**
     * Starts at a position no view can have, so the first updateBlur always sees a move and
     * redraws.
     */
    private final int[] drawnAt = new int[]{Integer.MIN_VALUE, Integer.MIN_VALUE};
    private Bitmap blurBitmap;

    public BlurViewNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default, so without this the blur and the veil would never
        // be drawn.
        setWillNotDraw(false);
        radius = DateFormatter.dpToPx(context, 14);
        veil.setColor(0x66FFFFFF);
    }

    /**
     * Takes the blurred screen-sized bitmap to show through; redraws when force or the bitmap is
     * a new one.
     */
    public void applyBlurBitmap(boolean force, Bitmap bitmap) {
        if (force || bitmap != blurBitmap) {
            blurBitmap = bitmap;
            invalidate();
        }
    }

    /**
     * Called before each frame: redraws when the view has moved on screen since it was last
     * drawn, so the right part of the bitmap shows under it.
     */
    public void updateBlur(boolean force, Bitmap bitmap) {
        getLocationOnScreen(location);
        // force is not read here: a redraw follows only a new bitmap or a changed position, for
        // example drawn at (0,300) and now at (0,280) after a scroll.
        if (bitmap != blurBitmap || location[0] != drawnAt[0] || location[1] != drawnAt[1]) {
            applyBlurBitmap(true, bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.save();
        // Clipping before both draws keeps the bitmap and the veil inside the rounded corners.
        canvas.clipPath(clip);
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            // The offset maps screen coordinates onto the view: a view at (40,600) shows the
            // bitmap's pixel (40,600) at its own (0,0).
            getLocationOnScreen(drawnAt);
            canvas.drawBitmap(blurBitmap, -drawnAt[0], -drawnAt[1], null);
        }
        // The veil is drawn even with no usable bitmap, so the frame still shows as a light
        // rounded panel.
        canvas.drawRect(0, 0, getWidth(), getHeight(), veil);
        canvas.restore();
        super.onDraw(canvas);
    }
}
