/*
 * Runs the launcher's main settings screen. It inflates the settings layout, connects each row to
 * a handler, and on every resume works out which rows to show from stored settings, premium state
 * and remote config. Most rows go through openSettingsPage, which shows a popup ad through LogTags
 * and then, once the ad's callback completes, lets onSettingsClosed turn the chosen
 * SettingsNavigation.Screen into a sub-activity launch. For non-premium users, a fresh creation
 * first polls for an open ad on a background thread before loading the banner. A static flag set
 * in recreate lets the rebuilt instance skip that wait. Other rows open links, share text, request
 * the default launcher role, or reset stored data.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.huyanh.base.activity.UpgradePremiumActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.SettingsBinding;

import app.core.BaseApplication;
import database.AppDatabase;
import app.launcher.util.AppActions;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.LauncherHelper;
import helpers.NotificationAccess;
import util.RateHelper;
import util.SettingsNavigation;

import app.ui.overlay.GameItemView;
import app.ui.overlay.MoreAppDescView;
import app.ui.overlay.MoreAppView;

import app.ads.LogTags;
import app.ads.NativeAdHelper;

import common.DateFormatter;
import common.DeviceInfo;
import common.Logger;

import java.io.File;

/**
 * Settings hub activity. getCardColor, getIconColor, getPanelColor, applyThemeColors and the
 * activity reference passed to the ad calls are not declared here, so they come from the inherited
 * class chain.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any listener or refresh reads it, so every other method assumes
     * onCreate has already run.
     */
    private SettingsBinding binding;
    /**
     * Static so the value outlives the instance that calls recreate and reaches the new instance's
     * onCreate. onCreate clears it after one use, so only the first creation after a recreate
     * skips the open-ad wait.
     */
    private static boolean recreating = false;

    /**
     * Called at the end of onCreate, after setContentView, because findViewById only finds these
     * rows once the layout is attached. Most rows funnel into openSettingsPage, so those
     * navigations are all gated by the popup-ad flow.
     */
    private void setupClickListeners() {
        findViewById(R.id.activity_settings_al).setOnClickListener(this::openAlSettings);

        findViewById(R.id.activity_settings_darkmode).setOnClickListener(this::openDarkModeSettings);

        findViewById(R.id.activity_settings_policy).setOnClickListener(this::openPrivacyPolicy);

        findViewById(R.id.activity_settings_web).setOnClickListener(this::openWebsite);

        // 3 is the value of Gravity.LEFT, so the drawer opens from the left edge.
        binding.ivMenu.setOnClickListener(view -> binding.drawerLayout.openDrawer(3));

        // Passes false, whereas the drawer's rlSelectDefault row passes true to the same call.
        findViewById(R.id.activity_settings_new_rlDefault_bt).setOnClickListener(view -> LauncherHelper.requestDefaultLauncher(SettingsActivity.this, false));

        // The share text is a fixed line plus a store listing link built from this app's package
        // name, so the link follows the installed package id. rlShare builds the same text with a
        // different chooser title.
        findViewById(R.id.activity_settings_new_actionbar_ivShare).setOnClickListener(view -> {
            String appPakageName = getPackageName();
            String shareText = "Best launcher application" + "\n" + "https://play.google.com/store/apps/details?id=" + appPakageName;
            DateFormatter.shareText(SettingsActivity.this, shareText, "", "Choosen Application");
        });

        // Opens the system notification access screen. refreshViews checks again on the next
        // resume and hides this prompt once access is granted and the listener service instance
        // exists.
        binding.notificationPermissionTvAgree.setOnClickListener(this::openLauncherSettings);

        binding.applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is only visible when refreshViews found a restart already queued. It
                // re-queues the restart and closes settings, leaving the restart to whatever reads
                // that flag.
                AppSettings.getInstance().setQueueRestart(true);
                finish();
            }
        });

        binding.rlDesktop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.DESKTOP);
            }
        });

        binding.rlTransformer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.SCROLL);
            }
        });

        binding.rlDock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.DOCK);
            }
        });

        findViewById(R.id.activity_settings_fonts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.FONT_STYLE);
            }
        });

        binding.rlNotificationCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.NC);
            }
        });

        binding.rlControlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.CC);
            }
        });

        binding.rlLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.LANGUAGE);
            }
        });

        binding.rlOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.OTHER);
            }
        });

        findViewById(R.id.activity_settings_home_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.XHOMEBAR);
            }
        });

        findViewById(R.id.activity_settings_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.THEME);
            }
        });

        binding.rlTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.ASS_TOUCH);
            }
        });

        findViewById(R.id.activity_settings_weather).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.WEATHER);
            }
        });

        binding.rlWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.WALLPAPER);
            }
        });

        binding.rlAppLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1: no lock configured; 0 and 1 need a stored password; 2 asks without one
                switch (AppSettings.getInstance().getStyleAppLock()) {
                    case 0:
                    case 1:
                        // With style 0 or 1 but no stored password, the style drops to -1 and the
                        // lock page opens directly, so the user is not asked for a password that
                        // was never set.
                        if (!TextUtils.isEmpty(AppSettings.getInstance().getPassAppLock())) {
                            // The app-lock page is reached through AppLockPassActivity, with this
                            // package and SettingsAppLock's class name as extras, instead of
                            // through openSettingsPage. As a result no popup ad is shown on this
                            // path.
                            Intent intent = new Intent(SettingsActivity.this, AppLockPassActivity.class);
                            intent.putExtra("packageName", getPackageName());
                            intent.putExtra("className", SettingsAppLock.class.getName());
                            startActivity(intent);
                        } else {
                            AppSettings.getInstance().setStyleAppLock(-1);
                            openSettingsPage(SettingsNavigation.Screen.APP_LOCK);
                        }
                        break;
                    case 2:
                        Intent intent = new Intent(SettingsActivity.this, AppLockPassActivity.class);
                        intent.putExtra("packageName", getPackageName());
                        intent.putExtra("className", SettingsAppLock.class.getName());
                        startActivity(intent);
                        break;
                    // Any style value other than -1, 0, 1 or 2 matches no case, so the click does
                    // nothing.
                    case -1:
                        openSettingsPage(SettingsNavigation.Screen.APP_LOCK);
                        break;
                }

            }
        });

        binding.rlHideApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.HIDE_APP);
            }
        });

        binding.rlSystemLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.SYSTEM_LS);
            }
        });

        binding.rlLockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.LS);
            }
        });

        binding.purchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result arrives in onActivityResult, which matches upgradeRequestCode
                // together with RESULT_OK before removing the banner.
                startActivityForResult(new Intent(SettingsActivity.this, UpgradePremiumActivity.class), upgradeRequestCode);
            }
        });

        binding.rlFAQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateFormatter.openUrl(SettingsActivity.this, "https://launcher-site.example/faq.php");
            }
        });

        binding.rlRateFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateHelper.showRateDialog(SettingsActivity.this, true);
            }
        });

        binding.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPakageName = getPackageName();
                String shareText = "Best launcher application" + "\n" + "https://play.google.com/store/apps/details?id=" + appPakageName;
                DateFormatter.shareText(SettingsActivity.this, shareText, "", "Choosen App");
            }
        });

        binding.rlReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A three-choice reset dialog. It is made non-cancelable below, so back or an
                // outside tap cannot dismiss it and one of the buttons must be chosen.
                AlertDialog.Builder builder = AppActions.createDialogBuilder(SettingsActivity.this);
                builder.setTitle(SettingsActivity.this.getString(R.string.settings_new_more_reset));
                builder.setMessage(SettingsActivity.this.getString(R.string.settings_new_more_reset_msg));
                // Cancel changes nothing; the empty listener only lets the dialog close.
                builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.setNegativeButton("Yes, And clear all data", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Full reset. The progress bar is shown first. The work is split into two
                        // independent try blocks, so a failure while clearing the database is
                        // logged and the file and preference reset still runs.
                        binding.pb.setVisibility(View.VISIBLE);

                        try {
                            // Clears recent items and categories, all app-lock entries, and the
                            // AppDatabase contents, in that order.
                            Application.getInstance2().getDatabase().resetRecentAndCategories();
                            AppLockManager.getInstance().clearAll();
                            new AppDatabase(SettingsActivity.this).clearDatabase();
                        } catch (Exception e2) {
                            Logger.logError("reset data db", e2);
                        }
                        try {
                            // Cached icon files under files/icons/ are deleted one by one. The
                            // shuffle wallpaper folder is then removed as a whole through
                            // AppActions.deleteDirectory.
                            File dir = new File(SettingsActivity.this.getFilesDir() + "/icons/");
                            if (dir.exists() && dir.isDirectory()) {
                                File[] listFiles = dir.listFiles();
                                for (File file : listFiles) {
                                    file.delete();
                                }
                            }
                            File folder = new File(BaseApplication.getInstance().getFilesDir() + "/wallpaper/shuffle/");
                            AppActions.deleteDirectory(folder);
                            // Preferences are reset and the icon pack is set to this app's own
                            // package before IconPackManager is released and re-initialized. This
                            // order means the re-init runs only after the setting already holds
                            // its new value.
                            AppSettings.getInstance().resetSettings();
                            AppSettings.getInstance().setIconPack(getPackageName());
                            IconPackManager.release(true);
                            ThemeSettings.get().usingBack(false);
                            IconPackManager.init(true, false, false);
                            // Stores the reset moment as milliseconds since the epoch.
                            DeviceInfo.getInstance().setResetTime(System.currentTimeMillis());

                            // Guarded because the static widgetHost on Home can be null.
                            if (Home.widgetHost != null) {
                                Home.widgetHost.deleteHost();
                            }
                        } catch (Exception e2) {
                            Logger.logError("reset data pref", e2);
                        }
                        // Runs whether or not either try block threw: a restart is queued, the app
                        // list is reloaded, the cache is cleared and settings close.
                        AppSettings.getInstance().setQueueRestart(true);
                        AppManager.get(Application.getInstance2()).reloadAll(null);
                        AppManager.get(Application.getInstance2()).clearCache();
                        finish();
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The plain Yes keeps all data. Like the apply button, it only queues a
                        // restart and finishes.
                        AppSettings.getInstance().setQueueRestart(true);
                        finish();
                    }
                });
                // Makes the reset dialog non-dismissable, so back or an outside tap cannot close
                // it.
                builder.setCancelable(false);
                builder.create().show();
            }
        });

        binding.rlSelectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherHelper.requestDefaultLauncher(SettingsActivity.this, true);
            }
        });

        findViewById(R.id.activity_settings_app_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsPage(SettingsNavigation.Screen.DEFAULT_APP);
            }
        });

        binding.rlSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto: URI matches only mail apps. The resolveActivity
                // guard makes the tap do nothing when no mail app is installed, instead of
                // throwing ActivityNotFoundException.
                Intent intentMail = new Intent(Intent.ACTION_SENDTO);
                intentMail.setData(Uri.parse("mailto:"));
                intentMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@launcher-site.example"});
                intentMail.putExtra(Intent.EXTRA_SUBJECT, "Support " + getString(R.string.app_name));
                if (intentMail.resolveActivity(getPackageManager()) != null) {
                    startActivity(intentMail);
                }
            }
        });

        findViewById(R.id.activity_settings_fanPage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fan page address comes from the app config. An empty value skips the tap
                // entirely, and an address no app can open is skipped by the resolve guard.
                if (!TextUtils.isEmpty(BaseApplication.getInstance().getBaseConfig().getConfig_apps().getFanpage())) {
                    Intent facbook = new Intent(Intent.ACTION_VIEW);
                    facbook.setData(Uri.parse(BaseApplication.getInstance().getBaseConfig().getConfig_apps().getFanpage()));
                    if (facbook.resolveActivity(getPackageManager()) != null) {
                        startActivity(facbook);
                    }
                }
            }
        });

        findViewById(R.id.activity_settings_manager_subs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity throws ActivityNotFoundException when nothing can handle the link.
                // The empty catch swallows it, so the tap simply has no effect.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions")));
                } catch (Exception e2) {
                }
            }
        });

        // Both social rows read follow URLs from the referer-link config. refreshViews shows them
        // only when the config marks that page active.
        binding.tiktokLayout.setOnClickListener(this::openTiktokPage);
        binding.youtubeLayout.setOnClickListener(this::openYoutubePage);
    }

    private void openAlSettings(View view) {
        openSettingsPage(SettingsNavigation.Screen.AL);
    }

    private void openDarkModeSettings(View view) {
        openSettingsPage(SettingsNavigation.Screen.DARKMODE);
    }

    /**
     * Privacy policy and website both open fixed addresses through DateFormatter.openUrl, like the
     * FAQ row.
     */
    private void openPrivacyPolicy(View view) {
        DateFormatter.openUrl(this, "https://app-publisher.example/privacy.txt");
    }

    private void openWebsite(View view) {
        DateFormatter.openUrl(this, "https://launcher-site.example/");
    }

    private void openLauncherSettings(View view) {
        NotificationAccess.openNotificationAccessSettings(SettingsActivity.this);
    }

    private void openTiktokPage(View view) {
        // The URL is read from the config at click time, not when listeners are set. A config that
        // changes after onCreate is therefore used without rebuilding the listeners.
        DateFormatter.openUrl(this, BaseApplication.getInstance().getBaseConfig().getReferer_link().getTiktok_page().getUrl_follow());
    }

    private void openYoutubePage(View view) {
        DateFormatter.openUrl(this, BaseApplication.getInstance().getBaseConfig().getReferer_link().getYoutube_page().getUrl_follow());
    }

    private void showLoadingAndWaitForAd() {
        // Shows the loading overlay, starts loading the open ad, and polls with a budget of 100
        // attempts. At 100 ms per attempt, that is about 10 seconds before falling back to the
        // banner.
        binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.VISIBLE);
        LogTags.loadOpenAd(activity);
        waitForAdLoad(100);
    }

    private void openSettingsPage(SettingsNavigation.Screen screen) {
        // Each sub-page navigation shows the popup ad first. The target screen opens only from the
        // DismissCallback's onComplete, so if LogTags never calls onComplete, the page never
        // opens.
        LogTags.showPopupAd(this, new LogTags.DismissCallback() {
            @Override
            public void onComplete() {
                onSettingsClosed(screen);
            }
        });
    }

    private void hideLoadingAndProceed() {
        // Posted to the UI thread because waitForAdLoad calls this from its worker thread. Premium
        // or recreated instances reach it straight from onCreate instead. Either way the banner
        // loads only after the loading overlay's purpose is over.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.banner.loadAd();
                binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Request code matched in onActivityResult for the upgrade screen. It only has to differ from
     * other request codes this activity uses.
     */
    private final int upgradeRequestCode = 2219;

    private void waitForAdLoad(final int i) {
        // A plain background thread, so the sleeps never block the UI. If the ad is ready on the
        // 5th check, attempt is 4 (below 100), the loop breaks and the fallback is skipped. The
        // banner then loads from the ad's dismiss callback. If the ad is never ready, the loop
        // ends with attempt equal to i (100) and the fallback runs.
        new Thread() {
            @Override
            public void run() {
                // Declared outside the loop so its final value shows whether the loop broke early.
                int attempt;
                // polls every 100 ms until the ad is ready or the attempts run out
                for (attempt = 0; attempt < i; attempt++) {
                    try {
                        Thread.sleep(100L);
                    } catch (Exception e2) {
                    }
                    if (LogTags.isOpenAdLoaded()) {
                        // Once the ad is shown, hideLoadingAndProceed waits for that ad's
                        // DismissCallback rather than running here.
                        LogTags.showOpenAd(activity, new LogTags.DismissCallback() {
                            @Override
                            public void onComplete() {
                                hideLoadingAndProceed();
                            }
                        });
                        break;
                    }
                }
                // attempt equals i only when the loop ran out without a break.
                if (attempt >= i) {
                    Log.e(LogTags.TAG, "nextMainActivity    i >= 100");
                    try {
                        hideLoadingAndProceed();
                    } catch (Exception e2) {
                    }
                }
            }
        }.start();
    }

    /**
     * Runs on every onResume, so changes made in sub-pages, permission screens or the upgrade flow
     * appear on return. Each block sets visibility from current state rather than toggling it,
     * which keeps repeated calls consistent.
     */
    private void refreshViews() {
        // The prompt stays visible unless access is granted and the service instance is non-null
        // as well.
        if (!NotificationAccess.isNotificationAccessEnabled(this) || NotificationServiceCustom.myService == null) {
            binding.rlNotificationPermission.setVisibility(View.VISIBLE);
        } else {
            binding.rlNotificationPermission.setVisibility(View.GONE);
        }

        if (DeviceInfo.getInstance().isPremium()) {
            binding.purchaseLayout.setVisibility(View.GONE);
        } else {
            binding.purchaseLayout.setVisibility(View.VISIBLE);
        }

        // The result is posted to the UI thread so the view change happens there whichever thread
        // delivers it. Result code 0 hides the default-launcher prompt; every other code shows it.
        LauncherHelper.checkDefaultLauncher(SettingsActivity.this, new LauncherHelper.ResultCallback() {
            @Override
            public void onResult(int resultCode) {
                runOnUiThread(() -> updateDefaultVisibility(resultCode));
            }

            private void updateDefaultVisibility(int resultCode) {
                switch (resultCode) {
                    case 0:
                        binding.defaultLayout.setVisibility(View.GONE);
                        break;
                    default:
                        binding.defaultLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The apply text mirrors the queued-restart flag, which the apply button and both reset
        // choices set.
        if (AppSettings.getInstance().isQueueRestart()) {
            binding.applyText.setVisibility(View.VISIBLE);
        } else {
            binding.applyText.setVisibility(View.GONE);
        }

        // Config lookups are wrapped so a missing config part throws into an empty catch. The row
        // then keeps whatever visibility it already had.
        try {
            if (BaseApplication.getInstance().getBaseConfig().getReferer_link().getTiktok_page().isActive()) {
                binding.tiktokLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tiktokLayout.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
        }

        try {
            if (BaseApplication.getInstance().getBaseConfig().getReferer_link().getYoutube_page().isActive()) {
                binding.youtubeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.youtubeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
        }

        try {
            Application.getInstance2().getBaseConfig().initMoreApps(this);
            // Each promo section clears its container before adding rows. Because this method runs
            // on every resume, skipping that would add the items again each time.
            binding.moreAppsItemLayout.removeAllViews();
            if (Application.getInstance2().getBaseConfig().getMore_apps().size() > 0) {
                binding.moreAppsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < Application.getInstance2().getBaseConfig().getMore_apps().size(); i++) {
                    BaseConfig.more_apps item = Application.getInstance2().getBaseConfig().getMore_apps().get(i);
                    MoreAppView moreAppView = new MoreAppView(this);
                    moreAppView.setItem(item);
                    binding.moreAppsItemLayout.addView(moreAppView);
                    // Hides the divider under the last row only. With 3 items, i reaches 2 = size
                    // - 1 on the third row, so two dividers remain.
                    if (i == Application.getInstance2().getBaseConfig().getMore_apps().size() - 1) {
                        moreAppView.binding.divider.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.moreAppsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            Logger.logError("more apps settings", e2);
        }

        try {
            binding.moreToolsItemLayout.removeAllViews();
            if (Application.getInstance2().getBaseConfig().getMore_tool().size() > 0) {
                binding.moreToolsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < Application.getInstance2().getBaseConfig().getMore_tool().size(); i++) {
                    BaseConfig.more_apps item = Application.getInstance2().getBaseConfig().getMore_tool().get(i);
                    MoreAppDescView moreAppDescView = new MoreAppDescView(this);
                    moreAppDescView.setItem(item);
                    binding.moreToolsItemLayout.addView(moreAppDescView);
                    if (i == Application.getInstance2().getBaseConfig().getMore_tool().size() - 1) {
                        moreAppDescView.binding.lineDivider.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.moreToolsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            Logger.logError("more tool settings", e2);
        }

        try {
            // Game rows have no divider handling. igGamesLine is shown and hidden together with
            // the section.
            binding.llIgGamesItem.removeAllViews();
            if (Application.getInstance2().getBaseConfig().getList_ig_games().size() > 0) {
                binding.igGamesLayout.setVisibility(View.VISIBLE);
                binding.igGamesLine.setVisibility(View.VISIBLE);
                for (int i = 0; i < Application.getInstance2().getBaseConfig().getList_ig_games().size(); i++) {
                    BaseConfig.ig_games item = Application.getInstance2().getBaseConfig().getList_ig_games().get(i);
                    GameItemView gameItemView = new GameItemView(this);
                    gameItemView.setItem(item);
                    binding.llIgGamesItem.addView(gameItemView);
                }
            } else {
                binding.igGamesLayout.setVisibility(View.GONE);
                binding.igGamesLine.setVisibility(View.GONE);
                binding.igGamesLine.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            Logger.logError("ig games settings", e2);
        }

        // Runs after the three promo sections are built, so premium users get them hidden whatever
        // the config lists. The header icon drawable is picked by dark mode.
        if (DeviceInfo.getInstance().isPremium()) {
            binding.tvSupport.setText(getString(R.string.settings_new_more_chat_support_pro));
            binding.drawerBannerIvVip.setVisibility(View.VISIBLE);
            binding.drawerBannerTvName.setText(R.string.app_name_pre);
            binding.drawerLlBanner.setBackgroundResource(R.drawable.premium_drawer_banner_bg);
            binding.igGamesLine.setVisibility(View.GONE);
            binding.igGamesLayout.setVisibility(View.GONE);
            binding.moreAppsLayout.setVisibility(View.GONE);
            binding.moreToolsLayout.setVisibility(View.GONE);
            binding.rlActionbar.setBackgroundResource(R.drawable.premium_header_bg);
            binding.actionbarTvTitle.setText(R.string.app_name_pre);
            binding.prevIcon.setVisibility(View.VISIBLE);
            if (AppSettings.getInstance().isDarkMode()) {
                binding.prevIcon.setImageResource(R.drawable.premium_header_ic_pro);
            } else {
                binding.prevIcon.setImageResource(R.drawable.premium_header_ic_pro_dark);
            }
        } else {
            binding.tvSupport.setText(getString(R.string.settings_new_more_chat_support));
            binding.drawerBannerIvVip.setVisibility(View.GONE);
            binding.drawerBannerTvName.setText(R.string.app_name);
            binding.drawerLlBanner.setBackgroundResource(R.drawable.settings_new_actionbar_bg_header);
            // Non-premium header uses the card color from the inherited theme helpers. Promo
            // section visibility stays as set above.
            binding.rlActionbar.setBackgroundColor(getCardColor());
            binding.actionbarTvTitle.setText(R.string.app_name);
            binding.prevIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyThemeColors() {
        // The superclass applies its colors first, then this method overrides specific views. Dark
        // mode recolors the menu icon, the default prompt, the four blocks, the promo containers,
        // the side panel and the games icon. Light mode only calls applyLightTheme on the banner
        // theme view here.
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            binding.ivMenu.setColorFilter(getIconColor());
            binding.defaultLayout.setBackgroundColor(getCardColor());
            findViewById(R.id.llBlock0).setBackgroundResource(R.drawable.settings_new_bg_block_dark);
            findViewById(R.id.llBlock1).setBackgroundResource(R.drawable.settings_new_bg_block_dark);
            findViewById(R.id.llBlock2).setBackgroundResource(R.drawable.settings_new_bg_block_dark);
            findViewById(R.id.llBlock3).setBackgroundResource(R.drawable.settings_new_bg_block_dark);
            binding.moreAppsItemLayout.setBackgroundResource(R.drawable.settings_new_bg_block_dark);
            binding.moreToolsItemLayout.setBackgroundResource(R.drawable.settings_new_bg_block_dark);
            findViewById(R.id.svLeft).setBackgroundColor(getPanelColor());
            ((ImageView) findViewById(R.id.activity_settings_new_ig_games_ivIcon)).setImageResource(R.drawable.settings_new_actionbar_ic_ads_dark);
        } else {
            binding.bannerThemeView.applyLightTheme();
        }
    }

    /**
     * Takes Object, so any value that is not a SettingsNavigation.Screen is logged and ignored.
     * Each listed screen maps to one activity. THEME opens SelectThemeActivityV3 with
     * isSettings=true. A screen not listed in the switch leaves intent null, and nothing starts.
     */
    public void onSettingsClosed(Object obj) {
        Logger.logDebug("onClose Settings " + obj);
        if (obj instanceof SettingsNavigation.Screen) {
            Intent intent = null;
            switch ((SettingsNavigation.Screen) obj) {
                case DESKTOP:
                    intent = new Intent(this, SettingsDesktop.class);
                    break;
                case DOCK:
                    intent = new Intent(this, SettingsDock.class);
                    break;
                case SCROLL:
                    intent = new Intent(this, SettingsTransformer.class);
                    break;
                case ASS_TOUCH:
                    intent = new Intent(this, SettingsTouch.class);
                    break;
                case WALLPAPER:
                    intent = new Intent(this, SettingsWallpaper.class);
                    break;
                case WEATHER:
                    intent = new Intent(this, SettingsWeather.class);
                    break;
                case FONT_STYLE:
                    intent = new Intent(this, SettingsFonts.class);
                    break;
                case NC:
                    intent = new Intent(this, SettingsNotificationCenter.class);
                    break;
                case CC:
                    intent = new Intent(this, SettingsControlCenter.class);
                    break;
                case LANGUAGE:
                    intent = new Intent(this, SettingsLanguage.class);
                    break;
                case OTHER:
                    intent = new Intent(this, SettingsOthers.class);
                    break;
                case HIDE_APP:
                    intent = new Intent(this, SettingsHideApps.class);
                    break;
                case SYSTEM_LS:
                    intent = new Intent(this, SettingsHelpDisableLS.class);
                    break;
                case LS:
                    intent = new Intent(this, SettingsLockScreen.class);
                    break;
                case APP_LOCK:
                    intent = new Intent(this, SettingsAppLock.class);
                    break;
                case DEFAULT_APP:
                    intent = new Intent(this, SettingsAppDefault.class);
                    break;
                case THEME:
                    intent = new Intent(this, SelectThemeActivityV3.class);
                    intent.putExtra("isSettings", true);
                    break;
                case DARKMODE:
                    intent = new Intent(this, SettingsDarkMode.class);
                    break;
                case XHOMEBAR:
                    intent = new Intent(this, SettingsHomeBar.class);
                    break;
                case AL:
                    intent = new Intent(this, SettingsAL.class);
                    break;
            }

            // The resolve check skips the launch instead of throwing ActivityNotFoundException
            // when no activity matches.
            if (intent != null
                    && intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a successful return from the upgrade screen removes the banner, and any exception
        // while doing so is ignored. The purchase row is hidden on the following resume only if
        // DeviceInfo then reports premium.
        if (i == upgradeRequestCode && i2 == Activity.RESULT_OK) {
            try {
                binding.banner.destroy();
                binding.banner.setVisibility(View.GONE);
            } catch (Exception e2) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.log("onCreate SettingsActivity " + recreating);
        Application.getInstance2().loadRemoteConfig(null, 30L);
        // The binding is inflated and set as content before anything reads binding or calls
        // findViewById.
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The medium native ad loads only when LogTags allows it in settings. Otherwise its view
        // is set to GONE so it takes no space.
        if (LogTags.isShowNativeSettings()) {
            NativeAdHelper.loadNativeAd(this, binding.nativeTemplateViewMedium, "-1", true);
        } else {
            binding.nativeTemplateViewMedium.setVisibility(View.GONE);
        }

        // A recreated or premium instance skips the open ad and loads the banner at once. Clearing
        // recreating here means the next ordinary creation waits for the ad again.
        if (recreating || DeviceInfo.getInstance().isPremium()) {
            recreating = false;
            hideLoadingAndProceed();
        } else {
            showLoadingAndWaitForAd();
        }

        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logInfo("onDestroy settings activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resume and refresh in onResume, so the banner theme view is active only
        // while the screen is in front.
        binding.bannerThemeView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a popup-ad load on each resume, ahead of the openSettingsPage calls that show
        // one.
        LogTags.loadPopupAd(activity);
        refreshViews();
        // The action string is passed to OverlayService exactly as written.
        OverlayService.startServiceExt(this, "ACION_REMOVE_ALL_EXT");
        RateHelper.setSettingsActive(true);
        binding.bannerThemeView.resume();
        binding.bannerThemeView.refresh();
    }

    @Override
    public void recreate() {
        // Set before super.recreate so the rebuilt instance's onCreate already sees true.
        recreating = true;
        super.recreate();
    }
}
