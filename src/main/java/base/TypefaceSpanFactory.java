package base;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Spans that draw text in one of the app's typefaces.
 */
public abstract class TypefaceSpanFactory {

    /**
     * A span drawing its text in typeface. Spans built from a Typeface exist from API 28; callers
     * on older versions keep the text's own typeface.
     */
    public static TypefaceSpan createSpan(Typeface typeface) {
        // TypefaceSpan(Typeface) exists only from API 28, so callers check the version before
        // calling this.
        return new TypefaceSpan(typeface);
    }
}
