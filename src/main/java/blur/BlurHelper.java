package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs wallpapers the way the control center and lock screen blur theirs.
 */
public abstract class BlurHelper {

    /**
     * Returns a width x height copy of source, blurred with radius. Working on a smaller copy keeps
     * the blur cheap and makes it stronger once the result is scaled back up; ScriptIntrinsicBlur
     * takes radii up to 25.
     */
    public static Bitmap blur(Context context, Bitmap source, float radius, int width, int height) {
        // The filter flag smooths the downscale, so the blur starts from averaged pixels rather
        // than dropped ones.
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // The blurred pixels go into a mutable copy, so the input is not written while the script
        // reads it.
        Bitmap output = scaled.copy(Bitmap.Config.ARGB_8888, true);

        // Each call creates and destroys its own RenderScript context, so calls share nothing.
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, scaled);
        // The result allocation takes the input's type, so its size matches output for copyTo.
        Allocation result = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(result);
        result.copyTo(output);

        // The allocations and the script are destroyed before the RenderScript context that made
        // them.
        input.destroy();
        result.destroy();
        script.destroy();
        rs.destroy();
        return output;
    }
}
