package app.launcher.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.ralrefen.openlauncher.widget.BlurViewNotification;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorPickerViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import common.Logger;

/**
 * What the launcher does for its screens: open apps, go home, build its dialogs, and keep its
 * bitmaps (cached icons, the wallpapers) in files.
 * <p>
 * Files: cached icons are filesDir/iconCache/&lt;key&gt;.png; the home and lock wallpapers that
 * the launcher set are kept under filesDir/wallpaper/shuffle/ (from Android 13 an app may not read
 * the system wallpaper back); a lock-screen wallpaper item's photos are
 * filesDir/wallpaper/&lt;id&gt;/0.jpg, 1.jpg and so on.
 */
public abstract class AppActions {
    /**
     * Appended to getFilesDir(), so the leading slash is the separator. home.jpg and lock.jpg
     * share this folder.
     */
    private static final String WALLPAPER_FOLDER = "/wallpaper/shuffle/";
    private static final String HOME_WALLPAPER_FILE = "home.jpg";
    private static final String LOCK_WALLPAPER_FILE = "lock.jpg";

    // ---------------------------------------------------------------- keyboard

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view, or no input method service, leaves the keyboard as it is.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus is requested first, because showSoftInput acts on the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---------------------------------------------------------------- opening apps

    public static void openApp(Context context, App app) {
        // All the openApp, startApp and launchApp overloads end in launchApp(context, app, view).
        launchApp(context, app, null);
    }

    public static void openApp(Context context, App app, View view) {
        launchApp(context, app, view);
    }

    public static void startApp(Context context, App app) {
        launchApp(context, app, null);
    }

    public static void launchApp(Context context, App app) {
        launchApp(context, app, null);
    }

    /**
     * Opens the app, growing it out of the tapped view when one is given. A locked app (App lock
     * set up, and the app marked locked) opens the passcode screen instead, which opens the app
     * once the code is right. Each launch is recorded in the recent-apps table, which the app
     * library's suggestions read. A null app opens nothing.
     */
    public static void launchApp(Context context, App app, View view) {
        if (app == null) {
            return;
        }
        String packageName = app.getPackageName();
        String className = app.getClassName();
        // getStyleAppLock() of -1 means App lock is not set up. The per-app locked marks are then
        // ignored.
        if (AppSettings.getInstance().getStyleAppLock() != -1 && AppLockManager.getInstance().isLocked(packageName, className)) {
            Intent intent = new Intent(context, AppLockPassActivity.class);
            intent.putExtra("packageName", packageName);
            intent.putExtra("className", className);
            // Needed when starting from a context that is not an Activity, such as an overlay or a
            // service.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }

        Intent intent = Item.toIntent(app);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle options = null;
        // A view that is not yet laid out has zero size. It then gets neither source bounds nor
        // the scale-up animation.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Source bounds are in screen coordinates, so the launched app can tell where its icon
            // was.
            intent.setSourceBounds(new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()));
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        try {
            // A launch that fails, for example an app removed since the list was built, is logged
            // and not recorded as recent.
            context.startActivity(intent, options);
        } catch (Exception e) {
            Logger.error("launchApp " + packageName + "/" + className, e);
            return;
        }
        // Recorded only after startActivity returned. A database failure does not undo the launch.
        try {
            Application.getInstance2().getDatabase().addRecentApp(packageName);
        } catch (Exception e) {
            Logger.error("addRecentApp", e);
        }
    }

