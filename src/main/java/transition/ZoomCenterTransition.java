package transition;

import android.view.View;

/**
 * Pages stay centred and shrink to nothing as they leave, or grow from nothing as they arrive.
 */
public class ZoomCenterTransition extends BaseTransition {
    @Override
    protected void onTransform(View page, float position) {
        // Cancels the slide so every page shrinks in place; 0.5 gives half size.
        page.setTranslationX(page.getWidth() * -position);
        float scale = 1f - Math.abs(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
