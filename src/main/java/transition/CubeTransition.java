package transition;

import android.view.View;

/**
 * Pages turn on their shared edge like the faces of a cube.
 */
public class CubeTransition extends BaseTransition {
    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        // The left page turns on its right edge and the right page on its left; ±1 is 90 degrees.
        page.setRotationY(90f * position);
    }
}
