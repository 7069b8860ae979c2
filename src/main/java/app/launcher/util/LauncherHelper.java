/*
 * Static helpers for a home-screen app. One group checks whether this app is the default Home
 * activity and reports a numeric code to a ResultCallback. Another sends the user to pick a Home
 * app. The rest classify status-bar notifications into small integer kinds, give locale-aware date
 * strings, turn telephony network types into short generation labels, and map a battery percentage
 * to drawables in five-point steps. The two default-launcher entry points hand their work to
 * TaskRunner.executeNamed rather than running it inline, so any callback runs wherever TaskRunner
 * runs that task.
 */
package app.launcher.util;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.tmp.HomeReset;
import com.ralrefen.openlauncher.service.OverlayService;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import common.Logger;
import common.TaskRunner;

import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GSM;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;

/**
 * Holds only static members and is declared abstract, so it is not instantiated directly.
 */
public abstract class LauncherHelper {

    /**
     * The callback receives 0 when this app is the resolved Home activity and 2 when another real
     * package is. It receives 1 when no usable default exists: nothing resolved, the result is not
     * among the Home candidates, or it is a system placeholder package. It receives -1 when the
     * check throws.
     */
    public static void checkDefaultLauncher(Context context, ResultCallback callback) {
        TaskRunner.executeNamed("checkDefaultLauncher", () -> {
            checkLauncherIsDefault(context, callback);
        });
    }

    /**
     * The checks run in order. Neither title nor text, or unreadable extras, gives 1. A title
     * containing this app's name gives 2. A MediaSession token gives 3. Anything else gives 0. So
     * a media notification with no title or text comes back as 1, not 3.
     */
    public static int notificationType(Context context, StatusBarNotification notification){
        try {
            // Any exception while reading these extras lands in the catch below and counts as an
            // empty notification (1).
            Bundle extras = notification.getNotification().extras;
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            // Falls back to the expanded-layout title when the normal one is missing or empty. The
            // text does the same with the big-text extra.
            if (TextUtils.isEmpty(title)) {
                title = extras.getCharSequence(Notification.EXTRA_TITLE_BIG);
            }
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            if (TextUtils.isEmpty(text)) {
                text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
            }

            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                return 1;
            }

            // A plain substring test against the app_name resource, so any title containing that
            // string returns 2, whatever app posted it.
            if (!TextUtils.isEmpty(title) && title.toString().contains(context.getResources().getString(R.string.app_name))) {
                return 2;
            }
        } catch (Exception ignored) {
            return 1;
        }

        // Kept in its own try so that a failure reading the media extra yields 0 instead of the 1
        // used above.
        try {
            Object mediaSession = notification.getNotification().extras.get(Notification.EXTRA_MEDIA_SESSION);
            if (mediaSession instanceof MediaSession.Token) {
                return 3;
            }
        } catch (Exception ignored) {
        }

