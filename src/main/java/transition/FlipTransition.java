package transition;

import android.view.View;

/**
 * Pages turn over in place like a card: the old one until it is edge on, then the new one.
 */
public class FlipTransition extends BaseTransition {
    @Override
    protected void onTransform(View page, float position) {
        // Cancels the slide so both pages turn in the same place; ±0.5 is 90 degrees, edge on.
        page.setTranslationX(page.getWidth() * -position);
        page.setRotationY(180f * position);
        // Past edge on, a page shows its back, so only the page nearer to the front is drawn.
        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