    /**
     * Opens Home in a new task in place of the current one: the end of the first-run steps, or
     * Home again after a theme change.
     */
    public static void startLauncher(Activity activity) {
        Intent intent = new Intent(activity, Home.class);
        // With NEW_TASK, CLEAR_TASK drops every activity already in Home's task before Home
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Goes to the device's default home screen.
     */
    public static void goHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This launcher's Home, started afresh in its own task (usable from any context).
     */
    public static Intent getHomeIntent(Context context) {
        Intent intent = new Intent(context, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * The home intent that the system sends (ACTION_MAIN, CATEGORY_HOME), aimed at this launcher,
     * so its Home comes back as the device's home screen does.
     */
    public static Intent getHomeSettingsIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Limited to this package, so the system's home chooser is not shown.
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    public static String intentToString(Intent intent) {
        return intent.toUri(0);
    }

    /**
     * Adds an entry for every app that answers the icon-pack intent and is not listed yet.
     */
    public static void addIconPacks(Context context, ArrayList<ItemIconPack> packs, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            boolean listed = false;
            // Entries are matched by package name. An app answering the intent with several
            // activities is added once, because the scan also sees entries added in this call.
            for (ItemIconPack pack : packs) {
                if (pack.getPackageName().equals(packageName)) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                packs.add(new ItemIconPack(String.valueOf(info.loadLabel(packageManager)), packageName));
            }
        }
    }

    // ---------------------------------------------------------------- dialogs

    private static int dialogTheme() {
        // Read on every call, so a dialog built after a dark-mode change takes the new look.
        return AppSettings.getInstance().isDarkMode() ? R.style.Theme_AppCompat_Dialog_Alert : R.style.Theme_AppCompat_Light_Dialog_Alert;
    }

    /**
     * An alert dialog builder in the launcher's light or dark look.
     */
    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context, dialogTheme());
    }

    public static AlertDialog.Builder createAlertBuilder(Context context) {
        return createDialogBuilder(context);
    }

    public static AlertDialog.Builder alertDialogBuilder(Context context) {
        return createDialogBuilder(context);
    }

    /**
     * A colour picker dialog builder in the launcher's light or dark look.
     */
    public static ColorPickerDialog.Builder colorPickerBuilder(Context context) {
        return new ColorPickerDialog.Builder(context, dialogTheme());
    }

    /**
     * A colour picker dialog builder that can also say whether a touch outside closes the dialog
     * and how large its button text is.
     */
    public static ColorPickerBuilder showColorPicker(Context context) {
        return new ColorPickerBuilder(context, dialogTheme());
    }

    /**
     * Asks for a number from min to max, starting at current, and hands the chosen one to the
     * listener when OK is pressed.
     */
    public static void showNumberPicker(Context context, String title, int min, int max, int current, OnIntValueSelectedListener listener) {
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The start value is clamped into range. For example, min 1, max 10 and current 15 start
        // at 10.
        picker.setValue(Math.max(min, Math.min(max, current)));
        picker.setWrapSelectorWheel(false);
        createDialogBuilder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // clearFocus commits a number still being typed into the picker, so getValue
                    // returns it.
                    picker.clearFocus();
                    if (listener != null) listener.onValueSelected(picker.getValue());
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Tints the drawable with the colour.
     */
    public static void setDrawableColor(Drawable drawable, int color) {
        if (drawable != null) {
            // SRC_IN keeps the drawable's shape and alpha and replaces its colour.
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Every BlurViewNotification inside the group, at any depth.
     */
    public static ArrayList<BlurViewNotification> findBlurViews(ViewGroup group) {
        ArrayList<BlurViewNotification> result = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BlurViewNotification) {
                result.add((BlurViewNotification) child);
            }
            // A BlurViewNotification that is itself a ViewGroup is searched as well, so nested
            // ones are found too.
            if (child instanceof ViewGroup) {
                result.addAll(findBlurViews((ViewGroup) child));
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- icons and files

    /**
     * Draws the drawable into a bitmap of its bounds' size, or of its own size when it has no
     * bounds.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A copy, because getBounds returns the drawable's own Rect, which setBounds below
        // changes.
        Rect bounds = new Rect(drawable.getBounds());
        // The BitmapDrawable's own bitmap is returned here, not a copy.
        if (bounds.isEmpty() && drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = bounds.isEmpty() ? drawable.getIntrinsicWidth() : bounds.width();
        int height = bounds.isEmpty() ? drawable.getIntrinsicHeight() : bounds.height();
        // Colour drawables report an intrinsic size of -1, and createBitmap rejects sizes below 1.
        // The minimum of 1 keeps it valid.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // The drawable's original bounds are put back after drawing.
        drawable.setBounds(bounds);
        return bitmap;
    }

    public static void saveCachedIcon(Context context, Bitmap bitmap, String key) {
        saveBitmap(bitmap, context.getFilesDir() + "/iconCache/", key + ".png");
    }

    /**
     * The icon cached under the key, or null when there is none.
     */
    public static Drawable loadCachedIcon(Context context, String key) {
        File file = new File(context.getFilesDir() + "/iconCache/" + key + ".png");
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // A file that exists but cannot be decoded also yields null.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Writes the bitmap to folder/fileName, making the folder when needed: JPEG for a .jpg name,
     * PNG otherwise.
     */
    public static void saveBitmap(Bitmap bitmap, String folder, String fileName) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(folder);
        // mkdirs can fail, for example when a file already has the folder's name. The bitmap is
        // then not written.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.error("saveBitmap: cannot make " + folder);
            return;
        }
        // The extension test ignores case. JPEG is written at quality 95; for PNG the quality is
        // ignored because the format is lossless.
        boolean jpeg = fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg");
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, jpeg ? 95 : 100, out);
        } catch (Exception e) {
            Logger.error("saveBitmap " + fileName, e);
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else if (!file.delete()) {
            Logger.error("deleteFile: could not delete " + file);
        }
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static void deleteDirectory(File folder) {
        if (folder == null || !folder.exists()) {
            return;
        }
        // listFiles returns null on an I/O error. Nothing inside is deleted then, and the folder
        // delete below fails and is logged.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else if (!file.delete()) {
                    Logger.error("deleteDirectory: could not delete " + file);
                }
            }
        }
        // Fails and only logs when a child could not be deleted, since a folder must be empty to
        // go.
        if (!folder.delete()) {
            Logger.error("deleteDirectory: could not delete " + folder);
        }
    }

