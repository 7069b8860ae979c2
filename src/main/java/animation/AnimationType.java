package animation;

/**
 * How the page indicator moves from one selected dot to the next. NONE switches without an
 * animation.
 */
public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    /**
     * SCALE_DOWN turns SCALE around: the selected dot is the small one.
     */
    SCALE_DOWN
}
