package util;

/**
 * The settings pages that the settings hub opens (SettingsActivity.onSettingsClosed maps each to
 * its screen).
 */
public class SettingsNavigation {

    /**
     * A constant opens nothing until SettingsActivity.onSettingsClosed maps it to a screen.
     */
    public enum Screen {
        DESKTOP,
        DOCK,
        SCROLL,
        ASS_TOUCH,
        WALLPAPER,
        WEATHER,
        FONT_STYLE,
        NC,
        CC,
        LANGUAGE,
        OTHER,
        HIDE_APP,
        SYSTEM_LS,
        LS,
        APP_LOCK,
        DEFAULT_APP,
        THEME,
        DARKMODE,
        XHOMEBAR,
        AL
    }
}
