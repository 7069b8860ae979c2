/*
 * Pair with an extra int length, zero until set.
 */
package geometry;

public class Extent extends Pair{
    private int length;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
