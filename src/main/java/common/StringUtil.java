package common;

/**
 * Text matching for the app-lock search; the work is DateFormatter.normalize's.
 */
public class StringUtil {

    /**
     * The text without accents, lower-cased when lowerCase, without surrounding blanks when trim.
     */
    public static String normalize(String text, boolean lowerCase, boolean trim) {
        // Both this and TextHelper.normalize call DateFormatter.normalize, so both normalize text
        // the same way.
        return DateFormatter.normalize(text, lowerCase, trim);
    }
}
