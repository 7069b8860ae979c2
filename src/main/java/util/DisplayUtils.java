package util;

import android.content.Context;

import common.DateFormatter;

/**
 * Density conversion for the overlay guides and hints; the work is DateFormatter's.
 */
public class DisplayUtils {

    /**
     * Rounding and the density used are DateFormatter.dpToPx's; change them there.
     */
    public static int dpToPx(Context context, float dp) {
        return DateFormatter.dpToPx(context, dp);
    }
}
