/*
 * Mutable holder for a width, a height and an x origin, usable as an AnimatedValue; all three
 * start at zero and are stored as given.
 */
package geometry;

import animation.AnimatedValue;

public class Bounds implements AnimatedValue {
    private int width, height, originX;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOriginX() {
        return originX;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

}
