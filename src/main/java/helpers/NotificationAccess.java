package helpers;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.launcher.util.NotificationListenerUtil;

/**
 * Notification access for the app's notification listener, which the lock screen and the
 * notification center read notifications through: whether the user granted it, and the system
 * screen where it is granted.
 */
public class NotificationAccess {

    private NotificationAccess() {
    }

    public static boolean isEnabled(Context context) {
        // Checks the package, not a listener class, so any enabled listener of this app counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isNotificationAccessEnabled(Context context) {
        return isEnabled(context);
    }

    /**
     * Opens the system's notification access screen, from an activity or from an overlay view,
     * with the help over it that shows what to turn on there.
     */
    public static void openSettings(Context context) {
        // Both names end here, so the system screen is opened in one place.
        NotificationListenerUtil.openNotificationListenerSettings(context);
    }

    public static void openNotificationAccessSettings(Context context) {
        openSettings(context);
    }

    /**
     * Asks the user for access by taking them to where it is granted.
     */
    public static void request(Context context) {
        // Returns at once. Whether access was granted is known only by calling isEnabled later,
        // for example on resume.
        openSettings(context);
    }
}
