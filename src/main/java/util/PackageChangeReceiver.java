package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.io.File;
import java.util.ArrayList;

import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import common.Logger;
import common.TaskRunner;

/**
 * Follows apps being installed and removed (registered by the Application for
 * ACTION_PACKAGE_ADDED and ACTION_PACKAGE_FULLY_REMOVED on the "package" scheme).
 * <p>
 * A new app is recorded as recently added (status "1" of the recent-apps table, which the app
 * library lists), joins the app list, and gets an icon on the desktop: placed on the first free
 * cell when Home is running, otherwise stored without a cell for Home to place when it loads. A
 * removed app leaves the app list and every item that opened it, and Home is drawn again with the
 * dock closed up. An app being updated (EXTRA_REPLACING) only has the app list read again.
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data holds the package name, so a broadcast without it is ignored.
        if (intent == null || intent.getAction() == null || intent.getData() == null) {
            return;
        }
        final String packageName = intent.getData().getSchemeSpecificPart();
        final boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        // The application context, so the background work does not hold on to the receiver's
        // context.
        final Context appContext = context.getApplicationContext();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // Work runs through TaskRunner so onReceive returns at once; view changes come back
            // through mainHandler.
            TaskRunner.execute(() -> onPackageAdded(appContext, packageName, replacing));
        } else if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(intent.getAction())) {
            TaskRunner.execute(() -> onPackageRemoved(appContext, packageName));
        }
    }

    private void onPackageAdded(Context context, String packageName, boolean replacing) {
        try {
            AppManager appManager = AppManager.getInstance(context);
            // Read before the replacing check: an update can change the app's activities or
            // labels, so both cases reload.
            appManager.reloadApps();
            if (replacing) {
                return;
            }
            Application.getInstance2().getDatabase().insertRecentApp(packageName, "1");

            final ArrayList<Item> newItems = new ArrayList<>();
            for (App app : appManager.getApps()) {
                // One item per launcher activity of the package, skipping any activity that
                // already has an item, so a repeated broadcast adds no second icon.
                if (packageName.equals(app.getPackageName()) && AppLockManager.getInstance().getItemByIntent(Item.toIntent(app)) == null) {
                    newItems.add(Item.newAppItem(app));
                }
            }
            // Views are touched only on the main thread; Home is checked there for each item,
            // since it may open or close in between.
            mainHandler.post(() -> {
                for (Item item : newItems) {
                    if (Home.instance != null && Home.instance.binding != null) {
                        Home.instance.binding.desktop.addItem(item);
                    } else {
                        AppLockManager.getInstance().saveItem(item);
                    }
                }
                // Home's app-list listener has refreshed the app library already.
                if (Home.instance != null && Home.instance.binding != null) {
                    Home.instance.binding.desktop.updatePages();
                }
            });
        } catch (Exception e) {
            Logger.error("package added " + packageName, e);
        }
    }

    private void onPackageRemoved(Context context, String packageName) {
        try {
            // Items go before the reload, whose listener redraws Home, so the redraw no longer
            // shows them.
            AppLockManager.getInstance().deleteItemsOfPackage(packageName);
            AppManager.getInstance(context).reloadApps();
            // listFiles returns null when the folder does not exist, e.g. before any icon was
            // cached.
            File[] icons = new File(context.getFilesDir() + "/iconCache/").listFiles((dir, name) -> name.startsWith(packageName + "_"));
            if (icons != null) {
                for (File icon : icons) {
                    // A file that cannot be deleted is logged and the others are still tried.
                    if (!icon.delete()) {
                        Logger.error("could not delete " + icon);
                    }
                }
            }
            mainHandler.post(() -> {
                // Home's app-list listener has reloaded Home and the app library already; the dock
                // closes the gap the app leaves, as after any other removal.
                if (Home.instance != null && Home.instance.binding != null) {
                    Home.instance.binding.dock.updateDock();
                }
            });
        } catch (Exception e) {
            Logger.error("package removed " + packageName, e);
        }
    }
}
