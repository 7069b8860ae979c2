/*
 * Single mutable int usable as an AnimatedValue; it starts at zero.
 */
package geometry;

import animation.AnimatedValue;

public class Scalar implements AnimatedValue {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
