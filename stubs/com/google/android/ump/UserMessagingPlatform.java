// Stand-in for UMP consent's com.google.android.ump.UserMessagingPlatform, which no registry
// serves. There is no consent service in this build: a consent update fails (reported on the main
// looper), no form is shown, and ads can never be requested, so callers go on without ads.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    /** The error code reported here: the consent service cannot be reached. */
    private static final int INTERNET_ERROR = 2;

    private static final ConsentInformation consentInformation = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            FormError error = new FormError(INTERNET_ERROR, "No consent service in this build.");
            new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(error));
        }

        @Override
        public boolean canRequestAds() {
            return false;
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error = new FormError(INTERNET_ERROR, "No consent form in this build.");
        // Always an error here; the real call passes null when no form is needed.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }
}
