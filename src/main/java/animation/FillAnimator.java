package animation;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Rect2;

/**
 * Unselected dots are rings of the stroke width and the selected dot is filled, a ring as wide as
 * its radius. The dot being left empties to a ring while the dot being selected fills up, and both
 * change colour. Reports a {@link Rect2}: left and top are the radius and ring width of the dot
 * being left, right and bottom those of the dot being selected.
 */
public class FillAnimator extends ColorAnimator {
    private static final String ANIMATION_STROKE = "ANIMATION_STROKE";
    private static final String ANIMATION_STROKE_REVERSE = "ANIMATION_STROKE_REVERSE";

    private final Rect2 value;
    /**
     * Kept because left and right stay at the radius on every frame. It must be set before the
     * values, as withFill does.
     */
    private int radius;

    public FillAnimator(AnimatorProvider.IndicatorListener listener) {
        this(listener, new Rect2());
    }

    private FillAnimator(AnimatorProvider.IndicatorListener listener, Rect2 value) {
        // The same Rect2 goes to ColorAnimator, so its colours land in the object reported here.
        super(listener, value);
        this.value = value;
    }

    public FillAnimator withFill(int selectedColor, int unselectedColor, int radius, int stroke) {
        this.radius = radius;
        PropertyValuesHolder[] colors = createColorHolders(selectedColor, unselectedColor);
        // The colour holders are given again because setValues drops any earlier ones.
        animator.setValues(colors[0], colors[1],
                PropertyValuesHolder.ofInt(ANIMATION_STROKE, radius, stroke),
                PropertyValuesHolder.ofInt(ANIMATION_STROKE_REVERSE, stroke, radius));
        return this;
    }

    @Override
    protected void updateValue(ValueAnimator animation) {
        super.updateValue(animation);
        value.setLeft(radius);
        value.setTop((int) animation.getAnimatedValue(ANIMATION_STROKE));
        value.setRight(radius);
        value.setBottom((int) animation.getAnimatedValue(ANIMATION_STROKE_REVERSE));
    }
}
