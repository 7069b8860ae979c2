package options;

/**
 * Direction in which the page indicator lines up its dots.
 */
public enum Orientation {
    /**
     * HORIZONTAL puts the dots side by side in a row; VERTICAL stacks them in a column.
     */
    HORIZONTAL,
    VERTICAL
}
