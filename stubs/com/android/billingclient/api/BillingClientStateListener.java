// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing),
// which cannot be had here.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
