package app.resources;

import com.launcher.launcher2022.R;

/**
 * The attribute sets that the app's custom views read from their layouts. Each view reads its
 * values by index, so the attributes of each set are declared in res/values/attrs.xml in the
 * order given here.
 */
public abstract class StyleableIds {
    /**
     * KeyBoardPIN: 0 the accent colour of the dots.
     */
    public static final int[] keyBoardPin = R.styleable.KeyBoardPIN;

    /**
     * PagerIndicator: 0 whether the row always shows and acts as a scrubber.
     */
    public static final int[] pagerIndicatorAttrs = R.styleable.PagerIndicator;

    /**
     * PagerIndicatorWeather: declared for its layouts; the view reads none of it.
     */
    public static final int[] attrIds135 = R.styleable.PagerIndicatorWeather;

    /**
     * PagerIndicatorNormal: 0 the height in dp, 1 the colour of the other dots, 2 the spacing in
     * dp, 3 the colour of the current dot.
     */
    public static final int[] attrIds136 = R.styleable.PagerIndicatorNormal;
}
