package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.HashMap;
import java.util.Map;

/**
 * The native ads of the screens, kept per key ("1" for the start screens, "22" the today page,
 * "44" the app library, ...), each shown in a TemplateView. No native ad can be had here (Mobile
 * Ads is a stand-in that never fills), so every load takes the no-ad path: the view is hidden
 * and the caller is told the load failed.
 */
public class NativeAdHelper {

    /**
     * Told how a load ended.
     */
    public interface NativeCallback {
        void onSuccess();

        void onFailed();
    }

    public interface LoadCallback extends NativeCallback {
    }

    /**
     * The views waiting for each key's ad, until the screen that owns them destroys the key.
     */
    private static final Map<String, View> adViews = new HashMap<>();

    /**
     * The ad view that the today page and the app library share.
     */
    private static TemplateView nativeView;

    private NativeAdHelper() {
    }

    /**
     * Loads the key's ad into adView (or only for later, when adView is null). show asks for the
     * view to be shown once the ad is in it.
     */
    public static void loadNativeAd(Context context, View adView, String key, boolean show) {
        loadNative(context, adView, key, show, null);
    }

    /**
     * Same as loadNativeAd.
     */
    public static void loadNative(Context context, View adView, String key, boolean show) {
        loadNative(context, adView, key, show, null);
    }

    /**
     * Same as loadNative with a callback.
     */
    public static void load(Context context, View adView, String key, boolean show, LoadCallback callback) {
        loadNative(context, adView, key, show, callback);
    }

    public static void loadNative(Context context, View adView, String key, boolean show, NativeCallback callback) {
        if (adView != null) {
            // A later load under the same key replaces the view kept for it.
            adViews.put(key, adView);
            // Hidden at once, and nothing on this path makes it visible again.
            adView.setVisibility(View.GONE);
        }
        Log.d(LogTags.TAG, "native ad " + key + ": no ad");
        if (callback != null) {
            // Called before loadNative returns, so a callback must not assume it runs later.
            callback.onFailed();
        }
    }

    public static View getNativeView(Context context) {
        if (nativeView == null) {
            // The application context keeps the shared view from holding on to an Activity after
            // its screen closes.
            nativeView = new TemplateView(context.getApplicationContext());
        }
        return nativeView;
    }

    public static void setLayoutParams(Context context, ViewGroup.LayoutParams layoutParams) {
        // Creates the shared view first if there is none yet.
        getNativeView(context).setLayoutParams(layoutParams);
    }

    public static void setNativeLayoutParams(Context context, ViewGroup.LayoutParams layoutParams) {
        setLayoutParams(context, layoutParams);
    }

    /**
     * Releases what is kept for the key.
     */
    public static void destroy(String key) {
        adViews.remove(key);
    }
}
