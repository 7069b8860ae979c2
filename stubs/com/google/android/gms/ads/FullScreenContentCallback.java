// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback, which no
// registry serves. No full-screen ad is ever shown here, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
