package util;

import app.launcher.util.AppLockManager;

/**
 * The home-item store under the name the dock settings and the widget chooser use; it hands out
 * the one AppLockManager, which keeps the items.
 */
public class ItemRepository {

    /**
     * Returns AppLockManager's shared instance; nothing is created here.
     */
    public static AppLockManager getInstance() {
        return AppLockManager.getInstance();
    }
}
