package app.launcher.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.Logger;
import util.Definitions;

/**
 * The launcher's list of apps: every activity that the system lists as a launcher entry
 * (ACTION_MAIN with CATEGORY_LAUNCHER), plus the launcher's own Weather, Theme and Widgets entries.
 * The list is read once, kept, and read again on reloadApps; listeners hear of each list read
 * again, on the main thread.
 * <p>
 * getApps() leaves out the apps hidden from the launcher (their home item is Gone); getAllApps()
 * and getInstalledApps() hold every app. The lists are in install order, oldest first.
 */
public class AppManager {

    /**
     * Told of the app list after each load, on the main thread.
     */
    public interface AppsListener {
        void onAppsUpdated(List<App> apps);
    }

    /**
     * One instance for the process, built from the first context passed in; later contexts are
     * ignored.
     */
    private static AppManager instance;

    private final Context context;
    private final ArrayList<AppsListener> listeners = new ArrayList<>();
    /**
     * One thread runs start() and reloadAll() jobs one at a time, in order. Daemon, so it never
     * keeps the process from exiting.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AppManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Both lists are replaced, never changed, by load(). Being volatile, a reader on any thread
     * sees the new list without taking the lock.
     */
    private volatile ArrayList<App> allApps = new ArrayList<>();
    private volatile ArrayList<App> apps = new ArrayList<>();
    /**
     * Read and written only under this object's monitor, in ensureLoaded and load.
     */
    private boolean loaded = false;

    private AppManager(Context context) {
        this.context = context;
    }

    public static synchronized AppManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the singleton does not hold on
            // to an activity.
            instance = new AppManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static AppManager get(Context context) {
        return getInstance(context);
    }

