package adapter;

import android.service.notification.StatusBarNotification;

/**
 * What NotificationAdapter reports from its rows to the panel that shows it.
 */
public interface NotificationActionListener {

    /**
     * The content of a row was tapped; its first notification is passed. The row is removed from
     * the list right after this call.
     */
    void onNotificationClick(StatusBarNotification sbn);

    /**
     * The options button of a row or group was tapped; the first notification is passed.
     */
    void onNotificationOptions(StatusBarNotification sbn);

    /**
     * A group is about to be expanded into its notifications.
     */
    void onGroupExpanded();
}
