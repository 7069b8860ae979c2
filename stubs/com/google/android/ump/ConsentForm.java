// Stand-in for UMP consent's com.google.android.ump.ConsentForm, which no registry serves. No
// consent form exists in this build.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
