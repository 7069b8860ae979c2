/*
 * Mutable holder of two ints, first and second, usable as an AnimatedValue; both start at zero and
 * take any value.
 */
package geometry;

import animation.AnimatedValue;

public class Pair implements AnimatedValue {
    private int first, second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
