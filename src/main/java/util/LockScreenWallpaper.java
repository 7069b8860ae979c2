package util;

import app.launcher.util.WallpaperStyles;

/**
 * The lock-screen wallpaper kinds under the name the lock-screen settings use:
 * LockScreenWallpaper.Style is WallpaperStyles.Style.
 */
public class LockScreenWallpaper extends WallpaperStyles {
}
