package icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The icon of a promoted app: the square picture it was given, cut to the rounded square of the
 * launcher's icons (corner radius 22% of the side). A null picture draws nothing.
 */
public class AdsIconDrawable extends IconDrawable {
    private static final float CORNER_RATIO = 0.22f;
    /**
     * Reused on every draw; reset clears the previous bounds' shape.
     */
    private final Path clip = new Path();

    public AdsIconDrawable(Drawable icon) {
        super(icon);
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon == null) {
            return;
        }
        Rect bounds = getBounds();
        // For example, 100 x 120 bounds give a corner radius of 22.
        float radius = Math.min(bounds.width(), bounds.height()) * CORNER_RATIO;
        clip.reset();
        clip.addRoundRect(new RectF(bounds), radius, radius, Path.Direction.CW);
        // restoreToCount removes the clip, so later drawing on the same canvas is not cut.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
