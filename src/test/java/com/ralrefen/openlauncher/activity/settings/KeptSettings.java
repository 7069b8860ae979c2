package com.ralrefen.openlauncher.activity.settings;

import android.content.SharedPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.launcher.util.AppSettings;
import common.DeviceInfo;

/**
 * Puts the launcher's settings and device preferences back, after the test, as they were when
 * the settings hub opened (keepNow). The program keeps them in singletons that outlive a test's
 * Application, so a setting one test changes would otherwise reach the tests after it.
 */
public class KeptSettings extends ExternalResource {
    /**
     * The running test's rule. It is static so that keepNow can reach it without a reference, and
     * after() resets it to null.
     */
    private static KeptSettings current;
    private final Map<SharedPreferences, Map<String, ?>> kept = new HashMap<>();

    @Override
    protected void before() {
        current = this;
    }

    /** Notes the settings as they are now, for the running test's rule to put back. */
    static void keepNow() {
        // Only the first call in a test takes the snapshot, so reopening the hub later keeps the
        // state from before the test's changes. With no rule running, nothing is kept.
        if (current != null && current.kept.isEmpty()) {
            // Reads the singletons' private "prefs" fields by reflection, so renaming either field
            // breaks this.
            current.keep(ReflectionHelpers.getField(AppSettings.getInstance(), "prefs"));
            current.keep(ReflectionHelpers.getField(DeviceInfo.getInstance(), "prefs"));
        }
    }

    private void keep(SharedPreferences prefs) {
        // Copied, so the snapshot keeps the values as they are now.
        kept.put(prefs, new HashMap<>(prefs.getAll()));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void after() {
        for (Map.Entry<SharedPreferences, Map<String, ?>> entry : kept.entrySet()) {
            // Clearing first also removes keys the test added.
            SharedPreferences.Editor editor = entry.getKey().edit().clear();
            for (Map.Entry<String, ?> value : entry.getValue().entrySet()) {
                Object v = value.getValue();
                if (v instanceof Boolean) editor.putBoolean(value.getKey(), (Boolean) v);
                else if (v instanceof Integer) editor.putInt(value.getKey(), (Integer) v);
                else if (v instanceof Long) editor.putLong(value.getKey(), (Long) v);
                else if (v instanceof Float) editor.putFloat(value.getKey(), (Float) v);
                else if (v instanceof Set) editor.putStringSet(value.getKey(), (Set<String>) v);
                else editor.putString(value.getKey(), (String) v);
            }
            // commit, not apply, so the write is finished before the next test starts.
            editor.commit();
        }
        current = null;
    }
}
