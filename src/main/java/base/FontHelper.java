package base;

import com.huyanh.base.dao.BaseTypeface;

/**
 * Font loading for the spans that TypefaceSpanFactory makes.
 */
public abstract class FontHelper {

    /**
     * Loads the chosen family's bold face before a span is made from it, so that the first span
     * does not read the assets while the text is laid out.
     */
    public static void prepare() {
        // Called only for its loading; the returned face is not needed here.
        BaseTypeface.getBold();
    }
}
