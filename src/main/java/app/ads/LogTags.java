/*
 * Holds the app's ad settings and manages full-screen app-open and interstitial ads from the
 * Google Mobile Ads SDK. The isShow and interval getters read remote config values and fall back
 * to fixed defaults when the read throws. Each of the two ad types keeps one cached ad in a static
 * field and a loading flag, so at most one load per type is in flight. The load methods fill the
 * cache and the show methods display it. The full-screen callbacks then report to the stored
 * DismissCallback, clear the cache and start the next load. Loading happens only in portrait and
 * while ads are not removed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.BaseApplication;
import common.DeviceInfo;

public abstract class LogTags {
    public static String TAG = "Acme Ads";
    private static boolean popupAdLoading = false;
    private static boolean openAdLoading = false;

    /**
     * Returns the remote boolean for this key. If reading the config throws, the error is logged
     * and true is returned, so the native ad defaults to shown.
     */
    public static boolean isShowNativeLanguage() {
        try {
            return BaseApplication.getInstance().remoteConfig.getBoolean("show_native_language");
        } catch (Exception e) {
            Log.e(TAG, "showNativeLanguage " + e.getMessage());
        }
        return true;
    }

    /**
     * Same pattern as above for the settings key, defaulting to true.
     */
    public static boolean isShowNativeSettings() {
        try {
            return BaseApplication.getInstance().remoteConfig.getBoolean("show_native_setting");
        } catch (Exception e) {
            Log.e(TAG, "showNativeSettings " + e.getMessage());
        }
        return true;
    }

    /**
     * Same pattern for the permission key, defaulting to true when the read throws.
     */
    public static boolean isShowNativePermission() {
        try {
            return BaseApplication.getInstance().remoteConfig.getBoolean("show_native_permission");
        } catch (Exception e) {
            Log.e(TAG, "showNativePermission " + e.getMessage());
        }
        return true;
    }

    /**
     * Same pattern for the onboard key, defaulting to true.
     */
    public static boolean isShowNativeOnboard() {
        try {
            return BaseApplication.getInstance().remoteConfig.getBoolean("show_native_onboard");
        } catch (Exception e) {
            Log.e(TAG, "showNativeOnboard " + e.getMessage());
        }
        return true;
    }

    /**
     * Returns a fixed ad unit id string. The three getters below do the same for native, app-open
     * and interstitial formats.
     */
    public static String getBannerAdId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    public static String getNativeAdId() {
        return "YOUR_NATIVE_AD_UNIT_ID";
    }

    public static String getOpenAdId() {
        return "YOUR_APP_OPEN_AD_UNIT_ID";
    }

    public static String getInterstitialAdId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";

    }

    /**
     * Remote flag for the collapsible ad; a failed read yields true.
     */
    public static boolean isShowCollapAd() {
        try {
            return BaseApplication.getInstance().remoteConfig.getBoolean("show_collap_ad");
        } catch (Exception e) {
            Log.e(TAG, "showCollapAd " + e.getMessage());
        }
        return true;
    }

    /**
     * Remote flag for showing an interstitial on the permission flow; a failed read yields true.
     */
    public static boolean isShowInterPermission() {
        try {
            return BaseApplication.getInstance().remoteConfig.getBoolean("show_inter_permission");
        } catch (Exception e) {
            Log.e(TAG, "showInterPermission " + e.getMessage());
        }
        return true;
    }

    /**
     * Minimum gap between interstitials in seconds, because showPopupAd multiplies it by 1000. It
     * defaults to 10 when the config read throws.
     */
    public static long getAdsInterval() {
        try {
            return BaseApplication.getInstance().remoteConfig.getLong("ads_interval");
        } catch (Exception e) {
            Log.e(TAG, "getAds_interval " + e.getMessage());
        }
        return 10;
    }

    /**
     * Reads the reload time for the collapsible ad and falls back to 30 when the read throws.
     */
    public static long getCollapseReloadTime() {
        try {
            return BaseApplication.getInstance().remoteConfig.getLong("time_reload_collap_ad");
        } catch (Exception e) {
            Log.e(TAG, "getAds_interval " + e.getMessage());
        }
        return 30;
    }

    /**
     * ConsentManager calls this from a background task once consent allows ads. Any exception from
     * initialize is swallowed, so a failure shows only as the missing completion log.
     */
    public static void initAds(Context context) {
        try {
            Log.d(TAG, "MobileAds start init...");
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d(TAG, "MobileAds onInitializationComplete");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Non-null means an app-open ad is ready to show. It is cleared after the ad is dismissed or
     * fails to show.
     */
    private static AppOpenAd openAd;
    /**
     * Overwritten by every showOpenAd call. The full-screen callback reads whatever value is
     * current when the ad closes.
     */
    public static DismissCallback openAdCallback;
    /**
     * Cached interstitial, filled by loadPopupAd and cleared by resetPopupAd.
     */
    private static InterstitialAd popupAd;
    /**
     * Set by each showPopupAd call and read by the interstitial's dismiss and failure handlers.
     */
    public static DismissCallback popupAdCallback;

    public static boolean isOpenAdLoaded() {
        return openAd != null;
    }

    /**
     * The callback is stored before either branch so the ad's dismiss handler can report to it. If
     * an ad is cached, it is shown and the callback runs when it closes. If not, the callback runs
     * at once and a load starts for next time. Both paths run on the UI thread.
     */
    public static void showOpenAd(Activity activity, DismissCallback callback) {
        openAdCallback = callback;
        if (openAd != null) {
            activity.runOnUiThread(() -> showLoadedOpenAd(activity));
        } else {
            activity.runOnUiThread(() -> showOpenAdThenLoad(callback, activity));
        }
    }

    private static void showLoadedOpenAd(Activity activity) {
        // Checked again because the cache may have been cleared between the check in showOpenAd
        // and this posted task.
        if (openAd != null) openAd.show(activity);
    }

    private static void showOpenAdThenLoad(DismissCallback callback, Activity activity) {
        if (callback != null) callback.onComplete();
        loadOpenAd(activity);
    }

    public static void loadOpenAd(Context context) {
        // In landscape, loading is skipped, so no app-open ad is cached while the device is
        // landscape.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            return;
        Log.v(TAG, "loadOpenAppAds "
                + DeviceInfo.getInstance().isAdsRemoved() + " "
                + false + " "
                + openAdLoading + " "
                + (openAd != null));
        // There are three guards: ads not removed, no load in flight, and nothing cached. The flag
        // is set before the asynchronous AppOpenAd.load, so a second call during the load returns
        // without a duplicate request.
        if (!DeviceInfo.getInstance().isAdsRemoved() && !openAdLoading && openAd == null) {
            openAdLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            BaseApplication.getInstance().logFirebaseEvent("ads_open_load");
            AppOpenAd.load(context, LogTags.getOpenAdId(), request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd loadedAd) {
                            BaseApplication.getInstance().logFirebaseEvent("ads_open_loaded");
                            // Paid events report the ad value and response info under the label
                            // Open Ads.
                            loadedAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    BaseApplication.getInstance().logAdImpression(adValue, loadedAd.getResponseInfo(), "Open Ads");
                                }
                            });
                            Log.d(TAG, "Ad OpenApp was loaded.");
                            // The flag is cleared and the ad stored together, so later loadOpenAd
                            // calls are skipped until this ad is consumed.
                            openAdLoading = false;
                            openAd = loadedAd;
                            openAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d(TAG, "Ad OpenApp dismissed fullscreen content.");
                                    // The callback runs before resetOpenAd nulls it. A fresh load
                                    // then starts with the context captured at the first load.
                                    if (openAdCallback != null) openAdCallback.onComplete();
                                    resetOpenAd();
                                    loadOpenAd(context);
                                    // setTestMode is set true while a full-screen ad is on screen
                                    // and back to false when it closes or fails to show; both ad
                                    // types do this.
                                    BaseApplication.getInstance().setTestMode(false);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.e(TAG, "Ad OpenApp failed to show fullscreen content.");
                                    // A show failure is handled like a dismissal, so a caller
                                    // waiting on the callback still continues.
                                    if (openAdCallback != null) openAdCallback.onComplete();
                                    resetOpenAd();
                                    loadOpenAd(context);
                                    BaseApplication.getInstance().setTestMode(false);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(TAG, "Ad OpenApp showed fullscreen content.");
                                    BaseApplication.getInstance().setTestMode(true);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    BaseApplication.getInstance().logFirebaseEvent("ads_open_impress");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, "OpenApp " + loadAdError.getMessage());
                            // Only the flag is cleared and no retry is scheduled. The next attempt
                            // waits for a later loadOpenAd or showOpenAd call.
                            openAdLoading = false;
                        }
                    });
            Log.d(TAG, "Ad OpenApp start loading... ");
        }
    }

    /**
     * Mirrors loadOpenAd for the interstitial, with its own flag, cache, analytics event names and
     * revenue label.
     */
    public static void loadPopupAd(Context context) {
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            return;
        Log.v(TAG, "loadPopupAds "
                + DeviceInfo.getInstance().isAdsRemoved() + " "
                + false + " "
                + popupAdLoading + " "
                + (popupAd != null));
        // Same three guards as the app-open load. popupAdLoading blocks overlapping requests until
        // the load callback clears it.
        if (!DeviceInfo.getInstance().isAdsRemoved() && !popupAdLoading && popupAd == null) {
            popupAdLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            BaseApplication.getInstance().logFirebaseEvent("ads_inter_load");
            InterstitialAd.load(context, LogTags.getInterstitialAdId(), request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    BaseApplication.getInstance().logFirebaseEvent("ads_inter_loaded");
                    loadedAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(AdValue adValue) {
                            BaseApplication.getInstance().logAdImpression(adValue, loadedAd.getResponseInfo(), "Inter Ads");
                        }
                    });
                    Log.d(TAG, "Ad Popup was loaded.");
                    BaseApplication.getInstance().logAppsFlyerEvent("af_inters_api_called");
                    popupAdLoading = false;
                    popupAd = loadedAd;
                    popupAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Records the dismissal time. showPopupAd measures the ads interval
                            // from this value.
                            DeviceInfo.getInstance().putValue("time_showed_inter_ads", System.currentTimeMillis());
                            Log.d(TAG, "Ad Popup dismissed fullscreen content.");
                            if (popupAdCallback != null) popupAdCallback.onComplete();
                            resetPopupAd();
                            loadPopupAd(context);
                            BaseApplication.getInstance().setTestMode(false);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(TAG, "Ad Popup failed to show fullscreen content.");
                            // As with the app-open ad, a failed show releases the caller and
                            // starts a new load. The dismissal time is not updated, so the
                            // interval does not restart.
                            if (popupAdCallback != null) popupAdCallback.onComplete();
                            resetPopupAd();
                            loadPopupAd(context);
                            BaseApplication.getInstance().setTestMode(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "Ad Popup showed fullscreen content.");
                            BaseApplication.getInstance().logAppsFlyerEvent("af_inters_displayed");
                            BaseApplication.getInstance().setTestMode(true);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            BaseApplication.getInstance().logFirebaseEvent("ads_inter_impress");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG, "Popup " + loadAdError.getMessage());
                    // Clears the in-flight flag only. The next loadPopupAd, or a showPopupAd that
                    // finds no cached ad, retries.
                    popupAdLoading = false;
                }
            });
        }
    }

    /**
     * In landscape, the callback runs immediately and no ad is shown, so the caller never waits on
     * an interstitial.
     */
    public static void showPopupAdIfPortrait(Activity activity, DismissCallback callback) {
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (callback != null) callback.onComplete();
            return;
        }
        showPopupAd(activity, callback);
    }

    public static void showPopupAd(Activity activity, DismissCallback callback) {
        popupAdCallback = callback;
        if (!DeviceInfo.getInstance().isAdsRemoved()) {
            // The default of 0 means that before the first dismissal the gap equals the current
            // epoch time, which passes the interval check.
            long time_last_show_inter = (long) DeviceInfo.getInstance().getValue("time_showed_inter_ads", 0L);
            long ads_interval = LogTags.getAdsInterval();
            long currentTime = System.currentTimeMillis();
            // Example: with an interval of 10 and the last dismissal 7000 ms ago, 7000 < 10000, so
            // the callback runs without an ad. At 12000 ms the ad is shown if one is cached.
            long difference = currentTime - time_last_show_inter;
            Log.d(TAG, "showPopupAds " + difference + "   " + ads_interval);
            // The interval is configured in seconds.
            if (difference >= ads_interval * 1000L) {
                if (null != popupAd) {
                    BaseApplication.getInstance().logAppsFlyerEvent("af_inters_ad_eligible");
                    popupAd.show(activity);
                } else {
                    if (callback != null) callback.onComplete();
                    // With no cached ad, the caller is released immediately and a load starts, so
                    // an ad is ready for the next eligible call.
                    loadPopupAd(activity);
                }
            } else {
                // The last dismissal was too recent, so the flow continues without an ad.
                if (callback != null) callback.onComplete();
            }
        } else {
            // Ads are removed: the callback runs and nothing is loaded.
            if (callback != null) callback.onComplete();
        }
    }

    /**
     * Clears both the ad and its callback, so isOpenAdLoaded becomes false and the next load is
     * allowed.
     */
    private static void resetOpenAd() {
        openAd = null;
        openAdCallback = null;
    }

    private static void resetPopupAd() {
        popupAd = null;
        popupAdCallback = null;
    }

    /**
     * Lets the caller's flow continue after an ad closes, fails to show, or is skipped.
     */
    public interface DismissCallback {
        void onComplete();
    }
}
