/*
 * Keeps the launcher's persistent settings in a single object built on PrefsBase, with each value
 * stored under a key taken from a string resource. Getters pass a fallback default, and some
 * defaults come from app resources, the system's 24-hour setting or the theme config. Several
 * values are computed instead of stored: icon size, label size and grid spacing all derive from
 * the screen's short side, the column count and the stored icon percentage. Counters and one-shot
 * flags are read and then written in the same call. Desktop row and column keys are picked by the
 * orientation of the live Home instance.
 */
package app.launcher.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import app.core.BaseApplication;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import common.DateFormatter;
import prefs.PrefsBase;

/**
 * Subclasses PrefsBase so the getInt/putInt-style helpers and the prefs and context fields used
 * below resolve against the same preference store.
 */
public class AppSettings extends PrefsBase {
    /**
     * Stays null until getInstance first runs. After that it holds the one shared object, which
     * callers can also read directly.
     */
    public static AppSettings instance;

    /**
     * In-memory only and never persisted, so resetSettings leaves it alone. consumeHelpCc clears
     * it the first time it sees it set.
     */
    public boolean suppressHelpCheck = false;

    private AppSettings(Context context) {
        super(context);
    }

    /**
     * The first call builds the object with the context from Application.getInstance2(). Every
     * later call returns that same object.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(Application.getInstance2());
        }
        return instance;
    }

    /**
     * Falls back to the dockSizeDefault integer resource when no dock size has been stored.
     */
    public int getDockSize() {
        return getInt(R.string.pref_key__dock_size,
                BaseApplication.getInstance().getResources().getInteger(R.integer.dockSizeDefault));
    }

    public boolean isFirstHelpSwipe() {
        return getBoolean(R.string.pref_key_first_help_swipe, true);
    }

    public void setLockScreenSecurityEnabled(boolean value) {
        putBoolean(R.string.pref_key__lock_screen_security_enable, value);
    }

    public void setWeatherDelayTime(int value) {
        putInt(R.string.pref_key__weather_delay_time, value);
    }

    /**
     * Reads the same key as getDockSize but lets the caller pick the fallback in place of the
     * resource default.
     */
    public int getDockSizeOrDefault(int def) {
        return getInt(R.string.pref_key__dock_size, def);
    }

    public boolean isLockScreenEnabled() {
        return getBoolean(R.string.pref_key__lock_screen_enable, true);
    }

    public void setNotificationMsgColor(int color) {
        putInt(R.string.pref_key__notification_msg_color, color);
    }

    public void setWeatherForceUpdate(boolean value) {
        putBoolean(R.string.pref_key__weather_force_update, value);
    }

    /**
     * Not stored: it is recomputed from getScaledIconSize on every call, so it follows changes to
     * the icon percentage at once.
     */
    public int getIconSize() {
        return getScaledIconSize();
    }

    public boolean isLockScreenSecurityEnabled() {
        return getBoolean(R.string.pref_key__lock_screen_security_enable, false);
    }

    public void setNotificationTimeColor(int color) {
        putInt(R.string.pref_key__notification_time_color, color);
    }

    public boolean isWeatherForceUpdate() {
        return getBoolean(R.string.pref_key__weather_force_update, false);
    }

    public void setShowMore(boolean value) {
        putBoolean(R.string.pref_key_sh_show_more, value);
    }

