package helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The languages offered in the language settings, as ISO 639 codes; the list shows them in this
 * order, English first.
 */
public class ContextUtils {
    /**
     * "in" is the code Java's Locale uses for Indonesian.
     */
    private static final String[] LANGUAGE_CODES = {
            "en", "ar", "de", "es", "fr", "hi", "in", "it", "ja", "ko", "pt", "ru", "th", "tr", "vi", "zh"
    };

    public static List<String> getLanguageCodes() {
        // A new list on every call, so callers may change it without touching the array.
        return new ArrayList<>(Arrays.asList(LANGUAGE_CODES));
    }
}
