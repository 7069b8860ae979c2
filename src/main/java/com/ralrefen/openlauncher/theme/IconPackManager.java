package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.BaseApplication;
import app.launcher.util.AppSettings;

/**
 * The active icon pack and theme, as chosen in AppSettings.getIconPack(): the launcher's own
 * package for its built-in look, or an installed theme or icon pack app.
 * <p>
 * A pack's icons come the standard way: its appfilter.xml (res/xml, or assets) maps
 * "ComponentInfo{package/class}" to drawable names, and may name icon backs (iconback img1, img2,
 * ...) and the scale of an icon drawn on a back. A theme app may also ship theme_config.json in its
 * assets with the look of the launcher's panels (themeConfig) and which of its parts to apply.
 */
public class IconPackManager {
    private static final String TAG = "IconPackManager";

    /**
     * Read and written only inside the synchronized static methods below.
     */
    private static IconPackManager instance;

    /**
     * The panel look in use; the launcher's own unless a theme's config is applied.
     */
    public ThemeConfig themeConfig = new ThemeConfig();

    private final Context context;
    private final String packageName;
    private Resources packResources;
    private boolean custom;
    private final HashMap<String, String> componentDrawables = new HashMap<>();
    private final ArrayList<String> backNames = new ArrayList<>();
    private float scale = 1f;

    private IconPackManager(Context context, String packageName, boolean icons, boolean ui, boolean fonts) {
        this.context = context;
        this.packageName = packageName;
        this.packResources = context.getResources();
        // The launcher's own package loads nothing: packResources stays the launcher's, custom
        // stays false and themeConfig keeps the default look.
        if (packageName.equals(context.getPackageName())) {
            return;
        }
        try {
            packResources = context.getPackageManager().getResourcesForApplication(packageName);
            // custom turns true only once the pack's resources are found. Every icon lookup checks
            // it.
            custom = true;
        } catch (PackageManager.NameNotFoundException e) {
            // The pack was uninstalled: the launcher's own look stays.
            Log.w(TAG, "icon pack not installed: " + packageName);
            return;
        }
        if (icons) {
            loadAppFilter();
        }
        if (ui) {
            ThemeConfig config = readThemeConfig(packResources);
            if (config != null) {
                // Without fonts, the theme's colours and backgrounds stay but its typefaces go
                // back to the launcher's.
                if (!fonts) {
                    config.useDefaultFonts();
                }
                themeConfig = config;
                // Only a config that was read points the images at the pack. Otherwise init has
                // already cleared them to the launcher's own.
                ThemeConfig.useThemeResources(packResources, packageName);
            }
        }
    }

    /**
     * The active pack, loaded on first use with the parts its config applies.
     */
    public static synchronized IconPackManager get() {
        if (instance == null) {
            // Holds icons, ui, fonts, using_back. Only the first three are used here; using_back
            // is read through ThemeSettings in getBack. Without a config, icons only are loaded.
            boolean[] configApply = getConfigApply(AppSettings.getInstance().getIconPack());
            if (configApply != null) {
                init(configApply[0], configApply[1], configApply[2]);
            } else {
                init();
            }
        }
        return instance;
    }

    /**
     * Loads the pack chosen in the settings with its icons only.
     */
    public static synchronized void init() {
        init(true, false, false);
    }

    /**
     * Loads the pack chosen in the settings: its icons, its panel look and its fonts as asked.
     */
    public static synchronized void init(boolean icons, boolean ui, boolean fonts) {
        // Cleared first, so a pack whose config cannot be read does not keep the previous theme's
        // images.
        ThemeConfig.useThemeResources(null, null);
        instance = new IconPackManager(BaseApplication.getInstance(), AppSettings.getInstance().getIconPack(), icons, ui, fonts);
    }

