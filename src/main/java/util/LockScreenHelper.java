package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrefen.openlauncher.service.OverlayService;

import app.launcher.util.AppSettings;

/**
 * Keeps the launcher's lock screen up while the screen is off. The Application calls show on
 * each minute tick when the lock screen is not showing; if the screen is off and the lock screen
 * is enabled, it is added again (on the main thread, since it is a window).
 */
public class LockScreenHelper {

    public static void show(Context context) {
        if (!AppSettings.getInstance().isLockScreenEnabled()) {
            return;
        }
        // With no service there is nothing to add to; with the screen on, nothing is forced.
        if (OverlayService.overlayService == null || OverlayService.isScreenOn(context)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked again on the main thread, since the service may stop between the post and
            // the run.
            if (OverlayService.overlayService != null) {
                OverlayService.overlayService.addLockScreen();
            }
        });
    }
}
