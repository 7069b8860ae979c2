/*
 * Language picker that serves both as a first-run onboarding step, when the intent carries
 * "splash", and as a normal settings screen. The mode decides the theme and status-bar setup
 * before super.onCreate, which views are shown, and where the continue button leads. The list
 * holds a Locale for each code from ContextUtils and scrolls to the current device locale.
 * Choosing a different locale stores it in DeviceInfo, posts a language-change event, stops the
 * overlay service and recreates the activity so its text is reloaded. In splash mode, once
 * OnboardingPrefs shows the language step as done, the screen forwards straight to
 * PermissionActivity.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.activity.start.PermissionActivity;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.ActivitySettingsLanguageBinding;

import adapter.LocaleAdapter;

import java.util.List;
import java.util.Locale;

import app.launcher.util.ActionEvent;
import app.launcher.util.AppSettings;
import app.launcher.util.OnboardingPrefs;

import app.screencap.OverlayManager;

import app.ads.LogTags;
import app.ads.NativeAdHelper;

import helper.ContextUtils;
import common.DeviceInfo;
import common.Logger;

import org.greenrobot.eventbus.EventBus;

public class SettingsLanguage extends BaseActivity {

    /**
     * True when opened as the onboarding step; set from the "splash" extra before super.onCreate.
     */
    private boolean splashMode = false;
    private ActivitySettingsLanguageBinding binding;
    private LocaleAdapter adapter;

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // The dark block colours are applied only outside splash mode, so the onboarding screen
        // keeps its own look.
        if (!splashMode && AppSettings.getInstance().isDarkMode()) {
            binding.actionbarLayout.setBackgroundColor(getBlockBackgroundColor());
            binding.recyclerView.setBackgroundResource(R.drawable.settings_bg_block_dark);
        }
    }

    public int getBlockBackgroundColor() {
        return AppSettings.getInstance().isDarkMode()
                ? ContextCompat.getColor(this, R.color.Dark_BackgroundSec)
                : ContextCompat.getColor(this, R.color.Light_BackgroundSec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            splashMode = getIntent().getBooleanExtra("splash", false);
        } catch (Exception ignored) {
        }
        if (splashMode) {
            // Light status-bar icons need API 23 (M); the light navigation-bar flag also needs API
            // 26 (O), so older devices get only the status-bar flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This makes the status bar icons dark - good for light backgrounds
                View decorView = getWindow().getDecorView();
                int flags = decorView.getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(flags);
            }
        } else {
            // setTheme is called before super.onCreate so the chosen theme is in place when the
            // layout is inflated below.
            if (AppSettings.getInstance().isDarkMode())
                setTheme(R.style.SettingsTheme_Dark);
            else {
                setTheme(R.style.SettingsTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This makes the status bar icons dark - good for light backgrounds
                    View decorView = getWindow().getDecorView();
                    int flags = decorView.getSystemUiVisibility();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    } else {
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    decorView.setSystemUiVisibility(flags);
                }
            }
        }
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (splashMode) {
            // Once the first-language step has been done, onboarding goes straight on; returning
            // here skips list setup and the ad load.
            if (!OnboardingPrefs.getInstance().isFirstLanguage()) {
                openPermissionScreen();
                return;
            }
        } else {
            binding.actionbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Light_BackgroundSec));
            binding.divider.setVisibility(View.VISIBLE);
            binding.backLayout.setVisibility(View.VISIBLE);
            // Outside splash mode the continue button is relabelled Save but hidden, so the back
            // row is how the user leaves.
            binding.continueText.setText(R.string.save);
            binding.continueText.setVisibility(View.GONE);
        }

        setupLanguageList();
        setupListeners();

        if (splashMode) {
            // In splash mode the native ad loads only when LogTags allows it, and its view is
            // hidden otherwise; the settings screen always loads it.
            if(LogTags.isShowNativeLanguage()){
                NativeAdHelper.loadNative(this, binding.nativeAdView, "1", true);
            } else binding.nativeAdView.setVisibility(View.GONE);
        } else NativeAdHelper.loadNative(this, binding.nativeAdView, "1", true);
    }

    private void setupListeners() {
        binding.backLayout.setOnClickListener(this::onBackClicked);
        binding.continueText.setOnClickListener(this::onSaveClicked);
    }

    private void setupLanguageList() {
        adapter = new LocaleAdapter();
        adapter.setListener(new LocaleAdapter.LocaleSelectionListener() {
            @Override
            public void onLocaleSelected(Locale locale) {
                // Picking the locale already in use does nothing, so recreate() is never triggered
                // without a change. A restart is queued only for the settings screen, not during
                // onboarding.
                if (!locale.equals(DeviceInfo.getInstance().getLocale())) {
                    DeviceInfo.getInstance().setLocale(locale);
                    if (!splashMode) AppSettings.getInstance().setQueueRestart(true);
                    EventBus.getDefault().post(new ActionEvent("action_change_language"));
                    OverlayManager.release();
                    OverlayService.startServiceExt(SettingsLanguage.this, "ACTION_STOP");
                    recreate();
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        List<String> languages = ContextUtils.getLanguageCodes();
        for (String language : languages) {
            // Each code becomes a language-only Locale; Locale.equals also compares country and
            // variant, so a current locale of en_US does not match new Locale("en") and no scroll
            // happens.
            adapter.getLocales().add(new Locale(language));
        }

        adapter.notifyDataSetChanged();

        // The list is scrolled to the first entry equal to the current device locale; if none
        // matches, it stays at the top.
        for (int i = 0; i < adapter.getLocales().size(); i++) {
            if (adapter.getLocales().get(i).equals(DeviceInfo.getInstance().getLocale())) {
                binding.recyclerView.getLayoutManager().scrollToPosition(i);
                break;
            }
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onSaveClicked(View v) {
        // During onboarding the continue button moves on to the permission screen; in settings it
        // acts as back.
        if (splashMode) {
            openPermissionScreen();
        } else onBackPressed();
    }

    private void openPermissionScreen() {
        try {
            // The flag is cleared first so later launches in splash mode skip this step, and
            // finish() runs even when starting PermissionActivity fails.
            OnboardingPrefs.getInstance().clearFirstLanguage();
            Intent intent = new Intent(this, PermissionActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            Logger.logException("startPermission", e);
        }
        finish();
    }
}
