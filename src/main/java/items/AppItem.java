package items;

import android.graphics.drawable.Drawable;

import com.ralrefen.openlauncher.model.App;

import icons.IconCallback;

/**
 * One row of the App Library's alphabetical list: the app and, once loaded, its icon, so a row
 * that is bound again shows the icon without loading it a second time. A changed app gets a new
 * AppItem.
 */
public class AppItem {
    private final App app;
    /**
     * volatile because the loader writes it off the UI thread while binds read it on the UI
     * thread.
     */
    private volatile Drawable icon;

    public AppItem(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    /**
     * Hands the icon to callback: at once when it is already loaded, otherwise from the app's
     * loader, which calls back off the UI thread.
     */
    public void loadIcon(IconCallback callback) {
        Drawable loaded = icon;
        if (loaded != null) {
            callback.onIconLoaded(loaded);
            return;
        }
        // Binds made before the first load returns each call the loader, and the drawable that
        // arrives last is the one kept.
        app.loadIconApp(drawable -> {
            icon = drawable;
            callback.onIconLoaded(drawable);
        });
    }
}
