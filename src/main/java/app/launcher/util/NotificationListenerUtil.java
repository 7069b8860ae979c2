/*
 * Checks and requests notification listener access for this app, using the platform secure setting
 * and its settings screen.
 */
package app.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import app.ui.overlay.PermissionHelpView;

public abstract class NotificationListenerUtil {

    public static boolean isNotificationListenerEnabled(Context context) {
        try {
            String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            // This is a substring match of the package name within the enabled listener list. An
            // empty or missing setting, or any exception, gives false.
            return !TextUtils.isEmpty(enabledListeners) && enabledListeners.contains(context.getPackageName());
        } catch (Exception ignore) {
        }
        return false;
    }

    public static void openNotificationListenerSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The help overlay is shown and the screen started only when a settings screen
            // resolves. NEW_TASK is added because the application context is not an activity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                PermissionHelpView permissionHelpView = new PermissionHelpView(context);
                permissionHelpView.show();
                context.getApplicationContext().startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