    /**
     * Adds a listener to tell of every new app list; null adds none.
     */
    public void setup(AppsListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Loads the apps in the background, unless they are loaded already. The listeners hear only of
     * the lists read again later.
     */
    public void start() {
        // ensureLoaded does not notify, so the listeners hear nothing from the first load.
        loader.execute(this::ensureLoaded);
    }

    /**
     * Loads the apps again in the background; the callback, when given, hears of the new list on
     * the main thread after the listeners.
     */
    public void reloadAll(AppsListener callback) {
        loader.execute(() -> {
            reloadApps();
            if (callback != null) {
                // Captured before posting, so the callback gets this load's list even if a later
                // load replaces the field first.
                List<App> current = apps;
                mainHandler.post(() -> callback.onAppsUpdated(current));
            }
        });
    }

    /**
     * Reads the launcher activities now, replaces the lists and tells the listeners.
     */
    public void reloadApps() {
        // Runs the package queries on the calling thread.
        load();
        notifyListeners(apps);
    }

    /**
     * Deletes the icons cached on disk, so each icon is drawn again on its next use.
     */
    public void clearCache() {
        File dir = new File(context.getFilesDir() + "/iconCache/");
        File[] files = dir.listFiles();
        // listFiles gives null when the folder does not exist or cannot be read; there is then
        // nothing to delete.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.delete()) {
                Logger.error("clearCache: could not delete " + file);
            }
        }
    }

    /**
     * The apps shown by the launcher, without the hidden ones. The list itself is kept until the
     * next load, so a caller may sort it in place.
     */
    public List<App> getApps() {
        // May load on the calling thread, and waits for a load already running on the loader.
        ensureLoaded();
        return apps;
    }

    /**
     * Every app, the hidden ones included.
     */
    public List<App> getAllApps() {
        ensureLoaded();
        return allApps;
    }

    /**
     * Every installed app, the hidden ones included.
     */
    public List<App> getInstalledApps() {
        return getAllApps();
    }

    /**
     * The first app of the package, or null.
     */
    public App findApp(String packageName) {
        if (packageName == null) {
            return null;
        }
        for (App app : getAllApps()) {
            if (packageName.equals(app.getPackageName())) {
                return app;
            }
        }
        return null;
    }

    public App findApp(String packageName, String className) {
        if (packageName == null || className == null) {
            return null;
        }
        for (App app : getAllApps()) {
            if (packageName.equals(app.getPackageName()) && className.equals(app.getClassName())) {
                return app;
            }
        }
        return null;
    }

    /**
     * The app that the item's intent opens, or null.
     */
    public App findApp(Item item) {
        if (item == null) {
            return null;
        }
        return findApp(item.getPackageName(), item.getClassName());
    }

    public App findAppByPackage(String packageName) {
        return findApp(packageName);
    }

    public App findByPackage(String packageName) {
        return findApp(packageName);
    }

    public App findAppByItem(Item item) {
        return findApp(item);
    }

    /**
     * Synchronized with load, so two threads never load at once and a getter never sees loaded
     * before the lists are set.
     */
    private synchronized void ensureLoaded() {
        if (!loaded) {
            load();
        }
    }

    private synchronized void load() {
        // New lists are built and then swapped in, so a caller still holding the old list never
        // sees it change.
        ArrayList<App> all = loadApps();
        ArrayList<App> visible = new ArrayList<>();
        for (App app : all) {
            if (!isHidden(app)) {
                visible.add(app);
            }
        }
        allApps = all;
        apps = visible;
        loaded = true;
    }

    private boolean isHidden(App app) {
        // Read only at load time: hiding or showing an app appears in getApps() after the next
        // load.
        return AppLockManager.getInstance().getStateFor(Item.toIntent(app)) == Definitions.ItemState.Gone.ordinal();
    }

    /**
     * The launcher activities, each with its LauncherActivityInfo when LauncherApps knows it (for
     * its icon), in install order, then the launcher's own entries.
     */
    private ArrayList<App> loadApps() {
        ArrayList<App> result = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        UserHandle user = Process.myUserHandle();

        // Keyed by component, so each resolved activity below finds its LauncherActivityInfo. If
        // LauncherApps fails, the map stays empty and every app gets only its label.
        HashMap<ComponentName, LauncherActivityInfo> activityInfos = new HashMap<>();
        try {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            if (launcherApps != null) {
                // A null package lists the launcher activities of every package for this user.
                for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                    activityInfos.put(info.getComponentName(), info);
                }
            }
        } catch (Exception e) {
            Logger.error("getActivityList", e);
        }

        // One install time per package, read once even when the package has several launcher
        // activities.
        final HashMap<String, Long> installTimes = new HashMap<>();
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.activityInfo == null) {
                    continue;
                }
                String packageName = resolveInfo.activityInfo.packageName;
                ComponentName componentName = new ComponentName(packageName, resolveInfo.activityInfo.name);
                LauncherActivityInfo activityInfo = activityInfos.get(componentName);
                App app;
                if (activityInfo != null) {
                    app = new App(activityInfo, user);
                } else if (packageName.equals(context.getPackageName())) {
                    // An empty class name lets App map this launcher's own entry to its settings.
                    app = new App(String.valueOf(resolveInfo.loadLabel(packageManager)), packageName, "");
                } else {
                    app = new App(String.valueOf(resolveInfo.loadLabel(packageManager)), packageName, resolveInfo.activityInfo.name);
                }
                // An app equal to one already added is skipped, so a component listed twice
                // appears once.
                if (result.contains(app)) {
                    continue;
                }
                if (!installTimes.containsKey(packageName)) {
                    // A package that has gone since the query keeps 0 and sorts first.
                    long installTime = 0;
                    try {
                        installTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    installTimes.put(packageName, installTime);
                }
                // Every added app has an install time by now, which the sort below unboxes.
                result.add(app);
            }
        } catch (Exception e) {
            // An exception part way through keeps the apps added so far.
            Logger.error("queryIntentActivities", e);
        }
        // A stable sort, so apps installed at the same time keep the system's order.
        Collections.sort(result, (a, b) -> Long.compare(installTimes.get(a.getPackageName()), installTimes.get(b.getPackageName())));

        // Added after the sort, so the launcher's own three entries always come last, whatever
        // their install time.
        result.add(new App(context.getString(R.string.weather_detail_title), context.getPackageName(), WeatherActivity.class.getName()));
        result.add(new App(context.getString(R.string.theme_title), context.getPackageName(), ThemeActivity.class.getName()));
        result.add(new App(context.getString(R.string.widgets), context.getPackageName(), WidgetsThemeActivity.class.getName()));
        return result;
    }

    /**
     * Nothing is posted when no one listens.
     */
    private void notifyListeners(List<App> current) {
        ArrayList<AppsListener> copy;
        synchronized (listeners) {
            if (listeners.isEmpty()) {
                return;
            }
            // Copied under the lock and called outside it, so a listener may add listeners without
            // a ConcurrentModificationException.
            copy = new ArrayList<>(listeners);
        }
        mainHandler.post(() -> {
            for (AppsListener listener : copy) {
                listener.onAppsUpdated(current);
            }
        });
    }
}
