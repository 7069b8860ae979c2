package helper;

import android.content.Context;

import common.DateFormatter;

/**
 * Small helpers of the font and desktop settings; the work is DateFormatter's.
 */
public class BaseUtils {

    public static void openUrl(Context context, String url) {
        DateFormatter.openUrl(context, url);
    }

    public static int dpToPx(Context context, float dp) {
        // Delegates, so results match DateFormatter.dpToPx elsewhere in the app.
        return DateFormatter.dpToPx(context, dp);
    }
}
