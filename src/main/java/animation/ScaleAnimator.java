package animation;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Size;

/**
 * Colour change plus size change: the selected dot has the full radius and the others the radius
 * times the scale factor, so the dot being left shrinks while the dot being selected grows.
 * Reports a {@link Size} whose width is the radius of the dot being left and whose height is the
 * radius of the dot being selected.
 */
public class ScaleAnimator extends ColorAnimator {
    protected static final String ANIMATION_SCALE = "ANIMATION_SCALE";
    protected static final String ANIMATION_SCALE_REVERSE = "ANIMATION_SCALE_REVERSE";

    /**
     * The same object as ColorAnimator's value, so colours and radii are reported together.
     */
    private final Size value;

    public ScaleAnimator(AnimatorProvider.IndicatorListener listener) {
        this(listener, new Size());
    }

    private ScaleAnimator(AnimatorProvider.IndicatorListener listener, Size value) {
        super(listener, value);
        this.value = value;
    }

    public ScaleAnimator withScale(int selectedColor, int unselectedColor, int radius, float scaleFactor) {
        PropertyValuesHolder[] colors = createColorHolders(selectedColor, unselectedColor);
        // Radius 20 with factor 0.75 gives 15; the cast truncates, so 0.72 gives 14. The dot being
        // left then runs 20 to 15 and the one being selected 15 to 20.
        PropertyValuesHolder[] scales = createScaleHolders(radius, (int) (radius * scaleFactor));
        // The colours are given again because setValues drops any earlier holders.
        animator.setValues(colors[0], colors[1], scales[0], scales[1]);
        return this;
    }

    /**
     * The radius of the dot being left, then that of the dot being selected.
     */
    protected PropertyValuesHolder[] createScaleHolders(int radius, int scaledRadius) {
        // Keep this order: updateValue reads the first holder as width and the second as height.
        return new PropertyValuesHolder[]{
                PropertyValuesHolder.ofInt(ANIMATION_SCALE, radius, scaledRadius),
                PropertyValuesHolder.ofInt(ANIMATION_SCALE_REVERSE, scaledRadius, radius)};
    }

    @Override
    protected void updateValue(ValueAnimator animation) {
        super.updateValue(animation);
        value.setWidth((int) animation.getAnimatedValue(ANIMATION_SCALE));
        value.setHeight((int) animation.getAnimatedValue(ANIMATION_SCALE_REVERSE));
    }
}
