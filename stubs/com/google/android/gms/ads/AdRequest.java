// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest, which no registry serves.
// A request carries nothing: every load made with it fails (see AppOpenAd, InterstitialAd).
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that loads report here: no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
