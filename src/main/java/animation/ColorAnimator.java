/*
 * Builds two ARGB integer holders that run in opposite directions. On every animator frame it
 * copies both colours into one Shape and hands that Shape to the listener. Subclasses reuse the
 * holders through createColorHolders, the Shape through the protected constructor, and the copying
 * through updateValue. withColors must set the values before start or progress do anything.
 */
package animation;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.pager.indicator.AnimatorProvider;
import geometry.Shape;

/**
 * The dot being left fades from the selected to the unselected colour while the dot being
 * selected does the opposite. Reports a {@link Shape}.
 */
public class ColorAnimator extends BaseAnimation {
    protected static final String ANIMATION_COLOR = "ANIMATION_COLOR";
    protected static final String ANIMATION_COLOR_REVERSE = "ANIMATION_COLOR_REVERSE";

    private final Shape value;

    public ColorAnimator(AnimatorProvider.IndicatorListener listener) {
        this(listener, new Shape());
    }

    /**
     * Subclasses pass their own subtype of Shape, so the colours and their own values land in the
     * one object that is reported.
     */
    protected ColorAnimator(AnimatorProvider.IndicatorListener listener, Shape value) {
        super(listener);
        this.value = value;
    }

    public ColorAnimator withColors(int selectedColor, int unselectedColor) {
        animator.setValues(createColorHolders(selectedColor, unselectedColor));
        return this;
    }

    protected static PropertyValuesHolder[] createColorHolders(int selectedColor, int unselectedColor) {
        PropertyValuesHolder color = PropertyValuesHolder.ofInt(ANIMATION_COLOR, selectedColor, unselectedColor);
        // ArgbEvaluator blends each colour channel separately; without it the packed ints would be
        // interpolated as one number.
        color.setEvaluator(new ArgbEvaluator());
        PropertyValuesHolder colorReverse = PropertyValuesHolder.ofInt(ANIMATION_COLOR_REVERSE, unselectedColor, selectedColor);
        colorReverse.setEvaluator(new ArgbEvaluator());
        return new PropertyValuesHolder[]{color, colorReverse};
    }

    @Override
    protected void onAnimationUpdate(ValueAnimator animation) {
        updateValue(animation);
        listener.onIndicatorUpdate(value);
    }

    /**
     * Copies the colours of the current frame; subclasses add their own values.
     */
    protected void updateValue(ValueAnimator animation) {
        // The casts hold because both holders are built with ofInt.
        value.setColor((int) animation.getAnimatedValue(ANIMATION_COLOR));
        value.setColorReverse((int) animation.getAnimatedValue(ANIMATION_COLOR_REVERSE));
    }
}
