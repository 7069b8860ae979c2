package animation;

import android.animation.PropertyValuesHolder;

import app.pager.indicator.AnimatorProvider;

/**
 * The scale animation turned around: the selected dot is the small one, so the dot being left
 * grows back to the full radius while the dot being selected shrinks.
 */
public class ScaleDownAnimator extends ScaleAnimator {

    public ScaleDownAnimator(AnimatorProvider.IndicatorListener listener) {
        super(listener);
    }

    @Override
    protected PropertyValuesHolder[] createScaleHolders(int radius, int scaledRadius) {
        // Same keys with the ends swapped, so the inherited updateValue needs no change.
        return new PropertyValuesHolder[]{
                PropertyValuesHolder.ofInt(ANIMATION_SCALE, scaledRadius, radius),
                PropertyValuesHolder.ofInt(ANIMATION_SCALE_REVERSE, radius, scaledRadius)};
    }
}
