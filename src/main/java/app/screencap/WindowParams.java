package app.screencap;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window layout settings shared by the overlay windows.
 */
public final class WindowParams {

    /**
     * Static helpers only; there are no instances.
     */
    private WindowParams() {
    }

    /**
     * Sets how the window lays out around a display cutout, one of the
     * LAYOUT_IN_DISPLAY_CUTOUT_MODE_ values (1 is SHORT_EDGES). The field exists from API 28;
     * older releases keep their default.
     */
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // The field does not exist before API 28, so writing it there would fail at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = mode;
        }
    }
}
