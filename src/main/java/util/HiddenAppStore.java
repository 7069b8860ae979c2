package util;

import android.content.Context;

import app.launcher.util.AppManager;

/**
 * The app list under the name the app library's letter bar uses: it hands out the one
 * AppManager, whose getApps() leaves out the apps hidden from the launcher.
 */
public class HiddenAppStore {

    /**
     * Same object as AppManager.getInstance, so its state is shared with every other caller.
     */
    public static AppManager getInstance(Context context) {
        return AppManager.getInstance(context);
    }
}
