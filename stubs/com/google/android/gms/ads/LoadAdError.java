// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError, which no registry
// serves. Every ad load in this build reports one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
