package geometry;

import animation.AnimatedValue;

/**
 * The two colours of a page indicator animation: color for the dot being left, colorReverse for
 * the dot being selected. Both start at 0 and are unchecked; values that also change a size
 * extend this class.
 */
public class Shape implements AnimatedValue {
    /**
     * Both start at 0, which as an ARGB colour is fully transparent, until set.
     */
    private int color, colorReverse;

    public int getColor() {
        return color;
    }

    public int getColorReverse() {
        return colorReverse;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorReverse(int colorReverse) {
        this.colorReverse = colorReverse;
    }
}
