package app.launcher.util;

/**
 * The kinds of lock-screen wallpaper a WallpaperDBItem can hold. The wallpapers table stores the
 * ordinal in its type column, so new kinds go at the end.
 */
public class WallpaperStyles {

    /**
     * Inserting or reordering constants changes the stored ordinals, so existing rows would be
     * read as the wrong kind.
     */
    public enum Style {
        /**
         * The device's own wallpaper (row 1 of the table).
         */
        DEVICE,
        /**
         * One photo, kept as wallpaper/&lt;id&gt;/0.jpg.
         */
        SINGLE,
        /**
         * Several photos, wallpaper/&lt;id&gt;/0.jpg, 1.jpg and so on, one of them shown at a time.
         */
        SHUFFLE
    }
}
