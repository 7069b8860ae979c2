package animation;

/**
 * A value that a page indicator animation produces on each frame (a position, a pair of
 * coordinates, a size or a shape); listeners read it through its own type.
 */
public interface AnimatedValue {
}
