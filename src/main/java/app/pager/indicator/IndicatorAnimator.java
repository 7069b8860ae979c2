/*
 * Builds and runs the indicator animation that matches the animation type in the shared options,
 * fetching each animator from an AnimatorProvider it owns. Both public entry points funnel into
 * createAnimator: reset plays the chosen animation on its own, while setProgress moves it to a
 * given fraction for swipe-driven updates. Each create method reads colors, positions, radius and
 * duration from the options at call time, so option changes take effect on the next reset or
 * setProgress. The last animator built is kept so that stopAnimation can end it.
 */
package app.pager.indicator;

import animation.AnimationType;
import animation.BaseAnimation;
import options.IndicatorOptions;
import options.Orientation;
import coordinates.CoordinateUtils;

/**
 * Wraps the animators that update the indicator view and creates the one that matches
 * the current animation type.
 */
public class IndicatorAnimator {

    /**
     * Read on every rebuild rather than copied, so callers must update it before calling reset or
     * setProgress.
     */
    private IndicatorOptions options;
    private AnimatorProvider.IndicatorListener listener;
    private AnimatorProvider animatorProvider;
    private BaseAnimation animator;
    /**
     * Decides between moving the animator to a fixed progress and starting it; setProgress sets it
     * to true and reset sets it to false.
     */
    private boolean interactive;
    /**
     * Fraction handed to the animator when interactive; reset sets it back to 0.
     */
    private float progress;

    public IndicatorAnimator(IndicatorOptions options,
                             AnimatorProvider.IndicatorListener listener) {
        this.animatorProvider = new AnimatorProvider(listener);
        this.listener = listener;
        this.options = options;
    }

    /**
     * For NONE no animator is built and the listener is told null, while the previously stored
     * animator stays in place; a type without a case here does nothing at all.
     */
    private void createAnimator() {
        AnimationType animationType = options.getAnimationType();
        switch (animationType) {
            case NONE:
                listener.onIndicatorUpdate(null);
                break;
            case COLOR:
                createColorAnimation();
                break;
            case SCALE:
                createScaleAnimation();
                break;
            case WORM:
                createWormAnimation();
                break;
            case SLIDE:
                createSlideAnimation();
                break;
            case FILL:
                createFillAnimation();
                break;
            case THIN_WORM:
                createThinWormAnimation();
                break;
            case DROP:
                createDropAnimation();
                break;
            case SWAP:
                createSwapAnimation();
                break;
            case SCALE_DOWN:
                createScaleDownAnimation();
                break;
            default:
                break;
        }
    }

    private void createColorAnimation() {
        int unselectedColor = options.getUnselectedColor();
        int selectedColor = options.getSelectedColor();
        long duration = options.getAnimationDuration();

        // The selected color is passed before the unselected one; the fill and scale builders
        // below use the same order.
        BaseAnimation animator = animatorProvider
                .getColorAnimation()
                .withColors(selectedColor, unselectedColor)
                .duration(duration);

        // Interactive mode sets the animator to the stored fraction instead of playing it, so each
        // setProgress call repositions it; otherwise start plays it over the configured duration.
        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        // Stored so that stopAnimation ends the most recent animation.
        this.animator = animator;
    }

