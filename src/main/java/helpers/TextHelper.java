package helpers;

import common.DateFormatter;

/**
 * Text helpers of the App model: the search form of a label and the label as shown.
 */
public class TextHelper {

    /**
     * The text without accents, lower-cased when lowerCase, without surrounding blanks when trim
     * (DateFormatter.normalize).
     */
    public static String normalize(String text, boolean lowerCase, boolean trim) {
        return DateFormatter.normalize(text, lowerCase, trim);
    }

    /**
     * An app's label as the launcher shows it: on one line, with runs of blanks (line breaks and
     * no-break spaces included) made one space, and no blanks around it.
     */
    public static String formatLabel(String label) {
        if (label == null) {
            return "";
        }
        return label.replaceAll("[\\s\\u00A0]+", " ").trim();
    }
}
