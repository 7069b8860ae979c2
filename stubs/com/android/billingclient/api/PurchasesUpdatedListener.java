// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing), which
// cannot be had here. The stand-in BillingClient never reports a purchase.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
