/*
 * Models one launchable activity, built either from an explicit label, package and class or from a
 * LauncherActivityInfo and user handle. Package, class, label, search label and first character
 * are filled in lazily on first access and then cached in fields. Equality and hashing use only
 * package plus class. getIconApp serves an icon from the on-disk cache when it can; otherwise it
 * queues a background save of getIconDefault's result and returns a fresh default, which is picked
 * from bundled drawables, an icon pack, or the activity's own icon.
 */
package com.ralrefen.openlauncher.model;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.launcher.launcher2022.R;

import java.io.File;

import app.core.BaseApplication;
import app.launcher.util.AppActions;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppSettings;
import util.Definitions;

import icons.IconCallback;
import icons.IconDrawable;

import common.Logger;
import common.TaskRunner;
import helpers.TextHelper;

public class App {
    private String packageName = "";
    private String className = "";
    private String label = "";
    /**
     * Derived from the label on demand; resetEdit sets both to "" so TextUtils.isEmpty forces a
     * recompute on the next getter call.
     */
    private String labelSearch;
    private String firstChar;
    private int categoryId = -1;
    private LauncherActivityInfo launcherActivityInfo;
    private UserHandle _userHandle;

    /**
     * Entries made here have no LauncherActivityInfo, and getIconDefault gives icons to only three
     * such built-in class names.
     */
    public App(String label, String packageName, String className) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
    }

    /**
     * Package, class and label stay empty here so their getters derive them from the info on first
     * use.
     */
    public App(LauncherActivityInfo launcherActivityInfo, UserHandle userHandle) {
        this.launcherActivityInfo = launcherActivityInfo;
        this._userHandle = userHandle;
    }

    private Drawable getDrawable(int iconId) {
        return ResourcesCompat.getDrawable(BaseApplication.getInstance().getResources(), iconId, null);
    }

    @Override
    public int hashCode() {
        // Built from the same two values equals compares, so equal apps hash alike; for package
        // "a.b" and class "a.b.Main" the hashed string is "a.b/a.b.Main".
        return (getPackageName() + "/" + getClassName()).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof App))
            return false;

        App otherApp = (App) obj;
        // Label, category and user handle are ignored, so the same activity seen under two user
        // handles compares equal.
        return getPackageName().equals(otherApp.getPackageName()) && getClassName().equals(otherApp.getClassName());
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getClassName() {
        // An empty class is resolved once: this launcher's own package always maps to
        // SettingsActivity, and any other package takes the info's activity name. With neither
        // available it stays "" and is retried on the next call.
        if (className.equals("")) {
            if (getPackageName().equals(BaseApplication.getInstance().getPackageName())) {
                className = SettingsActivity.class.getName();
            } else {
                if (launcherActivityInfo != null)
                    className = launcherActivityInfo.getName();
            }
        }
        return className;
    }

    public ComponentName getComponentName() {
        return new ComponentName(getPackageName(), getClassName());
    }

    public String getFirstChar() {
        if (TextUtils.isEmpty(firstChar)) {
            // Uppercases the label's first character, then normalizes it. This relies on getLabel
            // returning a non-empty string, which its final fallback is meant to ensure.
            firstChar = TextHelper.normalize(String.valueOf(getLabel().charAt(0)).toUpperCase(), false, false);
        }
        return firstChar;
    }

    /**
     * Synchronized on the instance, as getIconDefault is. The cache key is package + "_" + class,
     * e.g. "a.b_a.b.Main". A cached bitmap is composited with the icon pack's back for this app's
     * Item when a custom pack is active, and wrapped in IconDrawable otherwise.
     */
    public synchronized Drawable getIconApp() {
        Drawable pDrawable = AppActions.loadCachedIcon(BaseApplication.getInstance(), getPackageName() + "_" + getClassName());
        if (pDrawable != null) {//neu ton tai trong $folders/iconCache
            if (IconPackManager.get().customIconPack()) {
                return IconPackManager.get().getIcon(pDrawable, IconPackManager.get().getBack(Item.newAppItem(this)));
            } else {
                return new IconDrawable(pDrawable);
            }
        }
        // On a cache miss the icon file is written in the background so later calls hit the cache.
        // The file check stops a second save when one already exists. The caller meanwhile gets a
        // default built on this thread.
        TaskRunner.execute(() -> {
            File file = new File(BaseApplication.getInstance().getFilesDir() + "/iconCache/" + getPackageName() + "_" + getClassName() + ".png");
            if (!file.exists()) {//neu chua ton tai
                Drawable ico = getIconDefault();
                if (ico == null) return;
                // Sizes the drawable to the configured square icon size before it is turned into
                // the bitmap that gets saved.
                ico.setBounds(0, 0, AppSettings.getInstance().getIconSize(), AppSettings.getInstance().getIconSize());
                AppActions.saveCachedIcon(BaseApplication.getInstance(), AppActions.drawableToBitmap(ico), getPackageName() + "_" + getClassName());
            }
        });
        return getIconDefault();
    }

    public synchronized Drawable getIconDefault() {
        // An active icon pack takes priority over every bundled icon. Otherwise hasCustomIcons
        // chooses between the two bundled drawable sets.
        if (IconPackManager.get().customIconPack()) {
            return IconPackManager.get().getIcon(this);
        } else {
            boolean hasCustomIcons = ((Application) BaseApplication.getInstance().getApplicationContext()).hasCustomIcons();
            // Without an info object only the weather, theme and widgets-theme entries get an
            // icon; any other class yields null.
            if (launcherActivityInfo == null) {//app ao
                if (getClassName().equals(WeatherActivity.class.getName()))
                    return hasCustomIcons ? getDrawable(R.drawable.ic_ios_weather) : getDrawable(R.drawable.ic_android_weather);
                else if (getClassName().equals(ThemeActivity.class.getName()))
                    return hasCustomIcons ? getDrawable(R.drawable.ic_ios_theme) : getDrawable(R.drawable.ic_android_theme);
                else if (getClassName().equals(WidgetsThemeActivity.class.getName()))
                    return hasCustomIcons ? getDrawable(R.drawable.ic_ios_widgets) : getDrawable(R.drawable.ic_android_widgets);
                else
                    return null;
            } else {
                // The package's index in DEFAULT_PACKAGES selects a bundled icon. An unlisted
                // package (-1), and case 16 for other packages, fall out of the switch to the
                // activity's own icon.
                switch (Definitions.DEFAULT_PACKAGES.indexOf(getPackageName())) {
                    case 0:
                        return hasCustomIcons ? getDrawable(R.mipmap.ic_app_launcher) : getDrawable(R.mipmap.ic_app_launcher_android);
                    case 1:
                        try {
                            // When list entries 1 and 5 hold the same package, the class's index
                            // in DEFAULT_CLASSES picks contacts (index 1) or phone. Any exception
                            // drops through to the phone icon.
                            if (((String) Definitions.DEFAULT_PACKAGES.get(1)).equals(Definitions.DEFAULT_PACKAGES.get(5))) {
                                int hienTai = Definitions.DEFAULT_CLASSES.indexOf(getClassName());
                                if (hienTai == 1)
                                    return hasCustomIcons ? getDrawable(R.drawable.ic_ios_contacts) : getDrawable(R.drawable.ic_android_contacts);
                                else
                                    return hasCustomIcons ? getDrawable(R.drawable.ic_ios_phonecall) : getDrawable(R.drawable.ic_android_phonecall);
                            }
                        } catch (Exception e) {
                        }
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_phonecall) : getDrawable(R.drawable.ic_android_phonecall);
                    case 2:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_sms) : getDrawable(R.drawable.ic_android_sms);
                    case 3:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_web) : getDrawable(R.drawable.ic_android_web);
                    case 4:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_settings) : getDrawable(R.drawable.ic_android_settings);
                    case 5:
                        try {
                            // Mirror of case 1 with the roles swapped: class index 0 gives the
                            // phone icon and anything else gives contacts. An exception falls back
                            // to contacts.
                            if (((String) Definitions.DEFAULT_PACKAGES.get(1)).equals(Definitions.DEFAULT_PACKAGES.get(5))) {
                                int hienTai = Definitions.DEFAULT_CLASSES.indexOf(getClassName());
                                if (hienTai == 0)
                                    return hasCustomIcons ? getDrawable(R.drawable.ic_ios_phonecall) : getDrawable(R.drawable.ic_android_phonecall);
                                else
                                    return hasCustomIcons ? getDrawable(R.drawable.ic_ios_contacts) : getDrawable(R.drawable.ic_android_contacts);
                            }
                        } catch (Exception e) {
                        }
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_contacts) : getDrawable(R.drawable.ic_android_contacts);
                    case 6:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_calendar) : getDrawable(R.drawable.ic_android_calendar);
                    case 7:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_camera) : getDrawable(R.drawable.ic_android_camera);
                    case 8:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_clock_kim) : getDrawable(R.drawable.ic_android_clock_kim);
                    case 9:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_maps) : getDrawable(R.drawable.ic_android_maps);
                    case 10:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_store) : getDrawable(R.drawable.ic_android_store);
                    case 11:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_calculator) : getDrawable(R.drawable.ic_android_calculator);
                    case 12:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_gallery) : getDrawable(R.drawable.ic_android_gallery);
                    case 13:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_filemanager) : getDrawable(R.drawable.ic_android_filemanager);
                    case 14:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_music_player) : getDrawable(R.drawable.ic_android_music_player);
                    case 15:
                        return hasCustomIcons ? getDrawable(R.drawable.ic_ios_record_audio) : getDrawable(R.drawable.ic_android_record_audio);
                    case 16:
                        // Case 16 gives the bundled email icon only for the one package name
                        // checked here.
                        if (getPackageName().equals("com.google.android.gm")) {
                            return hasCustomIcons ? getDrawable(R.drawable.ic_ios_email) : getDrawable(R.drawable.ic_android_email);
                        }
                }
            }
            // Last resort is the activity's own icon at density 0, meaning the default density.
            // Any Throwable or a missing info object yields null.
            try {
                if (launcherActivityInfo != null)
                    return new IconDrawable(launcherActivityInfo.getIcon(0));
            } catch (Throwable e) {
            }
            return null;
        }
    }

    public String getLabel() {
        // Resolution order: the stored label, then the label of an AppLockManager item with the
        // same intent, then the info's formatted label, then the "unknown" string. The first
        // non-empty result is cached in label.
        if (TextUtils.isEmpty(label)) {
            Item item = AppLockManager.getInstance().getItemByIntent(Item.toIntent(App.this));
            if (item != null)
                label = item.getLabel();
        }

        if (TextUtils.isEmpty(label)) {
            if (launcherActivityInfo != null)
                label = TextHelper.formatLabel(launcherActivityInfo.getLabel().toString());
        }

        if (TextUtils.isEmpty(label)) {
            label = Application.getAppInstance().getString(R.string.unknown);
        }
        return label;
    }

    public LauncherActivityInfo getLauncherActivityInfo() {
        return launcherActivityInfo;
    }

    public String getPackageName() {
        try {
            // Fills the package from the info's component only while it is empty. An exception is
            // logged, and the current value, possibly "", is returned.
            if (TextUtils.isEmpty(packageName)) {
                if (launcherActivityInfo != null)
                    packageName = launcherActivityInfo.getComponentName().getPackageName();
            }
        } catch (Exception e) {
            Logger.error("getPackageName", e);
        }
        return packageName;
    }

    public String get_labelSearch() {
        // Normalized with both flags set and cached until resetEdit clears it.
        if (TextUtils.isEmpty(labelSearch)) {
            labelSearch = TextHelper.normalize(getLabel(), true, true);
        }
        return labelSearch;
    }

    public void loadIconApp(ImageView img) {
        // The icon is built off the main thread, and the ImageView is then updated via post so the
        // view is touched only on its UI thread.
        loadIconApp(drawable -> {
            img.post(() -> img.setImageDrawable(drawable));
        });
    }

    public void loadIconApp(IconCallback callback) {
        // The callback runs on the TaskRunner thread, so callers that touch views must switch
        // threads themselves.
        TaskRunner.execute(() -> {
            callback.onIconLoaded(getIconApp());
        });
    }

    /**
     * Replaces the label and clears both derived caches so the next getter recomputes them. The
     * app library is then refreshed to show the new name.
     */
    public void resetEdit(String label) {
        this.label = label;
        this.labelSearch = "";
        this.firstChar = "";
        try {
            // Home.instance may not exist yet; the refresh is best effort and failures are
            // ignored.
            Home.instance.binding.appLibrary.refresh(true);
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        // Goes through the getters, so printing an App also triggers its lazy package, class and
        // label resolution.
        return "App{" +
                "label='" + getLabel() + '\'' +
                ", packageName='" + getPackageName() + '\'' +
                ", className='" + getClassName() + '\'' +
                '}';
    }
}
