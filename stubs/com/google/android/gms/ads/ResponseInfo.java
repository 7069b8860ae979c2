// Stand-in for Google Mobile Ads' com.google.android.gms.ads.ResponseInfo (what served an ad),
// which no registry serves. No ad is served here, so none is ever made.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