    private void createDropAnimation() {
        // During a swipe the animation runs from the current selection to the position being
        // selected; otherwise it runs from the previous selection to the current one. The slide,
        // swap and both worm builders pick their two positions the same way.
        int selectedItem = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int nextItem = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int selectedCoordinate = CoordinateUtils.getCoordinate(options, selectedItem);
        int nextCoordinate = CoordinateUtils.getCoordinate(options, nextItem);

        int height = options.getHeight();

        // For any orientation other than horizontal, the width takes the place of the height in
        // the drop geometry below.
        if (options.getOrientation() != Orientation.HORIZONTAL) {
            height = options.getWidth();
        }

        int radius = options.getRadius();
        long duration = options.getAnimationDuration();

        // The two derived arguments come from the radius and the chosen height or width. With
        // radius 6 and height 20 they are 6*3+20 = 38 and 6+20 = 26, followed by the radius
        // itself.
        BaseAnimation animator = animatorProvider.getDropAnimation()
                .withDuration(duration)
                .withDrop(selectedCoordinate, nextCoordinate, radius * 3 + height, radius + height, radius);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    private void createFillAnimation() {
        int unselectedColor = options.getUnselectedColor();
        int selectedColor = options.getSelectedColor();
        int radius = options.getRadius();
        int stroke = options.getStroke();
        long duration = options.getAnimationDuration();

        BaseAnimation animator = animatorProvider.getFillAnimation()
                .withFill(selectedColor, unselectedColor, radius, stroke)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    private void createScaleAnimation() {
        int unselectedColor = options.getUnselectedColor();
        int selectedColor = options.getSelectedColor();
        int radius = options.getRadius();
        // Scale and scale-down take identical arguments; only the animator fetched from the
        // provider differs.
        float scaleFactor = options.getScaleFactor();
        long duration = options.getAnimationDuration();

        BaseAnimation animator = animatorProvider.getScaleAnimation()
                .withScale(selectedColor, unselectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    private void createScaleDownAnimation() {
        int unselectedColor = options.getUnselectedColor();
        int selectedColor = options.getSelectedColor();
        int radius = options.getRadius();
        float scaleFactor = options.getScaleFactor();
        long duration = options.getAnimationDuration();

        BaseAnimation animator = animatorProvider.getScaleDownAnimation()
                .withScale(selectedColor, unselectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    private void createSlideAnimation() {
        int selectedItem = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int nextItem = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int selectedCoordinate = CoordinateUtils.getCoordinate(options, selectedItem);
        int nextCoordinate = CoordinateUtils.getCoordinate(options, nextItem);
        long duration = options.getAnimationDuration();

        BaseAnimation animator = animatorProvider.getSlideAnimation()
                .withCoordinates(selectedCoordinate, nextCoordinate)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    private void createSwapAnimation() {
        int selectedItem = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int nextItem = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int selectedCoordinate = CoordinateUtils.getCoordinate(options, selectedItem);
        int nextCoordinate = CoordinateUtils.getCoordinate(options, nextItem);

        long duration = options.getAnimationDuration();

        BaseAnimation animator = animatorProvider.getSwapAnimation()
                .withCoordinates(selectedCoordinate, nextCoordinate)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    private void createThinWormAnimation() {
        int selectedItem = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int nextItem = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int selectedCoordinate = CoordinateUtils.getCoordinate(options, selectedItem);
        int nextCoordinate = CoordinateUtils.getCoordinate(options, nextItem);

        // True only when the target position lies past the starting one. Moving from 2 to 5 gives
        // true, while moving from 5 to 2, or staying on the same position, gives false.
        boolean isRightSide = nextItem > selectedItem;
        int radius = options.getRadius();
        long duration = options.getAnimationDuration();

        BaseAnimation animator = animatorProvider.getThinWormAnimation()
                .withWorm(selectedCoordinate, nextCoordinate, radius, isRightSide)
                .withDuration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    private void createWormAnimation() {
        int selectedItem = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int nextItem = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int selectedCoordinate = CoordinateUtils.getCoordinate(options, selectedItem);
        int nextCoordinate = CoordinateUtils.getCoordinate(options, nextItem);

        // Same direction rule as the thin worm: equal positions count as not moving right.
        boolean isRightSide = nextItem > selectedItem;
        int radius = options.getRadius();
        long duration = options.getAnimationDuration();

        BaseAnimation animator = animatorProvider.getWormAnimation()
                .withWorm(selectedCoordinate, nextCoordinate, radius, isRightSide)
                .withDuration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }

        this.animator = animator;
    }

    /**
     * Clears the interactive state first, so createAnimator starts the animation instead of
     * applying a stale progress.
     */
    public void reset() {
        interactive = false;
        progress = 0.0f;
        createAnimator();
    }

    /**
     * Ends only the animator built most recently; nothing happens if none has been built yet.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.end();
        }
    }

    /**
     * Create or get the animator that handles indicator animation depending on the current
     * indicator type. We create the specified animation and set it to interactive
     * depending on {@link #interactive}.
     *
     * @param progress The current progress percentage
     */
    public void setProgress(float progress) {
        // Both fields must be set before createAnimator, because every create method reads them to
        // choose between progress and start.
        interactive = true;
        this.progress = progress;
        createAnimator();
    }
}
