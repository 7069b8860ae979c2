package transition;

import android.view.View;

/**
 * Pages swing on a point above their top edge: they leave and arrive tilted, their bottoms
 * leaning the way they move.
 */
public class InRightUpTransition extends BaseTransition {
    private static final float MAX_ROTATION = 15f;

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotY(0f);
        // Negated so that, with the pivot at the top, the bottom swings the way the page moves; 15
        // degrees at ±1.
        page.setRotation(-MAX_ROTATION * position);
    }
}
