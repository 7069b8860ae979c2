package animation;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Bounds;

/**
 * The selected dot leaves the row, moves across above it and drops onto the next dot, shrinking
 * on the way up and growing back on the way down. Reports a {@link Bounds}: originX is the dot's
 * coordinate along the row, height its coordinate across the row, width its radius.
 */
public class DropAnimator extends BaseAnimation {
    private static final String ANIMATION_COORDINATE = "ANIMATION_COORDINATE";
    private static final String ANIMATION_HEIGHT = "ANIMATION_HEIGHT";
    private static final String ANIMATION_RADIUS = "ANIMATION_RADIUS";

    private final Bounds value = new Bounds();

    public DropAnimator(AnimatorProvider.IndicatorListener listener) {
        super(listener);
    }

    /**
     * Same as duration(), but it returns DropAnimator so a chain can go on with withDrop.
     */
    public DropAnimator withDuration(long duration) {
        duration(duration);
        return this;
    }

    /**
     * The height goes from heightStart to heightEnd at half time and back; the radius halves at
     * the same moment.
     */
    public DropAnimator withDrop(int fromCoordinate, int toCoordinate, int heightStart, int heightEnd, int radius) {
        // Each three-keyframe holder turns at half time, while the coordinate runs straight
        // across. With heightStart 40, heightEnd 10 and radius 12, the dot is at height 10 with
        // radius 6 at half time, then back at 40 and 12.
        animator.setValues(PropertyValuesHolder.ofInt(ANIMATION_COORDINATE, fromCoordinate, toCoordinate),
                PropertyValuesHolder.ofInt(ANIMATION_HEIGHT, heightStart, heightEnd, heightStart),
                PropertyValuesHolder.ofInt(ANIMATION_RADIUS, radius, radius / 2, radius));
        return this;
    }

    @Override
    protected void onAnimationUpdate(ValueAnimator animation) {
        value.setOriginX((int) animation.getAnimatedValue(ANIMATION_COORDINATE));
        value.setHeight((int) animation.getAnimatedValue(ANIMATION_HEIGHT));
        value.setWidth((int) animation.getAnimatedValue(ANIMATION_RADIUS));
        listener.onIndicatorUpdate(value);
    }
}
