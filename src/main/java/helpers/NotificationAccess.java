package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import common.Logger;

/**
 * Notification access for the app's notification listener, which the lock screen and the
 * notification center read notifications through: whether the user granted it, and the system
 * screen where it is granted.
 */
public class NotificationAccess {

    private NotificationAccess() {
    }

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isNotificationAccessEnabled(Context context) {
        return isEnabled(context);
    }

    /**
     * Opens the system's notification access screen, from an activity or from an overlay view.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error("open notification access settings", e);
        }
    }

    public static void openNotificationAccessSettings(Context context) {
        openSettings(context);
    }

    /**
     * Asks the user for access by taking them to where it is granted.
     */
    public static void request(Context context) {
        openSettings(context);
    }
}
