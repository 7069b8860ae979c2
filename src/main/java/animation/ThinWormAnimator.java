package animation;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Extent;

/**
 * The worm animation with a worm that thins to half the dot's height at full stretch. Reports an
 * {@link Extent}: the two ends as in the worm, and length, the worm's height.
 */
public class ThinWormAnimator extends WormAnimator {
    private static final String ANIMATION_HEIGHT = "ANIMATION_HEIGHT";

    private final Extent value;

    public ThinWormAnimator(AnimatorProvider.IndicatorListener listener) {
        this(listener, new Extent());
    }

    private ThinWormAnimator(AnimatorProvider.IndicatorListener listener, Extent value) {
        super(listener, value);
        this.value = value;
    }

    @Override
    protected PropertyValuesHolder[] createWormHolders(int fromCoordinate, int toCoordinate, int radius, boolean isRightSide) {
        // The ends come from the worm itself, so both animations move the same way.
        PropertyValuesHolder[] ends = super.createWormHolders(fromCoordinate, toCoordinate, radius, isRightSide);
        int diameter = radius * 2;
        // Keeps the ends and adds the height. Radius 8 gives 16, then 8, then 16, thinnest at half
        // time when the worm is stretched furthest.
        return new PropertyValuesHolder[]{ends[0], ends[1],
                PropertyValuesHolder.ofInt(ANIMATION_HEIGHT, diameter, radius, diameter)};
    }

    @Override
    protected void updateValue(ValueAnimator animation) {
        // super fills first and second of this same Extent before the height is added.
        super.updateValue(animation);
        value.setLength((int) animation.getAnimatedValue(ANIMATION_HEIGHT));
    }
}
