package com.ralrefen.openlauncher.model;

import app.launcher.util.WallpaperStyles;

/**
 * One lock-screen wallpaper row: its database id (which also names its image folder under
 * filesDir/wallpaper/), its status (1 is the active wallpaper) and its style: the device
 * wallpaper, a single photo or a shuffled set.
 */
public class WallpaperDBItem {
    private long id;
    private int status;
    private WallpaperStyles.Style lsWallpaperStyle = WallpaperStyles.Style.DEVICE;

    /**
     * A new wallpaper not yet in the database; inserting it gives it its id.
     */
    public WallpaperDBItem() {
    }

    /**
     * A row as stored: the style column holds the style's ordinal.
     */
    public WallpaperDBItem(long id, int status, int styleOrdinal) {
        // The stored ordinal must match the enum's order. Reordering or inserting Style constants
        // changes what existing rows mean, and an ordinal beyond values() throws
        // ArrayIndexOutOfBoundsException.
        this(id, status, WallpaperStyles.Style.values()[styleOrdinal]);
    }

    public WallpaperDBItem(long id, int status, WallpaperStyles.Style lsWallpaperStyle) {
        this.id = id;
        this.status = status;
        this.lsWallpaperStyle = lsWallpaperStyle;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WallpaperStyles.Style getLsWallpaperStyle() {
        return lsWallpaperStyle;
    }

    public void setLsWallpaperStyle(WallpaperStyles.Style lsWallpaperStyle) {
        this.lsWallpaperStyle = lsWallpaperStyle;
    }

    /**
     * Two items are the same wallpaper when their database ids match, so a row read again (such as
     * the active wallpaper) is found in a list read before.
     */
    @Override
    public boolean equals(Object obj) {
        // Status and style are ignored. A new item keeps id 0 until it is inserted, so all unsaved
        // items equal each other.
        return obj instanceof WallpaperDBItem && ((WallpaperDBItem) obj).id == id;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, to match equals. Calling setId on an item held in a hash set leaves
        // it under its old bucket.
        return Long.hashCode(id);
    }
}
