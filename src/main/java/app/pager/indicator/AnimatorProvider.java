/*
 * Creates each indicator animator lazily and keeps it for reuse, passing every animator the single
 * listener given at construction. Each getter builds its animator on the first call and returns
 * that same object afterwards. Settings a caller applies to a returned animator therefore stay on
 * it until they are set again. IndicatorAnimator owns one provider and calls the getter that
 * matches the configured animation type each time it rebuilds an animation.
 */
package app.pager.indicator;

import animation.AnimatedValue;
import animation.ColorAnimator;
import animation.DropAnimator;
import animation.FillAnimator;
import animation.ScaleAnimator;
import animation.ScaleDownAnimator;
import animation.SlideAnimator;
import animation.SwapAnimator;
import animation.ThinWormAnimator;
import animation.WormAnimator;

/**
 * Class that contains instances of the Animator classes that provide the indicator view
 * redrawing/updating
 */
public class AnimatorProvider {

    private ColorAnimator colorAnimation;
    private DropAnimator dropAnimation;
    private FillAnimator fillAnimation;
    private ScaleAnimator scaleAnimation;
    private ScaleDownAnimator scaleDownAnimation;
    private SlideAnimator slideAnimation;
    private SwapAnimator swapAnimation;
    private ThinWormAnimator thinWormAnimation;
    private WormAnimator wormAnimation;
    /**
     * Set only by the constructor, so every animator created here reports to the same listener; if
     * it is null, each animator is given null.
     */
    private IndicatorListener listener;

    /**
     * Construct the animator provider with the given indicator listener
     *
     * @param listener The indicator listener which updates views on animations updated.
     */
    public AnimatorProvider(IndicatorListener listener) {
        this.listener = listener;

    }

    /**
     * The null check means a second call returns the first instance, so a ColorAnimator configured
     * earlier comes back with its previous colors and duration until they are overwritten. Every
     * getter below follows the same pattern.
     */
    public ColorAnimator getColorAnimation() {
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimator(listener);
        }

        return colorAnimation;
    }

    public DropAnimator getDropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new DropAnimator(listener);
        }

        return dropAnimation;
    }

    public FillAnimator getFillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new FillAnimator(listener);
        }

        return fillAnimation;
    }

    public ScaleAnimator getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimator(listener);
        }

        return scaleAnimation;
    }

    public ScaleDownAnimator getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleDownAnimator(listener);
        }

        return scaleDownAnimation;
    }

    public SlideAnimator getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimator(listener);
        }

        return slideAnimation;
    }

    public SwapAnimator getSwapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new SwapAnimator(listener);
        }

        return swapAnimation;
    }

    public ThinWormAnimator getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new ThinWormAnimator(listener);
        }

        return thinWormAnimation;
    }

    public WormAnimator getWormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new WormAnimator(listener);
        }

        return wormAnimation;
    }

    /**
     * Receives the values the animators report; IndicatorAnimator also calls it directly with null
     * when the animation type is NONE.
     */
    public interface IndicatorListener {
        void onIndicatorUpdate(AnimatedValue value);
    }
}
