package util;

import com.launcher.launcher2022.R;

/**
 * The wallpapers bundled with the launcher, as drawable resources, in the order the wallpaper
 * grid shows them.
 */
public class WallpaperResources {
    /**
     * The index here is the grid position; add new wallpapers at the end to keep earlier ones in
     * place.
     */
    public static final int[] wallpapers = {
            R.drawable.wallpaper_new
    };
}
