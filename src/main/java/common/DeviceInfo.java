package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ralrefen.openlauncher.Application;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The device and account preferences, kept apart from the launcher settings (so a settings reset
 * leaves them): status and navigation bar heights and insets, the chosen locale, fonts, the last
 * rate prompt, and the premium and ads-removed flags. Premium is set only by the app's own premium
 * check ("pre_version"); without it both flags read false.
 */
public class DeviceInfo {
    private static final String PREFS_NAME = "device_info";
    private static final String KEY_PREMIUM = "pre_version";
    private static final String KEY_STATUS_BAR_HEIGHT = "status_bar_height";
    private static final String KEY_BOTTOM_INSET = "bottom_inset";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_CURRENT_FONT = "current_font";
    private static final String KEY_FAVORITE_FONTS = "favorite_fonts";
    private static final String KEY_LAST_RATE_PROMPT_TIME = "last_rate_prompt_time";
    private static final String KEY_RESET_TIME = "reset_time";

    private static DeviceInfo instance;

    protected final Context context;
    protected final SharedPreferences prefs;

    protected DeviceInfo() {
        context = Application.getInstance2();
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static DeviceInfo getInstance() {
        // Created on first use, without locking; the preferences come from the Application
        // instance.
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * The stored value, typed like defaultValue (Boolean, Integer, Long, Float or String).
     */
    public Object getValue(String key, Object defaultValue) {
        // The type read follows defaultValue, so a key stored as another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, reads the key as a String; e.g. a Double 2.5 default
        // reads as "2.5".
        return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their String.valueOf text; a null value is stored through
            // putString(key, null), which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply changes the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        putValue(key, value);
    }

    /**
     * Like getValue, with the key given as a string resource id.
     */
    protected Object getPref(int keyResId, Object defaultValue) {
        return getValue(context.getString(keyResId), defaultValue);
    }

    protected void setPref(int keyResId, Object value) {
        putValue(context.getString(keyResId), value);
    }

    public boolean isPremium() {
        // A missing key reads false.
        return prefs.getBoolean(KEY_PREMIUM, false);
    }

    /**
     * Ads are removed for premium users only.
     */
    public boolean isAdsRemoved() {
        return isPremium();
    }

    public boolean isAdFree() {
        return isAdsRemoved();
    }

    /**
     * The status bar height in pixels: the largest one stored so far, or the system's own when
     * none is stored yet.
     */
    public int getStatusBarHeight() {
        int height = prefs.getInt(KEY_STATUS_BAR_HEIGHT, 0);
        // Zero or less means nothing is stored yet.
        if (height <= 0) {
            height = computeStatusBarHeight(true);
        }
        return height;
    }

    public void setStatusBarHeight(int height) {
        prefs.edit().putInt(KEY_STATUS_BAR_HEIGHT, height).apply();
    }

    /**
     * The system's status bar height; with store, it is kept when larger than the stored one.
     */
    public int computeStatusBarHeight(boolean store) {
        int height = getSystemDimension("status_bar_height");
        // The stored height only grows: stored 63 and system 48 keeps 63.
        if (store && height > prefs.getInt(KEY_STATUS_BAR_HEIGHT, 0)) {
            setStatusBarHeight(height);
        }
        // The system's own height is returned even when a larger one is stored.
        return height;
    }

    public int getTopInset() {
        return getStatusBarHeight();
    }

    public int getTopBarHeight() {
        return getStatusBarHeight();
    }

    /**
     * The system's navigation bar height, or 0 on a device that shows none.
     */
    public int getNavigationBarHeight() {
        Resources resources = context.getResources();
        // The hidden config resource is looked up by name; where it is missing, the id is 0 and
        // the navigation bar height is used.
        int showId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId > 0 && !resources.getBoolean(showId)) {
            return 0;
        }
        // Zero when the dimension is not found.
        return getSystemDimension("navigation_bar_height");
    }

    public int getBottomInset() {
        return prefs.getInt(KEY_BOTTOM_INSET, 0);
    }

    public void setBottomInset(int inset) {
        prefs.edit().putInt(KEY_BOTTOM_INSET, inset).apply();
    }

    /**
     * The chosen locale, or the device's when none was chosen.
     */
    public Locale getLocale() {
        String tag = prefs.getString(KEY_LOCALE, null);
        if (tag == null) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(tag);
    }

    public void setLocale(Locale locale) {
        // Stored as a language tag so Locale.forLanguageTag reads it back.
        prefs.edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
    }

    /**
     * The name of the chosen font style, or "" when none was chosen.
     */
    public String getCurrentFont() {
        return prefs.getString(KEY_CURRENT_FONT, "");
    }

    public void setCurrentFont(String name) {
        prefs.edit().putString(KEY_CURRENT_FONT, name).apply();
    }

    public boolean isFavoriteFont(String name) {
        return prefs.getStringSet(KEY_FAVORITE_FONTS, new HashSet<>()).contains(name);
    }

    public void setFavoriteFont(String name, boolean favorite) {
        // The set from getStringSet must not be modified, so a copy is changed and stored.
        Set<String> favorites = new HashSet<>(prefs.getStringSet(KEY_FAVORITE_FONTS, new HashSet<>()));
        if (favorite) {
            favorites.add(name);
        } else {
            favorites.remove(name);
        }
        prefs.edit().putStringSet(KEY_FAVORITE_FONTS, favorites).apply();
    }

    public long getLastRatePromptTime() {
        // Zero when no rate prompt has been shown.
        return prefs.getLong(KEY_LAST_RATE_PROMPT_TIME, 0L);
    }

    public void setLastRatePromptTime(long time) {
        prefs.edit().putLong(KEY_LAST_RATE_PROMPT_TIME, time).apply();
    }

    public void setResetTime(long time) {
        prefs.edit().putLong(KEY_RESET_TIME, time).apply();
    }

    private int getSystemDimension(String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // Zero when the device has no such resource.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
