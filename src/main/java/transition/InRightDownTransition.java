package transition;

import android.view.View;

/**
 * Pages swing on a point below their bottom edge: they leave and arrive tilted, their tops
 * leaning the way they move.
 */
public class InRightDownTransition extends BaseTransition {
    private static final float MAX_ROTATION = 15f;

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotY(page.getHeight());
        // Positive is clockwise. The right page is turned 15 degrees at 1 and 7.5 at 0.5.
        page.setRotation(MAX_ROTATION * position);
    }
}
