// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing), which cannot be
// had here: it never connects to a store, so every purchase answers that billing is unavailable
// and the app stays unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {

    /** The response codes of the billing calls. */
    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
    }

    /** The kinds of product: one-time purchases and subscriptions. */
    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** No store to connect to: the setup reports billing as unavailable. */
    public void startConnection(BillingClientStateListener stateListener) {
        if (stateListener != null) {
            // Answers at once, on the caller's thread; Play Billing answers only after trying to
            // reach the store.
            stateListener.onBillingSetupFinished(BillingResponse.BILLING_UNAVAILABLE);
        }
    }

    public boolean isReady() {
        return false;
    }

    /** No purchase screen opens; the answer is that billing is unavailable. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    public void endConnection() {
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
