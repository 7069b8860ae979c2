/*
 * Shows a loading screen, optionally waits on consent and an opening ad, and then routes to
 * onboarding, language selection or the permission screen. Premium devices skip consent and
 * navigate after a 3000 ms delay. Other devices navigate from the consent callback, either
 * directly or after the ad polling in waitForInitialization. navigateToNextScreen clears pending
 * handler callbacks, picks the first unfinished step from the onboarding prefs and finishes this
 * activity in every branch.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ads.ConsentManager;
import app.ads.LogTags;
import app.ads.NativeAdHelper;
import app.launcher.util.AppSettings;
import app.launcher.util.OnboardingPrefs;
import common.DeviceInfo;
import common.Logger;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    /**
     * Guards the consent callback so that a second result does not start navigation again.
     */
    private boolean navigationStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

        // premium check

        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction()) && getIntent().getAction().equals("com.os.premium.CHECK")) {
            DeviceInfo
                    .getInstance()
                    .putBoolean("pre_version", true);
            Toast
                    .makeText(this, R.string.pre_welcom, Toast.LENGTH_LONG)
                    .show();
        }

        setContentView(R.layout.activity_splash_v3);
        TextViewExt tvLoading = findViewById(R.id.tvLoading);
        tvLoading.setText(getString(R.string.app_name) + " " + getString(R.string.splash_loading));

        if (DeviceInfo
                .getInstance()
                .isPremium()) {
            handler.postDelayed(this::onDelayedStart, 3000);
        } else {
            ConsentManager
                    .getInstance()
                    .requestConsent(this, new ConsentManager.ConsentCallback() {
                        @Override
                        public void onResult(boolean canRequestAds) {
                            if (navigationStarted) return;
                            navigationStarted = true;

                            if (canRequestAds) {
                                LogTags.loadPopupAd(SplashActivity.this);
                                // The two extra native ad loads, with no target view, run only
                                // while isHomeSettingUp is true.
                                if (AppSettings
                                        .getInstance()
                                        .isHomeSettingUp()) {
                                    NativeAdHelper.loadNativeAd(SplashActivity.this, null, "1", false);
                                    NativeAdHelper.loadNativeAd(SplashActivity.this, null, "6", false);
                                }

                                LogTags.loadOpenAd(activity);
                                // With 100 as the limit, 100 polls of 100 ms each give the ad
                                // about 10 seconds to load before navigation goes ahead without
                                // it.
                                waitForInitialization(100);
                            } else {
                                // Không được phép tải quảng cáo -> bỏ qua quảng cáo
                                navigateToNextScreen();
                            }
                        }
                    });
        }
    }


    private void onDelayedStart() {
        navigateToNextScreen();
    }


    private void navigateToNextScreen() {
        // Removes any delayed start still pending on the handler before leaving.
        handler.removeCallbacksAndMessages(null);
        // The order matters: onboarding comes first, then language, then permissions. For example,
        // a user who finished onboarding but not language selection lands on SettingsLanguage.
        if (OnboardingPrefs.getInstance().isFirstOnboard()) {
            // Lần đầu tiên dùng: hiển thị màn Onboarding
            try {
                startActivity(new Intent(this, OnboardingActivity.class));
            } catch (Exception e) {
                Logger.exception("start OnboardingActivity", e);
            }
            finish();
        } else if (OnboardingPrefs.getInstance().isFirstLanguage()) {
            try {
                startActivity(new Intent(this, SettingsLanguage.class).putExtra("splash", true));
            } catch (Exception e) {
                Logger.exception("start SettingsLanguage", e);
            }
            finish();
        } else {
            try {
                startActivity(new Intent(this, PermissionActivity.class));
            } catch (Exception e) {
                Logger.exception("start PermissionActivity", e);
            }
            finish();
        }
    }


    private void waitForInitialization(int maxRetries) {
        new Thread() {
            @Override
            public void run() {
                int i = 0;
                // The loop exits early, with i below maxRetries, only when the ad was loaded;
                // navigation then waits for its dismiss callback.
                for (; i < maxRetries; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception ignored) {
                    }
                    if (LogTags.isOpenAdLoaded()) {
                        LogTags.showOpenAd(activity, new LogTags.DismissCallback() {
                            @Override
                            public void onComplete() {
                                navigateToNextScreen();
                            }
                        });
                        break;
                    }
                }
                // i equals maxRetries only when no poll saw a loaded ad, so navigation happens
                // here instead.
                if (i >= maxRetries) {
                    Log.e(LogTags.TAG, "nextMainActivity    i >= 100");
                    try {
                        navigateToNextScreen();
                    } catch (Exception ignored) {
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
