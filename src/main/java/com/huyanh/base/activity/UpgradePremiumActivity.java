/*
 * Builds the premium offer screen in code, connects a Play Billing client on creation and ends
 * that connection on destruction. The buy button launches a subscription flow, whose outcome
 * arrives later in purchasesListener. A non-empty successful purchase sets RESULT_OK and finishes.
 * A failed launch, or any failed purchase other than a user cancel, shows a short toast and keeps
 * the screen open.
 */
package com.huyanh.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import common.DateFormatter;
import common.Logger;

import java.util.List;

/**
 * The premium offer. The settings hub opens it for a result: RESULT_OK means a purchase went
 * through, and the hub then drops its ad banner. Buying goes through Play Billing; this screen
 * does not mark the app premium itself (the app's own premium check does). Close leaves with
 * RESULT_CANCELED.
 */
public class UpgradePremiumActivity extends BaseActivity {
    /**
     * The store's product id of the premium subscription.
     */
    private static final String PREMIUM_SKU = "premium";

    private BillingClient billingClient;

    /**
     * Receives the outcome of each launched billing flow; a user cancel is silent, so backing out
     * of the store sheet leaves the offer open with no toast.
     */
    private final PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
            // An OK code with a null or empty purchase list does not count as bought: it falls to
            // the else branch, since OK is not USER_CANCELED, and shows the toast.
            if (responseCode == BillingClient.BillingResponse.OK && purchases != null && !purchases.isEmpty()) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (responseCode != BillingClient.BillingResponse.USER_CANCELED) {
                showUnavailable();
            }
        }
    };

    /**
     * Lays out the title, message and both buttons in a centred vertical column; the colours come
     * from BaseActivity's getters.
     */
    private void buildViews() {
        int padding = DateFormatter.dpToPx(this, 24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(getBackgroundColor());

        TextView title = new TextView(this);
        title.setText(R.string.app_name_pre);
        title.setTextSize(22);
        title.setTextColor(getTextColor());
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(this);
        message.setText(R.string.premium_msg);
        message.setTextColor(getTextColor());
        message.setGravity(Gravity.CENTER);
        // With padding at 24 dp this gives 12 dp above the message and 24 dp below it, separating
        // it from the title and the buttons.
        message.setPadding(0, padding / 2, 0, padding);
        root.addView(message);

        Button buyButton = new Button(this);
        buyButton.setText(R.string.premium_buy);
        buyButton.setOnClickListener(this::buyPremium);
        root.addView(buyButton);

        Button closeButton = new Button(this);
        closeButton.setText(R.string.cancel);
        closeButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        root.addView(closeButton);

        setContentView(root);
    }

    private void buyPremium(View view) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(PREMIUM_SKU)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // The returned code only says whether the flow could be launched; the purchase itself is
        // reported through purchasesListener.
        int responseCode = billingClient.launchBillingFlow(this, params);
        if (responseCode != BillingClient.BillingResponse.OK) {
            showUnavailable();
        }
    }

    private void showUnavailable() {
        Toast.makeText(this, R.string.premium_not_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildViews();
        // Set before any purchase, so leaving by back reports no purchase to the hub; only
        // purchasesListener replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED);
        billingClient = BillingClient.newBuilder(this).setListener(purchasesListener).build();
        // The listener only logs the setup code and disconnections.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                Logger.log("billing setup " + responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.log("billing disconnected");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ending the connection releases the billing service that onCreate connected to.
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }
}
