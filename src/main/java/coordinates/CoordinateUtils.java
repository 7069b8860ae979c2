package coordinates;

import options.IndicatorOptions;

/**
 * Places the page indicator's dots.
 */
public abstract class CoordinateUtils {

    /**
     * Centre of the dot at position, measured along the indicator from its start. With padding 4,
     * radius 6 and spacing 8, dot 0 is at 10 and dot 2 at 10 + 2 * (12 + 8) = 50.
     */
    public static int getCoordinate(IndicatorOptions options, int position) {
        int radius = options.getRadius();
        // Each earlier dot takes one diameter plus one spacing. The padding comes only before the
        // first dot.
        return options.getPadding() + radius + position * (radius * 2 + options.getSpacing());
    }
}
