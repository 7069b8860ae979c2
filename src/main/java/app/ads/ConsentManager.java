/*
 * Gathers user consent through the User Messaging Platform and starts the Mobile Ads SDK once
 * consent allows ads. requestConsent asks for a consent info update. On success it shows the
 * consent form if one is required, and the form's dismissal is handled by onConsentFormResult; a
 * failed update goes to onConsentInfoFailed. Whenever canRequestAds is true, initOnce starts the
 * SDK on a background task and the callback receives true; otherwise the callback receives false.
 * The initialized flag is held by the single shared instance, so SDK initialization runs at most
 * once.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import common.TaskRunner;

public class ConsentManager {
    /**
     * Created on the first getInstance call and returned from then on, so every caller shares one
     * initialized flag.
     */
    private static ConsentManager instance = null;
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    private void initOnce(Activity activity) {
        // getAndSet flips the flag atomically, so only the first caller sees false and schedules
        // initialization. Later calls, from either the form path or the direct check in
        // requestConsent, return at once.
        if (initialized.getAndSet(true)) return;
        TaskRunner.execute(() -> initMobileAds(activity));
    }

    private static void initMobileAds(Activity activity) {
        LogTags.initAds(activity);
    }

    private void onConsentFormResult(ConsentInformation consentInformation, Activity activity, ConsentCallback consentCallback, FormError formError) {
        if (formError != null) {
            Log.w(LogTags.TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // Consent status is read after the form closes, so an error while loading or showing the
        // form still ends in true when stored consent allows ads.
        if (consentInformation.canRequestAds()) {
            initOnce(activity);
            if (null != consentCallback) consentCallback.onResult(true);
        } else {
            if (null != consentCallback) consentCallback.onResult(false);
        }
    }

    private void showConsentForm(Activity activity, ConsentInformation consentInformation, ConsentCallback consentCallback) {
        ConsentForm.OnConsentFormDismissedListener loadAndShowError = formError -> onConsentFormResult(consentInformation, activity, consentCallback, formError);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, loadAndShowError);
    }

    private static void onConsentInfoFailed(ConsentCallback consentCallback, FormError formError) {
        Log.w(LogTags.TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        if (null != consentCallback) consentCallback.onResult(false);
    }

    public void requestConsent(Activity activity, ConsentCallback consentCallback) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> showConsentForm(activity, consentInformation, consentCallback),
                formError -> onConsentInfoFailed(consentCallback, formError));

        // Checked right after the asynchronous update is requested, using consent status stored
        // from an earlier session. A returning user whose consent already allows ads therefore
        // gets the SDK started and true reported without waiting for the update.
        if (consentInformation.canRequestAds()) {
            initOnce(activity);
            if (null != consentCallback) consentCallback.onResult(true);
        }
    }

    public interface ConsentCallback {
        void onResult(boolean allow);
    }
}