        return 0;
    }

    public static String dayOfMonth() {
        // Unpadded, so the 7th gives "7", not "07".
        return "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String weekdayName() {
        try {
            // Full weekday name in the device's default locale, for example "Monday" in English.
            // "N/A" is returned only when the lookup throws.
            return Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        } catch (Exception ignored) {
        }

        return "N/A";
    }

    /**
     * Rounds the level up to the next multiple of five and returns the small or big widget
     * drawable for that step. For example, 42 fails the <= 40 test and matches <= 45, giving the
     * _45 icon. Any level of 5 or below, including zero or negatives, gets the _5 icon. Values
     * above 100 return -1 instead of a resource id, so callers have to check before using the
     * result.
     */
    public static int batteryWidgetIcon(int level, boolean small) {
        if (level <= 5) {
            if (small) {
                return R.drawable.widget_battery_small_5;
            } else {
                return R.drawable.widget_battery_big_5;
            }
        } else if (level <= 10) {
            if (small) {
                return R.drawable.widget_battery_small_10;
            } else {
                return R.drawable.widget_battery_big_10;
            }
        } else if (level <= 15) {
            if (small) {
                return R.drawable.widget_battery_small_15;
            } else {
                return R.drawable.widget_battery_big_15;
            }
        } else if (level <= 20) {
            if (small) {
                return R.drawable.widget_battery_small_20;
            } else {
                return R.drawable.widget_battery_big_20;
            }
        } else if (level <= 25) {
            if (small) {
                return R.drawable.widget_battery_small_25;
            } else {
                return R.drawable.widget_battery_big_25;
            }
        } else if (level <= 30) {
            if (small) {
                return R.drawable.widget_battery_small_30;
            } else {
                return R.drawable.widget_battery_big_30;
            }
        } else if (level <= 35) {
            if (small) {
                return R.drawable.widget_battery_small_35;
            } else {
                return R.drawable.widget_battery_big_35;
            }
        } else if (level <= 40) {
            if (small) {
                return R.drawable.widget_battery_small_40;
            } else {
                return R.drawable.widget_battery_big_40;
            }
        } else if (level <= 45) {
            if (small) {
                return R.drawable.widget_battery_small_45;
            } else {
                return R.drawable.widget_battery_big_45;
            }
        } else if (level <= 50) {
            if (small) {
                return R.drawable.widget_battery_small_50;
            } else {
                return R.drawable.widget_battery_big_50;
            }
        } else if (level <= 55) {
            if (small) {
                return R.drawable.widget_battery_small_55;
            } else {
                return R.drawable.widget_battery_big_55;
            }
        } else if (level <= 60) {
            if (small) {
                return R.drawable.widget_battery_small_60;
            } else {
                return R.drawable.widget_battery_big_60;
            }
        } else if (level <= 65) {
            if (small) {
                return R.drawable.widget_battery_small_65;
            } else {
                return R.drawable.widget_battery_big_65;
            }
        } else if (level <= 70) {
            if (small) {
                return R.drawable.widget_battery_small_70;
            } else {
                return R.drawable.widget_battery_big_70;
            }
        } else if (level <= 75) {
            if (small) {
                return R.drawable.widget_battery_small_75;
            } else {
                return R.drawable.widget_battery_big_75;
            }
        } else if (level <= 80) {
            if (small) {
                return R.drawable.widget_battery_small_80;
            } else {
                return R.drawable.widget_battery_big_80;
            }
        } else if (level <= 85) {
            if (small) {
                return R.drawable.widget_battery_small_85;
            } else {
                return R.drawable.widget_battery_big_85;
            }
        } else if (level <= 90) {
            if (small) {
                return R.drawable.widget_battery_small_90;
            } else {
                return R.drawable.widget_battery_big_90;
            }
        } else if (level <= 95) {
            if (small) {
                return R.drawable.widget_battery_small_95;
            } else {
                return R.drawable.widget_battery_big_95;
            }
        } else if (level <= 100) {
            if (small) {
                return R.drawable.widget_battery_small_100;
            } else {
                return R.drawable.widget_battery_big_100;
            }
        } else {
            return -1;
        }
    }

    public static String monthName() {
        try {
            // Full month name in the default locale, for example "March" in English. "N/A" is
            // returned only when the lookup throws.
            return Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        } catch (Exception ignored) {
        }

        return "N/A";
    }

    /**
     * Collapses a TelephonyManager network type into a status-bar label. 2G-era types give "E",
     * 3G-era types give "H", and 20 gives "5G". Every other value, including LTE, unknown and any
     * newer type, gives "LTE".
     */
    public static String networkGenerationOf(int type) {
        String gen = "LTE";
        try {
            switch (type) {
                case NETWORK_TYPE_GPRS:
                case NETWORK_TYPE_EDGE:
                case NETWORK_TYPE_CDMA:
                case NETWORK_TYPE_1xRTT:
                case NETWORK_TYPE_IDEN:
                case NETWORK_TYPE_GSM: {
                    gen = "E";
                    break;
                }
                case NETWORK_TYPE_UMTS:
                case NETWORK_TYPE_EVDO_0:
                case NETWORK_TYPE_EVDO_A:
                case NETWORK_TYPE_HSDPA:
                case NETWORK_TYPE_HSUPA:
                case NETWORK_TYPE_HSPA:
                case NETWORK_TYPE_EVDO_B:
                case NETWORK_TYPE_EHRPD:
                case NETWORK_TYPE_HSPAP:
                case NETWORK_TYPE_TD_SCDMA: {
                    gen = "H";
                    break;
                }
                case 20: {
                    // NETWORK_TYPE_NR
                    gen = "5G";
                    break;
                }
                default: {
                    gen = "LTE";
                    break;
                }
            }
        } catch (Exception ignored) {
        }

        return TextUtils.isEmpty(gen) ? "LTE" : gen;
    }

    /**
     * Reads the current network type and maps it through networkGenerationOf. An unknown type (0)
     * therefore shows "LTE".
     */
    public static String currentNetworkGeneration(Context context) {
        String gen = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int type = tm.getNetworkType();
            return networkGenerationOf(type);
        } catch (Exception ignored) {
        }
        // Reached only when the service lookup or getNetworkType throws. gen is never assigned
        // after its empty start, so this always returns "LTE".
        return TextUtils.isEmpty(gen) ? "LTE" : gen;
    }

    /**
     * Linear search for an entry with the same activity class name and package name. A null entry
     * or null activityInfo would throw here, and checkLauncherIsDefault turns that into code -1.
     */
    private static boolean containsActivity(ResolveInfo resolveInfo, List resolves) {
        for (int i = 0; i < resolves.size(); i++) {
            ResolveInfo r = (ResolveInfo) resolves.get(i);
            if (r.activityInfo.name.equals(resolveInfo.activityInfo.name) && r.activityInfo.packageName.equals(resolveInfo.activityInfo.packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resolves a MAIN/HOME intent with MATCH_DEFAULT_ONLY to see which activity would handle the
     * Home button. Each branch reports exactly one code, or none when the callback is null.
     */
    private static void checkLauncherIsDefault(Context context, ResultCallback callback) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Nothing resolvable for Home counts as no default, code 1.
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                if (callback != null) {
                    callback.onResult(1);
                }
            } else {
                List resolves = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // The resolved activity has to be one of the queried Home candidates. A system
                // chooser activity is not in that list, so that case also yields 1.
                if (!containsActivity(resolveInfo, resolves)) {
                    if (callback != null) {
                        callback.onResult(1);
                    }
                } else {
                    String currentHomePackage = resolveInfo.activityInfo.packageName;
                    // The "android" package and any package name without a dot are taken as system
                    // placeholders, not a chosen launcher, so they also report 1.
                    if (currentHomePackage.equals("android") || !currentHomePackage.contains(".")) {
                        if (callback != null) {
                            callback.onResult(1);
                        }
                    } else if (currentHomePackage.equals(context.getPackageName())) {
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    } else if (callback != null) {
                        callback.onResult(2);
                    }
                }
            }
        } catch (Exception e) {
            // -1 means the check itself failed, as distinct from "not default" (1).
            Logger.error("checkDefaultLauncher", e);
            if (callback != null) {
                callback.onResult(-1);
            }
        }
    }

    private static void requestDefaultLauncherImpl(boolean isReSet, Context context) {
        // This branch sits outside the try below, so exceptions from the component toggle or
        // startActivity are not caught in this method.
        if (isReSet) {
            // Enable HomeReset, open the home chooser, then put HomeReset back to its default state

            PackageManager pm = context.getPackageManager();
            ComponentName cn = new ComponentName(context, HomeReset.class);

            // DONT_KILL_APP keeps this process alive while the component's enabled state changes.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            Intent selector = new Intent(Intent.ACTION_MAIN);
            selector.addCategory(Intent.CATEGORY_HOME);
            selector.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(selector);
            // Restored as soon as startActivity returns, without waiting for the user's choice.
            // The state goes back to the manifest default, not to disabled.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);

            OverlayService.startServiceExt(context, "ACION_SHOW_HELP");
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);

            // When Home settings resolves, that intent is kept and the EXT1 help is shown. On N
            // and later without it, the default-apps screen is used with the EXT help. Below N
            // without it, the intent is left as is and no help starts.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                OverlayService.startServiceExt(context, "ACION_SHOW_HELP_EXT1");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
                OverlayService.startServiceExt(context, "ACION_SHOW_HELP_EXT");
            }

            // NEW_TASK lets startActivity work from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Re-checked because the default-apps intent was chosen without testing it, so that
            // screen opens only if something resolves it. Its help overlay has already been
            // started either way.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            // Failures here are only logged, and the caller is not told.
            Logger.log("request default: " + ex.getMessage());
        }
    }

    /**
     * Takes context first, unlike requestDefaultLauncherImpl, which takes isReSet first. The work
     * is queued through TaskRunner under a name.
     */
    public static void requestDefaultLauncher(Context context, boolean isReSet) {
        TaskRunner.executeNamed("requestDefaultLauncher",() -> {
            requestDefaultLauncherImpl(isReSet, context);
        });
    }

    /**
     * Uses the same five-point rounding as batteryWidgetIcon. It prefers charging art, then
     * power-save art when the system reports power-save mode, then the normal icon. Unlike
     * batteryWidgetIcon, any level above 95, including above 100, shows the 100 icon. Level 0 or
     * below shows the 5 icon. It sets the image on the view directly, so callers must be on the UI
     * thread.
     */
    public static void setBatteryIcon(int level, boolean isCharging, ImageView view){
        boolean isPowerSaveMode = false;
        try {
            // Power-save state comes from the context returned by Application.getInstance2. If
            // that lookup or the PowerManager call throws, normal icons are used.
            Context context = Application.getInstance2();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isPowerSaveMode = powerManager.isPowerSaveMode();
        }catch (Exception ignored){
        }

        if (level <= 5) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_5_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_5_48dp : R.drawable.ic_battery_5_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 10) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_10_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_10_48dp : R.drawable.ic_battery_10_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 15) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_15_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_15_48dp : R.drawable.ic_battery_15_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 20) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_20_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_20_48dp : R.drawable.ic_battery_20_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 25) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_25_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_25_48dp : R.drawable.ic_battery_25_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 30) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_30_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_30_48dp : R.drawable.ic_battery_30_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 35) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_35_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_35_48dp : R.drawable.ic_battery_35_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 40) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_40_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_40_48dp : R.drawable.ic_battery_40_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 45) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_45_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_45_48dp : R.drawable.ic_battery_45_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 50) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_50_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_50_48dp : R.drawable.ic_battery_50_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 55) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_55_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_55_48dp : R.drawable.ic_battery_55_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 60) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_60_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_60_48dp : R.drawable.ic_battery_60_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 65) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_65_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_65_48dp : R.drawable.ic_battery_65_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 70) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_70_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_70_48dp : R.drawable.ic_battery_70_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 75) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_75_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_75_48dp : R.drawable.ic_battery_75_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 80) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_80_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_80_48dp : R.drawable.ic_battery_80_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 85) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_85_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_85_48dp : R.drawable.ic_battery_85_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 90) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_90_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_90_48dp : R.drawable.ic_battery_90_48dp;
                view.setImageResource(resId);
            }
        } else if (level <= 95) {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_95_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_95_48dp : R.drawable.ic_battery_95_48dp;
                view.setImageResource(resId);
            }
        } else {
            if (isCharging) {
                view.setImageResource(R.drawable.ic_battery_100_charging_48dp);
            } else {
                int resId = isPowerSaveMode ? R.drawable.ic_battery_power_save_100_48dp : R.drawable.ic_battery_100_48dp;
                view.setImageResource(resId);
            }
        }
    }

    /**
     * Takes a single int so it can be passed as a lambda. The values are the codes produced by
     * checkLauncherIsDefault.
     */
    public interface ResultCallback {
        void onResult(int result);
    }
}