    // ---------------------------------------------------------------- wallpapers

    /**
     * Keeps the home wallpaper the launcher set, for reading back later.
     */
    public static void saveWallpaperFile(Context context, Bitmap bitmap) {
        saveBitmap(bitmap, context.getFilesDir() + WALLPAPER_FOLDER, HOME_WALLPAPER_FILE);
    }

    /**
     * Records a new home wallpaper: its file is kept and the blurred copy that the control center
     * shows is dropped, to be made again from it.
     */
    public static void setHomeWallpaper(Context context, Bitmap bitmap) {
        saveWallpaperFile(context, bitmap);
        if (Application.getInstance2() != null) {
            // Cleared so the blurred copy is rebuilt from the new wallpaper the next time it is
            // needed.
            Application.getInstance2().cachedBitmap = null;
        }
    }

    /**
     * Records a new lock-screen wallpaper: its file is kept for the lock screen's device
     * wallpaper.
     */
    public static void setLockWallpaper(Context context, Bitmap bitmap) {
        saveBitmap(bitmap, context.getFilesDir() + WALLPAPER_FOLDER, LOCK_WALLPAPER_FILE);
    }

    /**
     * The device's home wallpaper: the system's when it may be read, otherwise the one the
     * launcher kept; null when neither is there.
     */
    public static Bitmap getWallpaperBitmap(Context context) {
        try {
            // Where the system wallpaper may not be read, this throws or returns null. The kept
            // home.jpg is used instead.
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable != null) {
                return drawableToBitmap(drawable);
            }
        } catch (Exception e) {
            Logger.error("read system wallpaper", e);
        }
        return decodeFile(new File(context.getFilesDir() + WALLPAPER_FOLDER + HOME_WALLPAPER_FILE), 0);
    }

    /**
     * The wallpaper behind the control center: the home wallpaper.
     */
    public static Bitmap getBackgroundBitmap(Context context) {
        return getWallpaperBitmap(context);
    }

    /**
     * The preview of a lock-screen wallpaper item: the device wallpaper for DEVICE, otherwise its
     * first photo, scaled down to at most half the screen's long side.
     */
    public static Bitmap getWallpaperBitmap(Context context, WallpaperDBItem item) {
        // Example: on a 1080x2400 screen, maxSide is 1200. It is not used for DEVICE.
        int maxSide = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels) / 2;
        if (item.getLsWallpaperStyle() == WallpaperStyles.Style.DEVICE) {
            return deviceLockWallpaper(context);
        }
        // Only photo 0.jpg is previewed, even for a shuffle item.
        return decodeFile(new File(context.getFilesDir() + "/wallpaper/" + item.getId() + "/0.jpg"), maxSide);
    }

    /**
     * The wallpaper of the launcher's lock screen, from the active lock-screen wallpaper item: the
     * device's lock wallpaper for DEVICE, its photo for SINGLE, one of its photos at random for
     * SHUFFLE.
     */
    public static Bitmap loadWallpaperBitmap(Context context) {
        WallpaperDBItem item = Application.getInstance2().getDatabase().getActiveWallpaper();
        if (item.getLsWallpaperStyle() == WallpaperStyles.Style.DEVICE) {
            return deviceLockWallpaper(context);
        }
        File folder = new File(context.getFilesDir() + "/wallpaper/" + item.getId() + "/");
        // The filter is case-sensitive, so a photo ending in ".JPG" is not picked.
        File[] photos = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        if (photos == null || photos.length == 0) {
            return deviceLockWallpaper(context);
        }
        // SINGLE always uses 0.jpg. If that file is missing, decoding yields null and the device
        // wallpaper is used.
        File photo = item.getLsWallpaperStyle() == WallpaperStyles.Style.SHUFFLE ? photos[new Random().nextInt(photos.length)] : new File(folder, "0.jpg");
        Bitmap bitmap = decodeFile(photo, 0);
        return bitmap != null ? bitmap : deviceLockWallpaper(context);
    }

    /**
     * The lock wallpaper the launcher set, else the home wallpaper.
     */
    private static Bitmap deviceLockWallpaper(Context context) {
        // The fallback order is lock.jpg, then the system home wallpaper, then home.jpg, then
        // null.
        Bitmap lock = decodeFile(new File(context.getFilesDir() + WALLPAPER_FOLDER + LOCK_WALLPAPER_FILE), 0);
        return lock != null ? lock : getWallpaperBitmap(context);
    }

    /**
     * Decodes the image, scaled down by powers of two until its longer side is at most maxSide
     * (0 keeps the full size); null when the file is missing or unreadable.
     */
    private static Bitmap decodeFile(File file, int maxSide) {
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds only the size is read and no pixels are allocated. An
            // unreadable file leaves outWidth and outHeight at -1, so the sample stays 1.
            BitmapFactory.decodeFile(file.getPath(), options);
            int sample = 1;
            // Halves while the next halving still leaves the long side at maxSide or more.
            // Example: a 4000 px side with maxSide 1200 gives sample 2 and a 2000 px side, because
            // 1000 would be below 1200.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            // A fresh Options object, so the second decode is not left in bounds-only mode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * ColorPickerDialog.Builder whose chain also sets whether a touch outside closes the dialog
     * and the size (in sp) of its button text, both applied when it is shown.
     */
    public static class ColorPickerBuilder extends ColorPickerDialog.Builder {
        /**
         * By default a touch outside closes the dialog. A textSize of 0 keeps the theme's button
         * text size.
         */
        private boolean canceledOnTouchOutside = true;
        private float textSize = 0;

        public ColorPickerBuilder(Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * Each setter is overridden to return ColorPickerBuilder, so setCanceledOnTouchOutside and
         * setTextSize can still follow in the chain.
         */
        @Override
        public ColorPickerBuilder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public ColorPickerBuilder setPositiveButton(CharSequence positiveButtonText, ColorPickerViewListener colorListener) {
            super.setPositiveButton(positiveButtonText, colorListener);
            return this;
        }

        @Override
        public ColorPickerBuilder setNegativeButton(CharSequence negativeButtonText, DialogInterface.OnClickListener onClickListener) {
            super.setNegativeButton(negativeButtonText, onClickListener);
            return this;
        }

        @Override
        public ColorPickerBuilder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        public ColorPickerBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ColorPickerBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        @Override
        public AlertDialog show() {
            AlertDialog dialog = create();
            // Set on the created dialog before it shows.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            // The buttons exist only once the dialog is shown, so their text size is set after
            // show().
            if (textSize > 0) {
                int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
                for (int which : buttons) {
                    Button button = dialog.getButton(which);
                    // A button that was never given text is null and is skipped.
                    if (button != null) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    }
                }
            }
            return dialog;
        }
    }
}
