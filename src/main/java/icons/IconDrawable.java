package icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An app's icon as the launcher draws it: the app's own drawable stretched over this drawable's
 * bounds, with alpha and colour filter passed on to it. A null icon draws nothing.
 */
public class IconDrawable extends Drawable {
    protected final Drawable icon;

    public IconDrawable(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon == null) {
            return;
        }
        // Set again on every draw, so the icon fills these bounds even if its own bounds were
        // changed elsewhere since.
        icon.setBounds(getBounds());
        icon.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (icon != null) {
            icon.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the wrapped icon's opacity is never asked and an icon may have
        // transparent parts.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic size, so a null icon takes whatever size its view gives it.
        return icon == null ? -1 : icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon == null ? -1 : icon.getIntrinsicHeight();
    }
}
