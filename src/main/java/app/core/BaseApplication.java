package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.huyanh.base.dao.BaseConfig;

import app.call.HttpClient;
import common.DeviceInfo;

/**
 * Base of the launcher's Application: the instance that getInstance() returns, used as a Context
 * across the code. It holds the remote settings (remote config flags and the base config), the
 * shared HTTP client and the screen sizes, and logs the analytics events the code reports.
 */
public abstract class BaseApplication extends android.app.Application {
    private static final String TAG = "BaseApplication";

    private static BaseApplication instance;

    /**
     * Remote flags such as which ads and prompts to show.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * When the config was last fetched (ms); a subclass may set it before onCreate to mark its
     * start.
     */
    protected long lastFetchTime;

    private final BaseConfig baseConfig = new BaseConfig();
    private HttpClient httpClient;

    /**
     * The running application; null before its onCreate.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The same instance as getInstance.
     */
    public static BaseApplication getAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run during it already sees getInstance().
        instance = this;
        super.onCreate();
        // remoteConfig stays null until this line runs, so isRatingPopupEnabled must not be called
        // before onCreate.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Posted, so it runs once onCreate has returned and the subclass's own setup is done.
        new Handler(Looper.getMainLooper()).post(this::refreshConfigNow);
    }

    /**
     * Applies the remote config and records the fetch time. Subclasses extend it with the work that
     * waits for the config.
     */
    public void refreshConfigNow() {
        // Both loadRemoteConfig's interval and onEventLogged's elapsed time are measured from this
        // stamp.
        lastFetchTime = System.currentTimeMillis();
        Log.d(TAG, "refreshConfigNow");
    }

    /**
     * Refreshes the config when the last fetch is at least minimumIntervalSeconds old, then runs
     * onLoaded (if given) on the calling thread.
     */
    public void loadRemoteConfig(Runnable onLoaded, long minimumIntervalSeconds) {
        // Example: minimumIntervalSeconds 3600 refreshes only when 3,600,000 ms or more have
        // passed. While lastFetchTime is still 0, the first call always refreshes. An interval of
        // 0 refreshes on every call.
        if (System.currentTimeMillis() - lastFetchTime >= minimumIntervalSeconds * 1000L) {
            refreshConfigNow();
        }
        // onLoaded runs whether or not a refresh happened.
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /**
     * Called when a full-screen ad shows (true) or goes away (false).
     */
    public abstract void setTestMode(boolean isTest);

    /**
     * The app's letter spacing factor for icon labels, in ems.
     */
    public abstract float getDensityFactor();

    /**
     * Letter spacing of the icon labels, in ems: the subclass's density factor.
     */
    public float getLabelLetterSpacing() {
        return getDensityFactor();
    }

    /**
     * The app's remote settings; empty until a config is downloaded.
     */
    public BaseConfig getBaseConfig() {
        return baseConfig;
    }

    /**
     * The one HTTP client all requests share, made on first use.
     */
    public synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new HttpClient();
        }
        return httpClient;
    }

    /**
     * Whether the rate prompt may show by itself (remote flag "rating_popup").
     */
    public boolean isRatingPopupEnabled() {
        return remoteConfig.getBoolean("rating_popup");
    }

    private DisplayMetrics getRealMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the system bars, unlike getResources().getDisplayMetrics() used
        // for the screen width and height.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * The shorter side of the whole display in pixels, bars included, whatever the orientation.
     */
    public int getRealShortSide() {
        DisplayMetrics metrics = getRealMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The longer side of the whole display in pixels, bars included, whatever the orientation.
     */
    public int getRealLongSide() {
        DisplayMetrics metrics = getRealMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The app's usable width in pixels in the current orientation.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The app's usable height in pixels in the current orientation.
     */
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar in pixels.
     */
    public int getTopBarHeight() {
        return DeviceInfo.getInstance().getTopBarHeight();
    }

    /**
     * A context whose resources use the language chosen in the app (the device's when none was
     * chosen), for text built outside an activity such as widget views.
     */
    public Context getLocalizedContext() {
        // Works on a copy, so the application's own resources keep their configuration.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(DeviceInfo.getInstance().getLocale());
        return createConfigurationContext(configuration);
    }

    /**
     * Logs a step with the time since lastFetchTime.
     */
    public void onEventLogged(String event) {
        Log.d(TAG, event + " (" + (System.currentTimeMillis() - lastFetchTime) + " ms)");
    }

    /**
     * Analytics event. No analytics service is linked, so it goes to the log.
     */
    public void logFirebaseEvent(String event) {
        Log.d(TAG, "event: " + event);
    }

    /**
     * Attribution event. No attribution service is linked, so it goes to the log.
     */
    public void logAppsFlyerEvent(String event) {
        Log.d(TAG, "attribution event: " + event);
    }

    /**
     * Paid impression of an ad of the given format. No analytics service is linked, so it goes to
     * the log.
     */
    public void logAdImpression(AdValue adValue, ResponseInfo responseInfo, String format) {
        Log.d(TAG, "ad impression: " + format);
    }
}
