/*
 * Static helpers that resolve theme attributes to ints through AttrResolver and blend colors with
 * ColorUtils. The class is abstract, so it cannot be instantiated directly.
 */
package app.util.attr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import theme.AttrResolver;

public abstract class AttrUtils {

    public static int resolveAttrValue(Context context, int attr, int defValue) {
        TypedValue tv = AttrResolver.resolve(context, attr);
        return (tv != null) ? tv.data : defValue;
    }

    public static int resolveColorByName(Context context, int nameRes, String defValue) {
        return AttrResolver.resolveOrThrow(context, nameRes, defValue);
    }

    public static int resolveViewColor(View view, int attr) {
        return AttrResolver.resolveOrThrowForView(view, attr);
    }

    public static int resolveViewAttrValue(View view, int attr, int defValue) {
        return resolveAttrValue(view.getContext(), attr, defValue);
    }

    public static int withAlpha(int color, int alpha) {
        // compositeColors draws its first argument over its second, so the alpha parameter is a
        // full ARGB color laid over color.
        return ColorUtils.compositeColors(alpha, color);
    }

    public static int withAlphaScaled(int color, int alpha, float scale) {
        // Only the overlay's alpha channel is scaled: with an overlay alpha of 128 and a scale of
        // 0.5 it becomes 64 before compositing. setAlphaComponent rejects results outside 0 to
        // 255.
        int originalAlpha = Color.alpha(alpha);
        return withAlpha(color, ColorUtils.setAlphaComponent(alpha, Math.round(originalAlpha * scale)));
    }

    /**
     * Both attributes resolve as colors, and the second one is the overlay whose alpha gets
     * scaled.
     */
    public static int resolveViewAlphaColor(View view, int colorAttr, int alphaAttr, float scale) {
        int color = resolveViewColor(view, colorAttr);
        int alpha = resolveViewColor(view, alphaAttr);
        return withAlphaScaled(color, alpha, scale);
    }
}
