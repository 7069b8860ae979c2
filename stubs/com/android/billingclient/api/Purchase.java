// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing), which cannot be had
// here. The stand-in BillingClient never makes one.
package com.android.billingclient.api;

public class Purchase {
    private Purchase() {
    }
}
