/*
 * Holds one integer identifier as a compile-time constant for other code.
 */
package app.core;

public abstract class ExtraIds {
    public static final int extraId = 2132082695;
}
