/*
 * A lazily created singleton over the inherited preference store that tracks three one-time
 * onboarding steps: language, onboarding and permission.
 */
package app.launcher.util;

import com.launcher.launcher2022.R;

import common.DeviceInfo;

public class OnboardingPrefs extends DeviceInfo {

    private static OnboardingPrefs instance;

    public static OnboardingPrefs getInstance() {
        // Not synchronized; the instance is created on the first call.
        if (instance == null) {
            instance = new OnboardingPrefs();
        }
        return instance;
    }

    public boolean isFirstLanguage() {
        // Each flag reads true until its clear method stores false, so a fresh install reports
        // every step as pending.
        return (boolean) getPref(R.string.pref_key_first_language, true);
    }

    public boolean isFirstOnboard() {
        return (boolean) getPref(R.string.pref_key_first_onboard, true);
    }

    public boolean isFirstPermission() {
        return (boolean) getPref(R.string.pref_key_first_permission, true);
    }

    public void clearFirstLanguage() {
        setPref(R.string.pref_key_first_language, false);
    }

    public void clearFirstOnboard() {
        setPref(R.string.pref_key_first_onboard, false);
    }

    public void clearFirstPermission() {
        setPref(R.string.pref_key_first_permission, false);
    }
}
