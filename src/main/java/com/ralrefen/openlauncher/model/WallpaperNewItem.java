package com.ralrefen.openlauncher.model;

import app.core.BaseApplication;

/**
 * One saved home and lock-screen wallpaper pair. Its id names the folder
 * filesDir/wallpaperNew/&lt;id&gt;/ that holds home.jpg and ls.jpg; blur tells whether home.jpg
 * was saved blurred. The id -1 marks the "add new" page.
 */
public class WallpaperNewItem {
    /**
     * The id -1 gives a folder named "-1", which nothing is saved in for the "add new" page.
     */
    private long id;
    private boolean blur;

    public WallpaperNewItem(long id) {
        this.id = id;
    }

    public WallpaperNewItem(long id, boolean blur) {
        this.id = id;
        this.blur = blur;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isBlur() {
        return blur;
    }

    public void setBlur(boolean blur) {
        this.blur = blur;
    }

    private String getFolderPath() {
        // Built on every call from the application's files dir, so the application instance must
        // exist. For id 7: <filesDir>/wallpaperNew/7/home.jpg.
        return BaseApplication.getInstance().getFilesDir().getPath() + "/wallpaperNew/" + id + "/";
    }

    /**
     * The home-screen image, blurred when blur is set.
     */
    public String getHomePath() {
        return getFolderPath() + "home.jpg";
    }

    /**
     * The lock-screen image, always unblurred.
     */
    public String getLsPath() {
        return getFolderPath() + "ls.jpg";
    }
}
