package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the app's default SharedPreferences. Keys are given either as string resource
 * ids (the pref_key_ strings) or as ready-made key strings (the ...ForKey methods, for keys that
 * carry a suffix such as a widget id). Every getter returns the given default when the key is
 * absent; every setter writes with apply().
 */
public class PrefsBase {
    protected final Context context;
    protected final SharedPreferences prefs;

    public PrefsBase(Context context) {
        this.context = context;
        // The default file, so values are shared with any preference screen that uses the same
        // keys.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The preference key that a string resource holds.
     */
    public String getKey(int keyResId) {
        // Resolved on every call, so the key is whatever the resource's text is. Changing that
        // text leaves values stored under the old key unread.
        return context.getString(keyResId);
    }

    public int getInt(int keyResId, int defaultValue) {
        return getIntForKey(getKey(keyResId), defaultValue);
    }

    public void putInt(int keyResId, int value) {
        putIntForKey(getKey(keyResId), value);
    }

    public boolean getBoolean(int keyResId, boolean defaultValue) {
        return getBooleanForKey(getKey(keyResId), defaultValue);
    }

    public void putBoolean(int keyResId, boolean value) {
        putBooleanForKey(getKey(keyResId), value);
    }

    public String getString(int keyResId, String defaultValue) {
        return getStringForKey(getKey(keyResId), defaultValue);
    }

    public void putString(int keyResId, String value) {
        putStringForKey(getKey(keyResId), value);
    }

    public long getLong(int keyResId, long defaultValue) {
        return getLongForKey(getKey(keyResId), defaultValue);
    }

    public void putLong(int keyResId, long value) {
        putLongForKey(getKey(keyResId), value);
    }

    public float getFloat(int keyResId, float defaultValue) {
        return prefs.getFloat(getKey(keyResId), defaultValue);
    }

    public int getIntForKey(String key, int defaultValue) {
        // Throws ClassCastException when the key holds a value of another type, e.g. one written
        // with putLong.
        return prefs.getInt(key, defaultValue);
    }

    public void putIntForKey(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value, but a process killed before the write loses it.
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBooleanForKey(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBooleanForKey(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getStringForKey(String key, String defaultValue) {
        // A null default gives null for an absent key.
        return prefs.getString(key, defaultValue);
    }

    public void putStringForKey(String key, String value) {
        // Putting null removes the key, so a later get returns the default.
        prefs.edit().putString(key, value).apply();
    }

    public long getLongForKey(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLongForKey(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
