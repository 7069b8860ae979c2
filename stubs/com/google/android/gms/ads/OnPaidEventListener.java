// Stand-in for Google Mobile Ads' com.google.android.gms.ads.OnPaidEventListener, which no
// registry serves.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
