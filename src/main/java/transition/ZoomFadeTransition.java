package transition;

import android.view.View;

/**
 * Sliding pages shrink a little and fade to half as they move away from the middle.
 */
public class ZoomFadeTransition extends BaseTransition {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    protected void onTransform(View page, float position) {
        float rest = 1f - Math.abs(position);
        // E.g. 0.5 gives scale 0.925 and alpha 0.75. At ±1, scale is 0.85 and alpha 0.5.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * rest;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * rest);
    }
}
