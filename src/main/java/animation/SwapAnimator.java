package animation;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Pair;

/**
 * The selected dot and the dot at the next position trade places. Reports a {@link Pair}: first is
 * the coordinate of the selected dot, second that of the dot it swaps with.
 */
public class SwapAnimator extends BaseAnimation {
    private static final String ANIMATION_COORDINATE = "ANIMATION_COORDINATE";
    private static final String ANIMATION_COORDINATE_REVERSE = "ANIMATION_COORDINATE_REVERSE";

    /**
     * Reused on every frame, so a listener that keeps it sees it change.
     */
    private final Pair value = new Pair();

    public SwapAnimator(AnimatorProvider.IndicatorListener listener) {
        super(listener);
    }

    public SwapAnimator withCoordinates(int fromCoordinate, int toCoordinate) {
        // Both dots cross the same span at once. From 40 to 80, first runs 40 to 80 while second
        // runs 80 to 40, and they meet at 60 at half time.
        animator.setValues(PropertyValuesHolder.ofInt(ANIMATION_COORDINATE, fromCoordinate, toCoordinate),
                PropertyValuesHolder.ofInt(ANIMATION_COORDINATE_REVERSE, toCoordinate, fromCoordinate));
        return this;
    }

    @Override
    protected void onAnimationUpdate(ValueAnimator animation) {
        value.setFirst((int) animation.getAnimatedValue(ANIMATION_COORDINATE));
        value.setSecond((int) animation.getAnimatedValue(ANIMATION_COORDINATE_REVERSE));
        listener.onIndicatorUpdate(value);
    }
}
