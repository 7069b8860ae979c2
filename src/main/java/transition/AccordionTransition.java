package transition;

import android.view.View;

/**
 * Pages fold away against the edge they leave by, like the bellows of an accordion.
 */
public class AccordionTransition extends BaseTransition {
    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? 0f : page.getWidth());
        // E.g. -0.25 gives width 0.75, folded against the left edge.
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
