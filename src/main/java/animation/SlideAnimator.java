package animation;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Scalar;

/**
 * The selected dot slides from its coordinate to the next one. Reports a {@link Scalar} holding
 * the coordinate of the moving dot.
 */
public class SlideAnimator extends BaseAnimation {
    private static final String ANIMATION_COORDINATE = "ANIMATION_COORDINATE";

    /**
     * One object is reused on every frame. Listeners should read it, not keep it.
     */
    private final Scalar value = new Scalar();

    public SlideAnimator(AnimatorProvider.IndicatorListener listener) {
        super(listener);
    }

    public SlideAnimator withCoordinates(int fromCoordinate, int toCoordinate) {
        // Until this is called, start and progress do nothing because there are no values.
        animator.setValues(PropertyValuesHolder.ofInt(ANIMATION_COORDINATE, fromCoordinate, toCoordinate));
        return this;
    }

    @Override
    protected void onAnimationUpdate(ValueAnimator animation) {
        value.setValue((int) animation.getAnimatedValue(ANIMATION_COORDINATE));
        listener.onIndicatorUpdate(value);
    }
}
