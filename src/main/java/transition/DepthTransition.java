package transition;

import android.view.View;

/**
 * The page going left slides normally; the page on the right waits behind it, smaller and faded,
 * and grows into place.
 */
public class DepthTransition extends BaseTransition {
    private static final float MIN_SCALE = 0.75f;

    @Override
    protected void onTransform(View page, float position) {
        // The page in view and the page leaving to the left keep the plain slide.
        if (position <= 0) {
            return;
        }
        page.setAlpha(1f - position);
        // Cancels the slide, so the page stays where it is while the other one moves off it.
        page.setTranslationX(page.getWidth() * -position);
        // E.g. 0.5 gives scale 0.875 and alpha 0.5, and 1 gives 0.75 and 0.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
