package emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws emoji into bitmaps, for the emoji wallpaper.
 */
public abstract class EmojiRenderer {

    /**
     * A square bitmap size pixels wide with emoji drawn in its middle, as large as fits. A size
     * below one pixel still gives a 1 x 1 bitmap.
     */
    public static Bitmap createEmojiBitmap(Context context, String emoji, float size) {
        // For example, size 47.6 rounds to a 48 px side.
        int side = Math.max(1, Math.round(size));
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(side);
        // Glyphs are wider or taller than the text size by a font-dependent amount, so the size is
        // scaled down until the drawn glyph fits the square.
        Rect bounds = new Rect();
        paint.getTextBounds(emoji, 0, emoji.length(), bounds);
        int largest = Math.max(bounds.width(), bounds.height());
        if (largest > side) {
            // For example, with side 48 and a glyph measuring 60, the text size becomes 48 * 48 /
            // 60 = 38.4.
            paint.setTextSize(side * (float) side / largest);
            // Measured again so the vertical centring below uses the scaled glyph.
            paint.getTextBounds(emoji, 0, emoji.length(), bounds);
        }

        Canvas canvas = new Canvas(bitmap);
        // With centred alignment x is the middle; the baseline is moved so the glyph's bounds sit
        // in the middle vertically.
        canvas.drawText(emoji, side / 2f, side / 2f - bounds.exactCenterY(), paint);
        return bitmap;
    }
}
