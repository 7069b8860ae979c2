package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication;

/**
 * Theme choices kept across restarts: whether the icon pack's icon backs are drawn under the icons
 * that the pack does not draw itself.
 */
public class ThemeSettings {
    /**
     * Keys of the private preferences file; changing either one loses the stored choice.
     */
    private static final String PREFS_NAME = "theme_settings";
    private static final String KEY_USING_BACK = "using_back";

    private static ThemeSettings instance;

    private final SharedPreferences prefs;

    private ThemeSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads calling first can't make two instances.
     */
    public static synchronized ThemeSettings get() {
        if (instance == null) {
            instance = new ThemeSettings(BaseApplication.getInstance());
        }
        return instance;
    }

    public void usingBack(boolean usingBack) {
        prefs.edit().putBoolean(KEY_USING_BACK, usingBack).apply();
    }

    boolean isUsingBack() {
        // An unset key reads as true, so backs are drawn until turned off.
        return prefs.getBoolean(KEY_USING_BACK, true);
    }
}