    /**
     * Integer math runs left to right, and each division truncates before the percentage is
     * applied. With a short side of 1080, 4 default columns and 80 percent: 1080/4 = 270, /2 =
     * 135, ×80 = 10800, /100 = 108.
     */
    public int getScaledIconSize() {
        return BaseApplication.getInstance().getRealShortSide() / BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault) / 2 * getPercentIconSize() / 100;
    }

    public boolean isVitLoKhiInit() {
        return getBoolean(R.string.pref_key__vit_lo_khi_init, false);
    }

    public void setNotificationTitleColor(int color) {
        putInt(R.string.pref_key__notification_title_color, color);
    }

    public int getWeatherUnits() {
        return getInt(R.string.pref_key__weather_units, 0);
    }

    /**
     * The default comes from the isTablet boolean resource, so the value starts on for tablet
     * builds until something is stored.
     */
    public boolean isShowMore() {
        return getBoolean(R.string.pref_key_sh_show_more, Application.getInstance2().getResources().getBoolean(R.bool.isTablet));
    }

    public int getLabelColor() {
        return getInt(R.string.pref_key__label_color, Color.WHITE);
    }

    /**
     * Label size is 20% of the icon size, scaled by the theme's text_size percentage. An icon of
     * 135 with text_size 100 gives 27.0; with text_size 80 it gives 21.6.
     */
    public float getLabelTextSize() {
        return getIconSize() * 0.2f * (IconPackManager.get().themeConfig.home.text_size / 100f);
    }

    public void setAppLockPassword(String value) {
        putString(R.string.pref_key__pass_app_lock, value);
    }

    public void setWeatherUnits(int value) {
        putInt(R.string.pref_key__weather_units, value);
    }

    /**
     * Adds one to the stored position, starting from the default of 1, so the first call stores 2.
     * The value has no upper bound and never wraps.
     */
    public void advanceFolderNamePosition() {
        putInt(R.string.pref_key__folder_name_position, getFolderNamePosition() + 1);
    }

    /**
     * Adds the label margin dimension, in pixels as getDimension returns it, to the computed label
     * text size.
     */
    public float getAppItemLabelTopOffset() {
        return getLabelTextSize() + BaseApplication.getInstance().getResources().getDimension(R.dimen.app_item_view_label_margin_top);
    }

    public long getLastWeatherUpdateTime() {
        return getLong(R.string.pref_key__last_time_update_weather, 0L);
    }

    public void setContentPasscode(String value) {
        putString(R.string.pref_key__content_passcode, value);
    }

    /**
     * Works with canSwipeToMoreWidgets, which stays true only while this counter is below 2.
     */
    public void incrementSwipeToMoreWidgets() {
        putInt(R.string.pref_key__swipe_to_more_widgets, getInt(R.string.pref_key__swipe_to_more_widgets, 0) + 1);
    }

    /**
     * A stored color wins in both modes. Only when nothing is stored does the fallback follow dark
     * mode: white when dark, black when light.
     */
    public int getNotificationMsgColorOrDefault() {
        return isDarkMode() ? getInt(R.string.pref_key__notification_msg_color, Color.WHITE) : getInt(R.string.pref_key__notification_msg_color, Color.BLACK);
    }

    public void setLastWeatherUpdateTime(long value) {
        putLong(R.string.pref_key__last_time_update_weather, value);
    }

    public void setPercentIconSize(int value) {
        putInt(R.string.pref_key__percent_icon_size, value);
    }

    /**
     * The key is the prefix string with the index appended, so each index has its own entry. An
     * unset slot gives an empty string.
     */
    public String getAppDefault(int i) {
        return getStringForKey(context.getString(R.string.pref_key__app_default_) + i, "");
    }

    public int getNotificationTimeColorOrDefault() {
        // The fallback colors come from resources and depend on isDarkMode.
        // clearNotificationColors does not remove this key, so a stored time color stays.
        return isDarkMode() ? getInt(R.string.pref_key__notification_time_color, ContextCompat.getColor(context, R.color.Dark_TextColorHint)) : getInt(R.string.pref_key__notification_time_color, ContextCompat.getColor(context, R.color.black50));
    }

    /**
     * Joins the weekday name, a comma and space, the day of month, a space and the month name,
     * each taken from LauncherHelper at call time.
     */
    public String getDateSummary() {
        return LauncherHelper.weekdayName() + ", " + LauncherHelper.dayOfMonth() + " " + LauncherHelper.monthName();
    }

    public void setLockScreenSecurityStyle(int value) {
        putInt(R.string.pref_key__lock_screen_security_style, value);
    }

    public void setAppDefault(int i, String defaultId) {
        putStringForKey(context.getString(R.string.pref_key__app_default_) + i, defaultId);
    }

    public int getNotificationTitleColorOrDefault() {
        return isDarkMode() ? getInt(R.string.pref_key__notification_title_color, Color.WHITE) : getInt(R.string.pref_key__notification_title_color, Color.BLACK);
    }

    /**
     * Paired with incrementLsDialogShow: true for a count of 0 or 1, false from the second
     * increment on.
     */
    public boolean shouldShowLsDialog() {
        return getInt(R.string.pref_key_ls_dialog_show, 0) < 2;
    }

    public void setStatusDialogRate(int statusDialogRate) {
        putInt(R.string.pref_key_status_dialog_rate, statusDialogRate);
    }

    /**
     * Returns -1 until a value is stored, which keeps the unset case apart from any stored choice.
     */
    public int getAppLockFingerprint() {
        return getInt(R.string.pref_key__app_lock_using_fingerprint, -1);
    }

    /**
     * Five sixths of the row spacing in integer math. A row spacing of 54 gives 270/6 = 45, and 45
     * gives 225/6 = 37.
     */
    public int getHorizontalMargin() {
        return getRowSpacing() * 5 / 6;
    }

    public void incrementLsDialogShow() {
        putInt(R.string.pref_key_ls_dialog_show, getInt(R.string.pref_key_ls_dialog_show, 0) + 1);
    }

    public void setStyleAppLock(int value) {
        putInt(R.string.pref_key__style_app_lock, value);
    }

    public boolean isCastDialogEnabled() {
        return getBoolean(R.string.pref_key_cast_help, true);
    }

    /**
     * Free width left after the icons, split into count + 1 gaps, then halved. With a short side
     * of 1080, 4 columns and an icon of 135: (1080 − 540) = 540, /5 = 108, /2 = 54. The count
     * comes from getDesktopColumnsOrRows, so in landscape it is the rows value (default 6). The
     * result goes negative once count × icon is wider than the short side.
     */
    public int getColumnSpacing() {
        return (BaseApplication.getInstance().getRealShortSide() - getDesktopColumnsOrRows() * getIconSize()) / (getDesktopColumnsOrRows() + 1) / 2;
    }

    public int getLsCustomHeaderColor() {
        return getInt(R.string.pref_key__ls_custom_header_color, Color.WHITE);
    }

    public void setStyleHomeBar(int value) {
        putInt(R.string.pref_key__style_home_bar, value);
    }

    public void disableCastDialog() {
        putBoolean(R.string.pref_key_cast_help, false);
    }

    /**
     * Same formula as getColumnSpacing, but it always uses the columnCountDefault resource instead
     * of the stored count, so changing the stored grid size does not change it.
     */
    public int getRowSpacing() {
        return (BaseApplication.getInstance().getRealShortSide() - BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault) * getScaledIconSize()) / (BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault) + 1) / 2;
    }

    public void setLsCustomHeaderColor(int value) {
        putInt(R.string.pref_key__ls_custom_header_color, value);
    }

    public void setToastPopupAppItem(int value) {
        putInt(R.string.pref_key__toast_popup_app_item, value);
    }

    public void setCcExtHome(boolean value) {
        putBoolean(R.string.pref_key_cc_ext_home, value);
    }

    public String getPassAppLock() {
        return getString(R.string.pref_key__pass_app_lock, "");
    }

    public Typeface getLsCustomHeaderTypeface() {
        try {
            // An ordinal outside the STYLE array makes the values() lookup throw, and the catch
            // below returns Roboto regular in that case.
            int typefaceId = getInt(R.string.pref_key__ls_custom_header_typeface, BaseTypeface.STYLE.Roboto.ordinal());
            int typefaceInt = getInt(R.string.pref_key__ls_custom_header_typeface_int, 0);
            BaseTypeface.STYLE style = BaseTypeface.STYLE.values()[typefaceId];
            // Weight codes are 1 medium, 2 thin, Typeface.NORMAL (0) regular, 5 bold and 6 italic.
            // Any other code, 3 and 4 included, falls to regular.
            switch (typefaceInt) {
                case 1:
                    return style.getMedium();
                case 2:
                    return style.getThin();
                case Typeface.NORMAL:
                    return style.getRegular();
                case 5:
                    return style.getBold();
                case 6:
                    return style.getItalic();
                default:
                    return style.getRegular();
            }
        } catch (Exception e) {
            return BaseTypeface.STYLE.Roboto.getRegular();
        }
    }

    public void setVitLoKhiInit(boolean value) {
        putBoolean(R.string.pref_key__vit_lo_khi_init, value);
    }

    public boolean isCcExtHome() {
        return getBoolean(R.string.pref_key_cc_ext_home, true);
    }

    public String getContentPasscode() {
        return getString(R.string.pref_key__content_passcode, "");
    }

    /**
     * Stores the enum ordinal, not its name, so reordering the STYLE constants changes which style
     * a saved value restores.
     */
    public void setLsCustomHeaderTypeface(BaseTypeface.STYLE style, int styleInt) {
        putInt(R.string.pref_key__ls_custom_header_typeface, style.ordinal());
        putInt(R.string.pref_key__ls_custom_header_typeface_int, styleInt);
    }

    public void setHomeBarShadow(boolean value) {
        putBoolean(R.string.pref_key__home_bar_shadow, value);
    }

    /**
     * True while the counter is 0, 1 or 2. setRecorderToastShown moves it on, so the toast is
     * pending for its first three showings.
     */
    public boolean isRecorderToastPending() {
        return getInt(R.string.pref_key_cc_toast_recorder, 0) < 3;
    }

    public int getPercentIconSize() {
        return getInt(R.string.pref_key__percent_icon_size, BaseApplication.getInstance().getResources().getInteger(R.integer.defaultIconSize));
    }

    public int getLsCustomHeaderTypefaceInt() {
        return getInt(R.string.pref_key__ls_custom_header_typeface_int, 0);
    }

    public void setHomeBarTimeShow(int value) {
        putInt(R.string.pref_key__home_bar_time_show, value);
    }

    public void setRecorderToastShown() {
        putInt(R.string.pref_key_cc_toast_recorder, getInt(R.string.pref_key_cc_toast_recorder, 0) + 1);
    }

    public int getFolderNamePosition() {
        return getInt(R.string.pref_key__folder_name_position, 1);
    }

    /**
     * Same ordinal lookup and Roboto fallback as getLsCustomHeaderTypeface, but without the
     * weight.
     */
    public BaseTypeface.STYLE getLsCustomHeaderStyle() {
        try {
            int typefaceId = getInt(R.string.pref_key__ls_custom_header_typeface, BaseTypeface.STYLE.Roboto.ordinal());
            return BaseTypeface.STYLE.values()[typefaceId];
        } catch (Exception e) {
            return BaseTypeface.STYLE.Roboto;
        }
    }

    public void setHomeBarVibrate(boolean value) {
        putBoolean(R.string.pref_key__home_bar_vibrate, value);
    }

    public boolean isVolumeToastPending() {
        return getInt(R.string.pref_key_cc_toast_volume, 0) < 3;
    }

    /**
     * Only 0 and 1 pass through. Unset or any other stored value comes back as -1.
     */
    public int getLockScreenSecurityStyle() {
        int style = getInt(R.string.pref_key__lock_screen_security_style, -1);
        if (style == 0 || style == 1) return style;
        return -1;
    }

    public void setLsSystem(boolean value) {
        putBoolean(R.string.pref_key_ls_system, value);
    }

    public void setShowBatteryPercent(boolean value) {
        putBoolean(R.string.pref_key__show_battery_percent, value);
    }

    public boolean isShowBatteryPercent() {
        return getBoolean(R.string.pref_key__show_battery_percent, true);
    }

    public void setVolumeToastShown() {
        putInt(R.string.pref_key_cc_toast_volume, getInt(R.string.pref_key_cc_toast_volume, 0) + 1);
    }

    public int getStatusDialogRate() {
        return getInt(R.string.pref_key_status_dialog_rate, 0);
    }

    public boolean isLsSystem() {
        return getBoolean(R.string.pref_key_ls_system, false);
    }

    /**
     * Ignores stored state and returns true on every call.
     */
    public boolean isPermissionRequestAllowed() {
        return true;
    }

    /**
     * Adds one to the stored value, which counts up from 0 when nothing is stored.
     */
    public void incrementStatusDialogRate() {
        putInt(R.string.pref_key_status_dialog_rate, getStatusDialogRate() + 1);
    }

    public int getStyleAppLock() {
        return getInt(R.string.pref_key__style_app_lock, -1);
    }

    public String getClockTime() {
        // Chooses between a 24-hour and a 12-hour pattern using isUse24hTimeFormat. Neither
        // pattern has an am/pm marker.
        return DateFormatter.format(System.currentTimeMillis(), isUse24hTimeFormat() ? "kk:mm" : "hh:mm");

    }

    public void setNotificationShowPermissionRequest(boolean value) {
        putBoolean(R.string.pref_key__notification_show_permission_request, value);
    }

    public boolean isDarkMode() {
        // 1 means dark. 0 and any other value apart from 2 mean light.
        int darkMode = getDarkMode();
        // Mode 2 follows the system night mode
        if (darkMode == 2) {
            Configuration configuration = BaseApplication.getInstance().getResources().getConfiguration();
            int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    return false;
                case Configuration.UI_MODE_NIGHT_YES:
                    return true;
            }
        }
        // Also reached in mode 2 when the night mask is neither yes nor no, for example undefined.
        // Since darkMode is then 2, that case returns false.
        return darkMode == 1;
    }

    public int getStyleHomeBar() {
        return getInt(R.string.pref_key__style_home_bar, 0);
    }

    public long getNewWallpaperCurrentId() {
        return getLong(R.string.pref_key__new_wallpaper_current_id, -1);
    }

    public boolean isNotificationShowPermissionRequest() {
        return getBoolean(R.string.pref_key__notification_show_permission_request, true);
    }

    public int getDarkMode() {
        // The default of 2 means that, with nothing stored, the theme follows the system night
        // mode.
        return getInt(R.string.pref_key_dark_mode, 2);
    }

    public int getToastPopupAppItem() {
        return getInt(R.string.pref_key__toast_popup_app_item, 0);
    }

    public void setNewWallpaperCurrentId(long value) {
        putLong(R.string.pref_key__new_wallpaper_current_id, value);
    }

    /**
     * Returns the count as it was before this call and bumps it only when the flag is true. With 0
     * stored, a true call returns 0 and stores 1, and the next call returns 1.
     */
    public int takeSmChildAddWidgetDefault(boolean secret) {
        int s = getInt(R.string.pref_key_smchild_add_widget_default, 0);
        if (secret) {
            putInt(R.string.pref_key_smchild_add_widget_default, s + 1);
        }
        return s;
    }

    public void setDarkWallpaper(boolean value) {
        putBoolean(R.string.pref_key__dark_wallpaper, value);
    }

    public void setGoneSmBanner(boolean value) {
        putBoolean(R.string.pref_key__gone_sm_banner, value);
    }

    public void setApplockPin4Digit(boolean value) {
        putBoolean(R.string.pref_key__applock_pin_4digit, value);
    }

    /**
     * False once incrementSwipeToMoreWidgets has run twice.
     */
    public boolean canSwipeToMoreWidgets() {
        return getInt(R.string.pref_key__swipe_to_more_widgets, 0) < 2;
    }

    /**
     * The per-id key is the prefix plus the id. Unset ids give an empty string.
     */
    public String getDataWidgetPhoto(int id) {
        return getStringForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_) + id, "");
    }

    public boolean isGoneSmBanner() {
        return getBoolean(R.string.pref_key__gone_sm_banner, false);
    }

    public boolean isApplockPin4Digit() {
        return getBoolean(R.string.pref_key__applock_pin_4digit, false);
    }

    public int getTabletOrientation() {
        // The default is Configuration.ORIENTATION_PORTRAIT, whose value is 1, the same as
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. So isTabletPortrait reports true when nothing
        // is stored.
        return getInt(R.string.pref_key__tablet_orientation, Configuration.ORIENTATION_PORTRAIT);
    }

    public void setDataWidgetPhoto(int id, String path) {
        putStringForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_) + id, path);
    }

    /**
     * Returns the stored flag once and stores false, so only the first call returns true. While
     * suppressHelpCheck is set, the call returns false and clears only the in-memory flag, so the
     * stored flag is still there for the next call.
     */
    public boolean consumeHelpCc() {
        if (suppressHelpCheck) {
            suppressHelpCheck = false;
            return false;
        }

        boolean r = getBoolean(R.string.pref_key_help_cc, true);
        putBoolean(R.string.pref_key_help_cc, false);
        return r;
    }

    public void setLcPin4Digit(boolean value) {
        putBoolean(R.string.pref_key__lc_pin_4digit, value);
    }

    public void setTabletOrientation(int value) {
        putInt(R.string.pref_key__tablet_orientation, value);
    }

    /**
     * Takes a long id while the setter takes an int. Both build the key by appending the number as
     * text, so the same numeric id reaches the same entry. Unset ids give -1.
     */
    public long getDataWidgetPhotoNew(long id) {
        return getLongForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_new_) + id, -1);
    }

    /**
     * Every call, including one that returns false, adds to the counter. The first three calls
     * return true (counts 0, 1, 2) and every later call returns false.
     */
    public boolean shouldShowFlashlightCameraCancel() {
        int no = getInt(R.string.pref_key_lockscreen_help_flashlight_camera_cancel, 0);
        putInt(R.string.pref_key_lockscreen_help_flashlight_camera_cancel, no + 1);
        return no < 3;
    }

    public boolean isLcPin4Digit() {
        return getBoolean(R.string.pref_key__lc_pin_4digit, false);
    }

    public boolean isTabletPortrait() {
        int v = getTabletOrientation();
        // Accepts normal and reverse portrait. Landscape values and anything else give false.
        return (v == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || v == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
    }

    public void setDataWidgetPhotoNew(int id, long value) {
        putLongForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_new_) + id, value);
    }

    /**
     * Same read-then-increment pattern as the cancel variant, but only the first two calls return
     * true.
     */
    public boolean shouldShowFlashlightCameraOk() {
        int yes = getInt(R.string.pref_key_lockscreen_help_flashlight_camera_ok, 0);
        putInt(R.string.pref_key_lockscreen_help_flashlight_camera_ok, yes + 1);
        return yes < 2;
    }

    /**
     * Removing the title and message keys makes their getters fall back to the dark/light defaults
     * again. The time color key is left in place.
     */
    public void clearNotificationColors() {
        prefs.edit().remove(getKey(R.string.pref_key__notification_title_color)).apply();
        prefs.edit().remove(getKey(R.string.pref_key__notification_msg_color)).apply();
    }

    /**
     * Removes every stored preference, so each getter returns its default again.
     */
    public void resetSettings() {
        // The in-memory suppressHelpCheck field is not a preference, so clearing the store does
        // not change it.
        prefs.edit().clear().apply();
    }

    public int getTheme() {
        return getInt(R.string.pref_key__theme, 0);
    }

    public void setDenyHomePermission(boolean value) {
        putBoolean(R.string.pref_key__deny_home_permission, value);
    }

    /**
     * One-shot: the first call returns true and stores false. There is no suppression path here,
     * unlike consumeHelpCc.
     */
    public boolean consumeHelpCenterExtAcc() {
        boolean r = getBoolean(R.string.pref_key_help_center_ext_acc, true);
        putBoolean(R.string.pref_key_help_center_ext_acc, false);
        return r;
    }

    public void setRotate(boolean value) {
        putBoolean(R.string.pref_key__rotate, value);
    }

    public void setTheme(int theme) {
        putInt(R.string.pref_key__theme, theme);
    }

    public boolean isDenyHomePermission() {
        return getBoolean(R.string.pref_key__deny_home_permission, false);
    }

    public void setHelpDock(boolean status) {
        putBoolean(R.string.pref_key_help_dock, status);
    }

    public boolean isRotate() {
        return getBoolean(R.string.pref_key__rotate, false);
    }

    public void setTouchAnimation(boolean value) {
        putBoolean(R.string.pref_key__touch_animation, value);
    }

    public void setDesktopStatusBar(boolean value) {
        putBoolean(R.string.pref_key__desktop_status_bar, value);
    }

    public boolean isHelpDock() {
        return getBoolean(R.string.pref_key_help_dock, true);
    }

    public void setAppLockFingerprint(int value) {
        putInt(R.string.pref_key__app_lock_using_fingerprint, value);
    }

    public boolean isTouchAnimation() {
        return getBoolean(R.string.pref_key__touch_animation, true);
    }

    public boolean isDesktopStatusBar() {
        return getBoolean(R.string.pref_key__desktop_status_bar, true);
    }

    public boolean isHomeBarShadow() {
        return getBoolean(R.string.pref_key__home_bar_shadow, true);
    }

    public void setQueueRestart(boolean value) {
        // Goes straight to the editor with commit(), which writes synchronously and returns only
        // after the write completes, unlike the helper-based setters.
        prefs.edit().putBoolean(context.getString(R.string.pref_key__queue_restart), value).commit();
    }

    public float getTouchAlpha() {
        // Stored as a float with a default of 100.
        return getFloat(R.string.pref_key__touch_alpha, 100f);
    }

    public void setDockViewPager(boolean value) {
        putBoolean(R.string.pref_key__dock_view_pager, value);
    }

    public int getHomeBarTimeShow() {
        return getInt(R.string.pref_key__home_bar_time_show, 0);
    }

    public void setDarkMode(int value) {
        putInt(R.string.pref_key_dark_mode, value);
    }

    public String getTouchPackageName(int i) {
        return getStringForKey(context.getString(R.string.pref_key__touch_package_name_child_) + i, "");
    }

    public boolean isDockViewPager() {
        return getBoolean(R.string.pref_key__dock_view_pager, true);
    }

    public boolean isHomeBarVibrate() {
        return getBoolean(R.string.pref_key__home_bar_vibrate, true);
    }

    /**
     * Maps true to 1 (dark) and false to 0 (light). It never stores 2, so calling it stops the
     * theme following the system.
     */
    public void setDarkModeFromBool(boolean value) {
        setDarkMode(value ? 1 : 0);
    }

    public void setTouchPackageName(int i, String packageName) {
        putStringForKey(context.getString(R.string.pref_key__touch_package_name_child_) + i, packageName);
    }

    public void setEnableAudioRecorder(boolean value) {
        putBoolean(R.string.pref_key__enable_audio_recorder, value);
    }

    public void setHomeSettingUp(boolean value) {
        putBoolean(R.string.pref_key__home_setting_up, value);
    }

    public void setDesktopBackgroundColor(int value) {
        putInt(R.string.pref_key__desktop_background_color, value);
    }

    /**
     * The argument is the slot index appended to the key. Slot 0 defaults to action 1, labelled as
     * open menu by getTouchActionLabel, and every other slot defaults to 0, labelled none.
     */
    public int getTouchCustomAction(int value) {
        if (value == 0)
            return getIntForKey(context.getString(R.string.pref_key__touch_custom_action_) + value, 1);
        else return getIntForKey(context.getString(R.string.pref_key__touch_custom_action_) + value, 0);
    }

    public boolean isEnableAudioRecorder() {
        return getBoolean(R.string.pref_key__enable_audio_recorder, true);
    }

    public boolean isHomeSettingUp() {
        return getBoolean(R.string.pref_key__home_setting_up, true);
    }

    public void setDesktopRowsOrColumns(int value) {
        // With no Home instance, or any orientation other than landscape, the value goes to the
        // columns key. In landscape it goes to the rows key.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            putInt(R.string.pref_key__desktop_rows, value);
        } else {
            putInt(R.string.pref_key__desktop_columns, value);
        }
    }

    public void setTouchCustomAction(int pref, int value) {
        putIntForKey(context.getString(R.string.pref_key__touch_custom_action_) + pref, value);
    }

    public void setEnableCcExt(boolean value) {
        putBoolean(R.string.pref_key_enable_cc_ext, value);
    }

    public String getIconPack() {
        // With nothing stored, the launcher's own package name is used as the icon pack.
        return getString(R.string.pref_key_icon_pack, BaseApplication.getInstance().getPackageName());
    }

    public void setEffectDesktop(int value) {
        putInt(R.string.pref_key_effect_desktop, value);
    }

    public String getTouchActionLabel(int pref) {
        // Codes without a case, such as negatives or anything above 9, give an empty label.
        switch (getTouchCustomAction(pref)) {
            case 9:
                return Application.getInstance2().getString(R.string.touch_panel_devices_lock);
            case 8:
                return Application.getInstance2().getString(R.string.touch_panel_devices_screenshot);
            case 3:
                return Application.getInstance2().getString(R.string.settings_touch_custom_action_back);
            case 4:
                return Application.getInstance2().getString(R.string.touch_panel_recent);
            case 2:
                return Application.getInstance2().getString(R.string.touch_panel_home);
            case 5:
                return Application.getInstance2().getString(R.string.touch_panel_notification);
            case 6:
                return Application.getInstance2().getString(R.string.settings_title_cc);
            case 1:
                return Application.getInstance2().getString(R.string.settings_touch_custom_action_open_menu);
            case 7:
                return Application.getInstance2().getString(R.string.touch_panel_devices_power);
            case 0:
                return Application.getInstance2().getString(R.string.settings_touch_custom_action_none);
            default:
                return "";
        }
    }

    public boolean isEnableCcExt() {
        return getBoolean(R.string.pref_key_enable_cc_ext, true);
    }

    public void setIconPack(String value) {
        putString(R.string.pref_key_icon_pack, value);
    }

    public void setDesktopFullscreen(boolean value) {
        putBoolean(R.string.pref_key__desktop_fullscreen, value);
    }

    public int getTouchPanelSize() {
        // 93% of the icon size, truncated by the cast: an icon of 135 gives 125.55, stored as 125.
        return (int) (getIconSize() * 0.93f);
    }

    public void setEnableCenterExtAcc(boolean value) {
        putBoolean(R.string.pref_key_enable_center_ext_acc, value);
    }

    public int getSafeInsetLeft() {
        return getInt(R.string.pref_key__safe_inset_left, 0);
    }

    public void setDesktopColumnsOrRows(int value) {
        // In landscape the value goes to the columns key. Otherwise, including when Home.instance
        // is null, it goes to the rows key.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            putInt(R.string.pref_key__desktop_columns, value);
        } else {
            putInt(R.string.pref_key__desktop_rows, value);
        }
    }

    public int getTouchPositionX() {
        return getInt(R.string.pref_key__touch_position_x, 0);
    }

    public boolean isEnableCenterExtAcc() {
        return getBoolean(R.string.pref_key_enable_center_ext_acc, false);
    }

    public void setSafeInsetLeft(int value) {
        putInt(R.string.pref_key__safe_inset_left, value);
    }

    public void setDesktopShowPositionIndicator(boolean value) {
        putBoolean(R.string.pref_key__desktop_show_position_indicator, value);
    }

    public int getTouchPositionY() {
        // The vertical position defaults to 400, while the horizontal one defaults to 0.
        return getInt(R.string.pref_key__touch_position_y, 400);
    }

    public void setEnableNotificationManager(boolean value) {
        putBoolean(R.string.pref_key__enable_notification_manager, value);
    }

    public int getSafeInsetRight() {
        return getInt(R.string.pref_key__safe_inset_right, 0);
    }

    public void setDesktopShowLabel(boolean value) {
        putBoolean(R.string.pref_key__desktop_show_label, value);
    }

    public void setTouchMoveToEdge(boolean value) {
        putBoolean(R.string.pref_key__touch_move_to_edge, value);
    }

    public boolean isEnableNotificationManager() {
        return getBoolean(R.string.pref_key__enable_notification_manager, true);
    }

    public void setSafeInsetRight(int value) {
        putInt(R.string.pref_key__safe_inset_right, value);
    }

    public void setDockSize(int value) {
        putInt(R.string.pref_key__dock_size, value);
    }

    public boolean isTouchMoveToEdge() {
        return getBoolean(R.string.pref_key__touch_move_to_edge, true);
    }

    public void setFirstLsExt(boolean value) {
        putBoolean(R.string.pref_key__first_ls_ext, value);
    }

    public boolean isDarkWallpaper() {
        // && binds tighter than ?:, so the theme's dark_wallpaper_value is used only when a custom
        // icon pack is active and its config sets dark_wallpaper. Otherwise the stored flag is
        // read, with a default of true.
        return IconPackManager.get().customIconPack() && IconPackManager.get().themeConfig.darkLight.dark_wallpaper ? IconPackManager.get().themeConfig.darkLight.dark_wallpaper_value : getBoolean(R.string.pref_key__dark_wallpaper, true);
    }

    /**
     * Strength of the app library's translucent panes, from 0 (clear) to 100 (opaque).
     */
    public int getBlurValue() {
        return getInt(R.string.pref_key__blur_value, 40);
    }

    public void setOnOffAnnoying(boolean value) {
        putBoolean(R.string.pref_key__on_off_annoying, value);
    }

    public float getTouchPanelAlpha() {
        return getFloat(R.string.pref_key__touch_panel_alpha, 100f);
    }

    public boolean isFirstLsExt() {
        return getBoolean(R.string.pref_key__first_ls_ext, true);
    }

    public boolean isDesktopFullscreen() {
        return getBoolean(R.string.pref_key__desktop_fullscreen, false);
    }

    public void setEnableControlCenter(boolean value) {
        putBoolean(R.string.pref_key__enable_control_center, value);
    }

    public void setTouchSavePosition(boolean value) {
        putBoolean(R.string.pref_key__touch_save_position, value);
    }

    public boolean consumeFirstResizeWidget(int id) {
        // The key carries the widget id, so each widget gets its own one-shot flag: true on the
        // first call for that id and false from then on.
        boolean r = getBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_first_resize_widget_) + id, true);
        putBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_first_resize_widget_) + id, false);
        return r;
    }

    public boolean isDesktopShowPositionIndicator() {
        return getBoolean(R.string.pref_key__desktop_show_position_indicator, true);
    }

    public void setEnableHomeBar(boolean value) {
        putBoolean(R.string.pref_key__enable_home_bar, value);
    }

    public boolean isTouchSavePosition() {
        return getBoolean(R.string.pref_key__touch_save_position, true);
    }

    public boolean isFirstShowHomeBar() {
        return getBoolean(R.string.pref_key__first_show_home_bar, true);
    }

    public boolean isDesktopShowLabel() {
        return getBoolean(R.string.pref_key__desktop_show_label, true);
    }

    public void setEnableNotificationCenter(boolean value) {
        putBoolean(R.string.pref_key__enable_notification_center, value);
    }

    public void setTouchPositionX(int value) {
        putInt(R.string.pref_key__touch_position_x, value);
    }

    public boolean isOnOffAnnoying() {
        return getBoolean(R.string.pref_key__on_off_annoying, false);
    }

    public void setEnableSearchBar(boolean value) {
        putBoolean(R.string.pref_key__enable_search_bar, value);
    }

    public void setTouchPositionY(int value) {
        putInt(R.string.pref_key__touch_position_y, value);
    }

    public boolean isQueueRestart() {
        return getBoolean(R.string.pref_key__queue_restart, false);
    }

    public boolean isEnableControlCenter() {
        return getBoolean(R.string.pref_key__enable_control_center, true);
    }

    public void setEnableSearchContacts(boolean value) {
        putBoolean(R.string.pref_key__enable_search_contacts, value);
    }

    public boolean consumeTutorial(String key) {
        // Only reads. The flag stays true until clearTutorial stores false under the same key.
        return getBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_tutorial_) + key, true);
    }

    public int getDesktopBackgroundIconColor() {
        // Falls back to the default_background_icon color resource.
        return getInt(R.string.pref_key__desktop_background_icon_color, ContextCompat.getColor(context, R.color.default_background_icon));
    }

    public boolean isEnableHomeBar() {
        return getBoolean(R.string.pref_key__enable_home_bar, true);
    }

    /**
     * Whether the assistive touch button is drawn over other apps; off until turned on.
     */
    public boolean isEnableTouch() {
        return getBoolean(R.string.pref_key__enable_touch, false);
    }

    public void setEnableTouch(boolean value) {
        putBoolean(R.string.pref_key__enable_touch, value);
    }

    public void setIsFirstAddDock(boolean value) {
        putBoolean(R.string.pref_key_is_first_add_dock, value);
    }

    public void clearTutorial(String key) {
        putBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_tutorial_) + key, false);
    }

    public int getWhite30Color() {
        // Read from a color resource, not from preferences, so no setter affects it.
        return ContextCompat.getColor(BaseApplication.getInstance(), R.color.white30);
    }

    public boolean isEnableNotificationCenter() {
        return getBoolean(R.string.pref_key__enable_notification_center, true);
    }

    public void setIsFirstCategoryApps(boolean value) {
        putBoolean(R.string.pref_key_is_first_category_apps, value);
    }

    public void setUse24hTimeFormat(boolean value) {
        putBoolean(R.string.pref_key__use_24h_time_format, value);
    }

    public int getDesktopBackgroundColor() {
        return getInt(R.string.pref_key__desktop_background_color, Color.TRANSPARENT);
    }

    public boolean isEnableSearchBar() {
        return getBoolean(R.string.pref_key__enable_search_bar, true);
    }

    public void setFirstShowHomeBar(boolean value) {
        putBoolean(R.string.pref_key__first_show_home_bar, value);
    }

    public boolean isUse24hTimeFormat() {
        // Until a value is stored, the result follows the system 24-hour setting as it stands at
        // each call.
        return getBoolean(R.string.pref_key__use_24h_time_format, DateFormat.is24HourFormat(Application.getInstance2()));
    }

    public int getDesktopColumnsOrRows() {
        // In landscape this reads the rows key with a default of 6. Otherwise it reads the columns
        // key with the columnCountDefault resource. getColumnSpacing uses this count.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return getInt(R.string.pref_key__desktop_rows, 6);
        } else {
            return getInt(R.string.pref_key__desktop_columns, BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault));
        }
    }

    public boolean isEnableSearchContacts() {
        return getBoolean(R.string.pref_key__enable_search_contacts, true);
    }

    public void setFirstHelpSwipe(boolean value) {
        putBoolean(R.string.pref_key_first_help_swipe, value);
    }

    public int getDbVersion() {
        return getInt(R.string.pref_key__version_db, 1);
    }

    public int getEffectDesktop() {
        int effect = getInt(R.string.pref_key_effect_desktop, 0);
        // A stored index past the end of ItemState.items is reset to 0 in storage and returned as
        // 0. With a length of 5, a stored 7 becomes 0. Negative values are not checked.
        if (effect >= ItemState.items.length) {
            setEffectDesktop(0);
            return 0;
        }
        return effect;
    }

    public boolean isFirstAddDock() {
        return getBoolean(R.string.pref_key_is_first_add_dock, true);
    }

    public void setLabelColor(int value) {
        putInt(R.string.pref_key__label_color, value);
    }

    public void setDbVersion(int value) {
        putInt(R.string.pref_key__version_db, value);
    }

    public int getDesktopRowsOrColumns() {
        // The reverse of getDesktopColumnsOrRows: landscape reads the columns key and any other
        // state reads the rows key (default 6).
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return getInt(R.string.pref_key__desktop_columns, BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault));
        } else {
            return getInt(R.string.pref_key__desktop_rows, 6);
        }
    }

    public boolean isFirstCategoryApps() {
        return getBoolean(R.string.pref_key_is_first_category_apps, true);
    }

    public void setLockScreenEnable(boolean value) {
        putBoolean(R.string.pref_key__lock_screen_enable, value);
    }

    public int getWeatherDelayTime() {
        // Defaults to 60 when no delay has been stored.
        return getInt(R.string.pref_key__weather_delay_time, 60);
    }
}
