package transition;

import android.view.View;

/**
 * The page on the right lies under the one in view, slightly smaller, and is uncovered as that
 * one slides off to the left.
 */
public class ZoomStackTransition extends BaseTransition {
    private static final float MIN_SCALE = 0.8f;

    @Override
    protected void onTransform(View page, float position) {
        // Pages at or left of centre (position <= 0) are left as they are; only the page on the
        // right is moved.
        if (position <= 0) {
            return;
        }
        page.setTranslationX(page.getWidth() * -position);
        // Position 0.5 gives 0.8 + 0.2 × 0.5 = 0.9; position 1 gives MIN_SCALE, 0.8.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
