package animation;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Pair;

/**
 * The selected dot stretches into a worm: in the first half its leading end reaches the next dot,
 * in the second half its trailing end catches up. Reports a {@link Pair}: first is the left end of
 * the worm, second the right end.
 */
public class WormAnimator extends BaseAnimation {
    private static final String ANIMATION_START = "ANIMATION_START";
    private static final String ANIMATION_END = "ANIMATION_END";

    private final Pair value;

    public WormAnimator(AnimatorProvider.IndicatorListener listener) {
        this(listener, new Pair());
    }

    /**
     * Subclasses pass their own Pair subtype so their extra values go out in the same object.
     */
    protected WormAnimator(AnimatorProvider.IndicatorListener listener, Pair value) {
        super(listener);
        this.value = value;
    }

    public WormAnimator withWorm(int fromCoordinate, int toCoordinate, int radius, boolean isRightSide) {
        animator.setValues(createWormHolders(fromCoordinate, toCoordinate, radius, isRightSide));
        return this;
    }

    /**
     * Same as duration(), but it returns WormAnimator so a chain can go on with withWorm.
     */
    public WormAnimator withDuration(long duration) {
        duration(duration);
        return this;
    }

    /**
     * Three even keyframes each: start, the middle of the stretch, end. Moving right, the right end
     * leads; moving left, the left end does.
     */
    protected PropertyValuesHolder[] createWormHolders(int fromCoordinate, int toCoordinate, int radius, boolean isRightSide) {
        int fromStart = fromCoordinate - radius;
        int fromEnd = fromCoordinate + radius;
        int toStart = toCoordinate - radius;
        int toEnd = toCoordinate + radius;
        PropertyValuesHolder start;
        PropertyValuesHolder end;
        // Moving right from 40 to 100 with radius 10, the right end runs 50, 110, 110 and the left
        // end 30, 30, 90. At half time the worm spans 30 to 110.
        if (isRightSide) {
            end = PropertyValuesHolder.ofInt(ANIMATION_END, fromEnd, toEnd, toEnd);
            start = PropertyValuesHolder.ofInt(ANIMATION_START, fromStart, fromStart, toStart);
        } else {
            // Moving left from 100 to 40, the left end leads with 90, 30, 30, while the right end
            // waits at 110 until half time, then goes to 50.
            start = PropertyValuesHolder.ofInt(ANIMATION_START, fromStart, toStart, toStart);
            end = PropertyValuesHolder.ofInt(ANIMATION_END, fromEnd, fromEnd, toEnd);
        }
        return new PropertyValuesHolder[]{start, end};
    }

    @Override
    protected void onAnimationUpdate(ValueAnimator animation) {
        updateValue(animation);
        listener.onIndicatorUpdate(value);
    }

    /**
     * Subclasses override this, calling super first, to add their values to the same object before
     * it is reported.
     */
    protected void updateValue(ValueAnimator animation) {
        value.setFirst((int) animation.getAnimatedValue(ANIMATION_START));
        value.setSecond((int) animation.getAnimatedValue(ANIMATION_END));
    }
}
