// Part of the stand-in for Google Mobile Ads (not a class of the SDK): every ad load here fails
// with "no fill", reported to the load callback on the main looper as the SDK reports it.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class FailedLoads {
    private FailedLoads() {
    }

    public interface FailureReceiver {
        void onAdFailedToLoad(LoadAdError loadAdError);
    }

    public static void report(FailureReceiver receiver) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No fill: ads are not served in this build.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> receiver.onAdFailedToLoad(error));
    }
}
