/*
 * Shows a first-run paged introduction and then hands off to the language screen. onCreate checks
 * the first-onboard flag before building any UI. When the flag is already cleared, it goes
 * straight to finishOnboarding, so binding stays null and no listener is set. Otherwise it
 * inflates the layout, links the pager to its indicator and wires the continue button, which steps
 * through the pages and calls finishOnboarding from the last one. finishOnboarding clears the flag
 * before starting the next screen, so a later launch skips this activity.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;

import app.settings.BaseActivity;

import app.ads.LogTags;
import app.ads.NativeAdHelper;
import app.launcher.util.OnboardingPrefs;
import onboarding.OnboardingPagerAdapter;
import app.ui.binding.OnboardingBinding;
import common.Logger;

public class OnboardingActivity extends BaseActivity {
    private OnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nếu không còn onboarding lần đầu → nhảy sang màn chọn ngôn ngữ luôn
        if (!OnboardingPrefs.getInstance().isFirstOnboard()) {
            finishOnboarding();
            return;
        }

        // Cho layout tràn dưới status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // View Binding
        binding = OnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Adapter + indicator dots
        binding.viewPager.setAdapter(new OnboardingPagerAdapter(this));
        binding.pagerIndicator.setViewPager(binding.viewPager);

        setupNextButton();

        if (LogTags.isShowNativeOnboard()) {
            NativeAdHelper.loadNativeAd(this, binding.nativeAdView, "1", false);
        }
    }

    private void setupNextButton() {
        binding.continueText.setOnClickListener(v -> {
            int current = binding.viewPager.getCurrentItem();
            // Pages are indexed from 0 and index 2 is treated as the last: a tap on page 1 moves
            // to page 2, and a tap on page 2 finishes.
            if (current < 2) { // còn trang tiếp
                binding.viewPager.setCurrentItem(current + 1, true);
            } else {
                finishOnboarding();
            }
        });
    }

    private void finishOnboarding() {
        try {
            // Đánh dấu đã xem onboarding
            OnboardingPrefs.getInstance().clearFirstOnboard();

            // Chuyển sang màn chọn ngôn ngữ
            startActivity(new Intent(this, SettingsLanguage.class)
                    .putExtra("splash", true));
        } catch (Exception e) {
            Logger.exception("startPermission", e);
        }
        // Runs even when starting the next activity throws, so this screen closes in every case.
        finish();
    }
}
