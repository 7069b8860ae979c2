package app.ui.overlay;

import android.service.notification.StatusBarNotification;

/**
 * Callbacks for posted, removed and cleared status-bar notifications.
 */
public interface NotificationListener {
    void onNotificationPosted(StatusBarNotification sbn);
    void onNotificationRemoved(StatusBarNotification sbn);
    void onNotificationsCleared();
}
