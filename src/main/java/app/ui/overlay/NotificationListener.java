package app.ui.overlay;

import android.service.notification.StatusBarNotification;

/**
 * Callbacks of the lock screen's notification stack: one opened (and removed), all cleared, or the
 * notification settings of one asked for.
 */
public interface NotificationListener {
    void onOpenSettings(StatusBarNotification sbn);
    void onNotificationRemoved(StatusBarNotification sbn);
    void onNotificationsCleared();
}