    /**
     * Drops the loaded pack, so the next get() loads the one in the settings. With clearIconCache
     * the cached app icons (filesDir/iconCache) are deleted too, so they are drawn again with the
     * new pack.
     */
    public static synchronized void release(boolean clearIconCache) {
        instance = null;
        ThemeConfig.useThemeResources(null, null);
        if (clearIconCache) {
            // listFiles gives null when the folder does not exist yet.
            File[] files = new File(BaseApplication.getInstance().getFilesDir(), "iconCache").listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * What the package's theme_config.json applies: icons, panel look, fonts and icon backs, in
     * that order; null when the package has no such config.
     */
    public static boolean[] getConfigApply(String packageName) {
        Context context = BaseApplication.getInstance();
        try {
            // The launcher's own package is read too, so it may ship its own theme_config.json.
            Resources resources = packageName.equals(context.getPackageName())
                    ? context.getResources()
                    : context.getPackageManager().getResourcesForApplication(packageName);
            ThemeConfig config = readThemeConfig(resources);
            if (config == null) {
                return null;
            }
            // A config without an "apply" object applies every part, because Apply defaults to all
            // true.
            ThemeConfig.Apply apply = config.apply != null ? config.apply : new ThemeConfig.Apply();
            return new boolean[]{apply.icons, apply.ui, apply.fonts, apply.using_back};
        } catch (Exception e) {
            return null;
        }
    }

    private static ThemeConfig readThemeConfig(Resources resources) {
        try (InputStream in = resources.getAssets().open(ThemeConfig.ASSET_NAME)) {
            // A missing file or malformed JSON gives null. An empty file also gives null from
            // Gson.
            return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), ThemeConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void loadAppFilter() {
        try {
            XmlPullParser parser;
            InputStream assetStream = null;
            // A compiled res/xml/appfilter is tried first. When there is none, the plain file in
            // assets is parsed instead.
            int xmlId = packResources.getIdentifier("appfilter", "xml", packageName);
            if (xmlId != 0) {
                parser = packResources.getXml(xmlId);
            } else {
                assetStream = packResources.getAssets().open("appfilter.xml");
                parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(assetStream, "UTF-8");
            }
            try {
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    switch (parser.getName()) {
                        case "item": {
                            String component = parser.getAttributeValue(null, "component");
                            String drawable = parser.getAttributeValue(null, "drawable");
                            // The first mapping for a component wins; later duplicates are
                            // ignored.
                            if (component != null && drawable != null && !componentDrawables.containsKey(component)) {
                                componentDrawables.put(component, drawable);
                            }
                            break;
                        }
                        case "iconback":
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                // Every attribute whose name starts with img is a back, kept in
                                // document order. getBack picks among them by index, so order
                                // matters.
                                if (parser.getAttributeName(i).startsWith("img")) {
                                    backNames.add(parser.getAttributeValue(i));
                                }
                            }
                            break;
                        case "scale": {
                            String factor = parser.getAttributeValue(null, "factor");
                            if (factor != null) {
                                // An unparsable factor throws and ends parsing here. The mappings
                                // and backs read so far stay.
                                scale = Float.parseFloat(factor);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            } finally {
                if (assetStream != null) {
                    assetStream.close();
                }
            }
        } catch (Exception e) {
            // A pack with neither file just has no mappings, and its apps keep their own icons.
            Log.w(TAG, "appfilter of " + packageName + ": " + e.getMessage());
        }
    }

    private static String componentKey(String packageName, String className) {
        // Matches the keys of appfilter.xml, e.g. "ComponentInfo{com.example/com.example.Main}".
        return "ComponentInfo{" + packageName + "/" + className + "}";
    }

    private Drawable getPackDrawable(String name) {
        int id = packResources.getIdentifier(name, "drawable", packageName);
        // getIdentifier gives 0 when the pack has no drawable by that name.
        return id == 0 ? null : ResourcesCompat.getDrawable(packResources, id, null);
    }

    /**
     * True while an installed theme or icon pack, not the launcher's own look, is active.
     */
    public boolean customIconPack() {
        return custom;
    }

    /**
     * The pack's drawable for an appfilter component key (such as "ComponentInfo{pkg/cls}" or a
     * name like "BROWSER"); null when the pack has none or no pack is active.
     */
    public Drawable getDrawableFromComponent(String component) {
        // Without a pack nothing was loaded, so every lookup answers null.
        if (!custom) {
            return null;
        }
        String name = componentDrawables.get(component);
        return name == null ? null : getPackDrawable(name);
    }

    /**
     * The app's icon in the pack, or the app's own icon when the pack has none for it. The icon
     * back, if any, is added by getIcon(icon, getBack(item)).
     */
    public Drawable getIcon(App app) {
        Drawable drawable = getDrawableFromComponent(componentKey(app.getPackageName(), app.getClassName()));
        if (drawable != null) {
            return drawable;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getActivityIcon(app.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    /**
     * The icon drawn on the back, shrunk by the pack's scale; the icon alone without a back.
     */
    public Drawable getIcon(Drawable icon, Drawable back) {
        if (back == null) {
            return icon;
        }
        // The larger of the two widths, so neither is scaled up. Colour drawables report -1, which
        // falls back to the icon size setting.
        int size = Math.max(back.getIntrinsicWidth(), icon.getIntrinsicWidth());
        if (size <= 0) {
            size = AppSettings.getInstance().getIconSize();
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        back.setBounds(0, 0, size, size);
        back.draw(canvas);
        // e.g. size 192 and scale 0.8: inset = round(192 × 0.2 / 2) = 19, and the icon fills
        // 19..173. A scale above 1 gives a negative inset, and the bitmap's edge cuts the icon.
        int inset = Math.round(size * (1f - scale) / 2f);
        icon.setBounds(inset, inset, size - inset, size - inset);
        icon.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The pack's icon back for an item the pack draws no icon for, the same back for the same app
     * each time; null when the pack has no backs, the item has its own pack icon, or backs are
     * turned off in ThemeSettings.
     */
    public Drawable getBack(Item item) {
        if (!custom || backNames.isEmpty() || !ThemeSettings.get().isUsingBack()) {
            return null;
        }
        String key = componentKey(item.getPackageName(), item.getClassName());
        if (componentDrawables.containsKey(key)) {
            return null;
        }
        // The remainder lies between -size and size, so abs gives a valid index. e.g. a hash of -7
        // with 3 backs gives -1, then 1. String.hashCode is fixed, so an app always gets the same
        // back.
        return getPackDrawable(backNames.get(Math.abs(key.hashCode() % backNames.size())));
    }

    /**
     * A shortcut's icon: a pinned shortcut's own icon (stringValue holds its id), else the icon of
     * the app the shortcut opens.
     */
    public Drawable getShortcutIcon(Item item) {
        String targetPackage = item.getPackageName();
        // Shortcut queries exist from N_MR1. An empty stringValue means the item is not a pinned
        // shortcut.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && !TextUtils.isEmpty(item.stringValue)) {
            try {
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                        .setPackage(targetPackage)
                        .setShortcutIds(Collections.singletonList(item.stringValue))
                        .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                                | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                                | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
                // Only the current user's shortcuts are looked for.
                List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, Process.myUserHandle());
                if (shortcuts != null && !shortcuts.isEmpty()) {
                    // The display's density picks the icon's resolution.
                    Drawable drawable = launcherApps.getShortcutIconDrawable(shortcuts.get(0),
                            context.getResources().getDisplayMetrics().densityDpi);
                    if (drawable != null) {
                        return drawable;
                    }
                }
            } catch (Exception e) {
                // Only the default launcher may read shortcuts; the app's icon is used instead.
                Log.w(TAG, "shortcut icon: " + e.getMessage());
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(targetPackage);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    /**
     * A drawable of the active pack (the launcher's own resources without a pack) as a bitmap;
     * null when there is none by that name.
     */
    public Bitmap getBitmap(String name) {
        Drawable drawable = getPackDrawable(name);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // createBitmap throws on a zero or negative size, and drawables such as plain colours
        // report -1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
