package util;

import android.app.Activity;

import app.launcher.util.RateDialog;

/**
 * The rate prompt as the settings hub calls it; the prompt itself is RateDialog's.
 */
public class RateHelper {

    /**
     * Shows the rate prompt; force shows it whatever its schedule says.
     */
    public static void showRateDialog(Activity activity, boolean force) {
        // With force false, RateDialog may show nothing, and the caller cannot tell which
        // happened.
        RateDialog.showRateDialog(activity, force);
    }

    /**
     * Settings being on screen counts as the prompt having had its chance this session, so the
     * next one is not held back by the hour's wait (RateDialog.setRatingShown).
     */
    public static void setSettingsActive(boolean active) {
        RateDialog.setRatingShown(active);
    }
}
