/*
 * Mutable width and height extending Shape; both ints start at zero and any value is stored.
 */
package geometry;

public class Size extends Shape {
    private int width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
