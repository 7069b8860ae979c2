package options;

import android.graphics.Color;

import animation.AnimationType;

/**
 * What the page indicator animator reads about the indicator: its dots, colours, size, the
 * animation to play and the positions involved. Sizes are in pixels and durations in milliseconds.
 */
public class IndicatorOptions {
    /**
     * The defaults are pixels, so a dot of radius 6 is 12 px across.
     */
    private int radius = 6;
    private int stroke = 2;
    private int padding = 4;
    private int spacing = 8;
    private int width;
    private int height;
    /**
     * With 0.7, an unselected dot is drawn at 70 percent of the selected dot's size in the scale
     * animations.
     */
    private float scaleFactor = 0.7f;
    private int selectedColor = Color.WHITE;
    /**
     * White at alpha 77 of 255, which is about 30 percent opaque.
     */
    private int unselectedColor = Color.argb(77, 255, 255, 255);
    private long animationDuration = 350;
    /**
     * With NONE by default, the indicator changes dots without animating.
     */
    private AnimationType animationType = AnimationType.NONE;
    private Orientation orientation = Orientation.HORIZONTAL;
    private boolean interactiveAnimation;
    /**
     * These three are page indexes, and selectingPosition matters only while
     * isInteractiveAnimation is true.
     */
    private int selectedPosition;
    private int selectingPosition;
    private int lastSelectedPosition;

    /**
     * Radius of a dot.
     */
    public int getRadius() {
        return radius;
    }

    /**
     * Width of the ring an unselected dot is drawn as in the fill animation.
     */
    public int getStroke() {
        return stroke;
    }

    /**
     * Space before the first dot, along the indicator.
     */
    public int getPadding() {
        return padding;
    }

    /**
     * Space between two neighbouring dots.
     */
    public int getSpacing() {
        return spacing;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Size of an unselected dot relative to the selected one in the scale animations.
     */
    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * True while the animation follows a swipe instead of playing on its own.
     */
    public boolean isInteractiveAnimation() {
        return interactiveAnimation;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The position a swipe in progress is moving towards.
     */
    public int getSelectingPosition() {
        return selectingPosition;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }
}
