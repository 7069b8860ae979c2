package transition;

import android.view.View;

/**
 * Pages turn away about their vertical centre line as they slide.
 */
public class RotateTransition extends BaseTransition {
    private static final float MAX_ROTATION = 30f;

    @Override
    protected void onTransform(View page, float position) {
        // Turns up to 30 degrees about the vertical axis at ±1; 0.5 gives 15.
        page.setRotationY(-MAX_ROTATION * position);
    }
}
