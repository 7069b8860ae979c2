/*
 * Mutable rectangle given by four int edges, extending Shape; all start at zero, and the setters
 * do not require right ≥ left or bottom ≥ top.
 */
package geometry;

public class Rect2 extends Shape {
    private int left, top, right, bottom;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
