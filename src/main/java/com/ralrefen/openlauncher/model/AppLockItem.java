package com.ralrefen.openlauncher.model;

/**
 * One row of the app-lock list: the app, whether it is to be locked, and a short note on why it
 * is worth locking (messages, contacts, photos, mail), empty for other apps.
 */
public class AppLockItem {
    /**
     * The only field that can change: the list toggles it. The app and the note stay fixed.
     */
    private boolean status;
    private final App app;
    /**
     * An empty string, not null, for apps without a note.
     */
    private final String msg;

    public AppLockItem(boolean status, App app, String msg) {
        this.status = status;
        this.app = app;
        this.msg = msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public App getApp() {
        return app;
    }

    public String getMsg() {
        return msg;
    }
}
