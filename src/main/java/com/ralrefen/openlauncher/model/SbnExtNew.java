package com.ralrefen.openlauncher.model;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

import app.core.BaseApplication;

/**
 * One entry of the notification list: a single notification, a group of one package's
 * notifications, the title row of an expanded group, or the marker before older notifications.
 * The notifications are kept newest first, as the adapter adds them, so the first one speaks for
 * the entry.
 */
public class SbnExtNew {

    /**
     * The ordinals are the adapter's view types.
     */
    public enum ITEM_TYPE {NOTIFICATION, GROUP, TITLE_GROUP, TITLE_OLD}

    /**
     * Not final, because addSbn turns a NOTIFICATION entry into a GROUP.
     */
    private ITEM_TYPE type;
    /**
     * Stays "" for entries without a package, such as TITLE_OLD.
     */
    private String packageName = "";
    /**
     * Kept newest first. Index 0 supplies the title, text, time and small icon.
     */
    private final ArrayList<StatusBarNotification> list = new ArrayList<>();
    /**
     * Both icons are loaded lazily, on first request.
     */
    private Drawable icon;
    private Drawable iconSmall;

    /**
     * An entry holding one notification.
     */
    public SbnExtNew(StatusBarNotification sbn) {
        this.type = ITEM_TYPE.NOTIFICATION;
        this.packageName = sbn.getPackageName();
        this.list.add(sbn);
    }

    /**
     * An empty entry of the given type; notifications are added with addSbn.
     */
    public SbnExtNew(ITEM_TYPE type) {
        this.type = type;
    }

    /**
     * An empty entry of the given type for one package, such as the title row of a group.
     */
    public SbnExtNew(ITEM_TYPE type, String packageName) {
        this.type = type;
        this.packageName = packageName;
    }

    /**
     * Adds a notification to this entry. A notification entry that holds more than one becomes a
     * group, which shows collapsed and expands into its notifications.
     */
    public void addSbn(StatusBarNotification sbn) {
        // The first notification added fixes the package. Later ones do not change it, even from
        // another package.
        if (list.isEmpty()) {
            packageName = sbn.getPackageName();
        }
        // Appended at the end, so newest-first order depends on the caller adding notifications in
        // that order.
        list.add(sbn);
        // Only NOTIFICATION is promoted. For example, a second notification makes a GROUP, while
        // TITLE_GROUP and TITLE_OLD keep their type.
        if (type == ITEM_TYPE.NOTIFICATION && list.size() > 1) {
            type = ITEM_TYPE.GROUP;
        }
    }

    public ITEM_TYPE getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the live list, so changes made through it change this entry.
     */
    public ArrayList<StatusBarNotification> getList() {
        return list;
    }

    /**
     * One notification entry per notification of this entry, in the same order; a group expands
     * into these.
     */
    public ArrayList<SbnExtNew> getListSbnExtNew() {
        ArrayList<SbnExtNew> entries = new ArrayList<>();
        for (StatusBarNotification sbn : list) {
            // Each new entry is a NOTIFICATION holding the same StatusBarNotification object, not
            // a copy.
            entries.add(new SbnExtNew(sbn));
        }
        return entries;
    }

    /**
     * Post time of the newest notification, 0 for an entry without notifications.
     */
    public long getPostTime() {
        // An entry without notifications gives 0, so it sorts as the oldest by post time.
        return list.isEmpty() ? 0 : list.get(0).getPostTime();
    }

    private Bundle getExtras() {
        // Covers both an empty entry and a notification object that is missing.
        if (list.isEmpty() || list.get(0).getNotification() == null) {
            return null;
        }
        return list.get(0).getNotification().extras;
    }

    /**
     * The newest notification's title, or its big title when the title is empty.
     */
    public String getTitle() {
        Bundle extras = getExtras();
        if (extras == null) {
            return "";
        }
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        // A missing title and an empty title both fall back to the big title.
        if (title == null || title.length() == 0) {
            title = extras.getCharSequence(Notification.EXTRA_TITLE_BIG);
        }
        return title == null ? "" : title.toString();
    }

    /**
     * The newest notification's text, or its big text when the text is empty.
     */
    public String getMsg() {
        Bundle extras = getExtras();
        if (extras == null) {
            return "";
        }
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (text == null || text.length() == 0) {
            text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        }
        return text == null ? "" : text.toString();
    }

    /**
     * The posting app's icon, loaded once; null when the package is gone.
     */
    public Drawable getIcon() {
        // When loading fails the icon stays null, so every later call tries again.
        if (icon == null) {
            try {
                icon = BaseApplication.getInstance().getPackageManager().getApplicationIcon(packageName);
            } catch (Exception e) {
                icon = null;
            }
        }
        return icon;
    }

    /**
     * The newest notification's small (status bar) icon, loaded once; null when it has none.
     */
    public Drawable getIconSmall() {
        // An entry without notifications, or a small icon that is null, leaves iconSmall null.
        // Each later call then tries again.
        if (iconSmall == null && !list.isEmpty()) {
            Context context = BaseApplication.getInstance();
            Icon smallIcon = list.get(0).getNotification().getSmallIcon();
            if (smallIcon != null) {
                iconSmall = smallIcon.loadDrawable(context);
            }
        }
        return iconSmall;
    }
}
