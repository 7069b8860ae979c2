// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdValue (an ad's paid value), which
// no registry serves. No ad is paid here, so none is ever made.
package com.google.android.gms.ads;

public final class AdValue {
    private AdValue() {
    }
}
