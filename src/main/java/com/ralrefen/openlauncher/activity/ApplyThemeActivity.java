package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.ApplyThemeBinding;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;

import common.Logger;
import common.TaskRunner;

/**
 * Applies an installed theme. ThemeDetailActivity passes the theme's package as "packageName",
 * its name as "label" and "settings" true, which shows the parts of the theme to take besides its
 * icons: its panel layout, its fonts, its icon backs and its wallpaper, checked as the theme's
 * config asks. OK makes the theme the icon pack (AppSettings' icon pack), loads those parts, asks
 * for a launcher restart and closes; the overlays are drawn again with the new look.
 */
public class ApplyThemeActivity extends BaseActivity {
    private ApplyThemeBinding binding;

    private String packageName = "";

    private void setupViews() {
        String label = getIntent().getStringExtra("label");
        // The message's xxxxxx placeholder takes the theme's label, or its package when no label
        // was passed.
        binding.tvMsg.setText(getString(R.string.apply_theme_msg).replace("xxxxxx", label == null ? packageName : label));

        // What the theme's config applies: icons, panel layout, fonts, icon backs. A theme
        // without a config takes only its icons, with their backs.
        boolean[] config = IconPackManager.getConfigApply(packageName);
        if (config == null) {
            config = new boolean[]{true, false, false, true};
        }
        // Index 0 is the icons, always applied, so only entries 1 to 3 set boxes; getConfigApply
        // must return at least four. The wallpaper always starts unchecked.
        binding.cbLayout.setChecked(config[1]);
        binding.cbFont.setChecked(config[2]);
        binding.cbBack.setChecked(config[3]);
        binding.cbWallpaper.setChecked(false);
        // With "settings" false the boxes are hidden but still applied as the config checked them.
        binding.llSettings.setVisibility(getIntent().getBooleanExtra("settings", false) ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(View.GONE);

        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvOk.setOnClickListener(this::applyTheme);
    }

    private void applyTheme(View view) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // OK is disabled so a second tap cannot start a second load.
        binding.tvOk.setEnabled(false);
        // The boxes are read here on the main thread; the background task gets only their values.
        boolean layout = binding.cbLayout.isChecked();
        boolean fonts = binding.cbFont.isChecked();
        boolean back = binding.cbBack.isChecked();
        boolean wallpaper = binding.cbWallpaper.isChecked();
        TaskRunner.execute(() -> loadTheme(layout, fonts, back, wallpaper));
    }

    /**
     * Runs off the main thread. The pack loaded before is released (with its cached icons), so
     * the icons are drawn again with this one.
     */
    private void loadTheme(boolean layout, boolean fonts, boolean back, boolean wallpaper) {
        // Restart is queued first, and the pack name is saved before the old pack is released and
        // the new one loaded.
        AppSettings.getInstance().setQueueRestart(true);
        AppSettings.getInstance().setIconPack(packageName);
        IconPackManager.release(true);
        ThemeSettings.get().usingBack(back);
        IconPackManager.init(true, layout, fonts);
        if (wallpaper) {
            // The theme's wallpaper is its drawable named "wallpaper"; a theme without one
            // leaves the wallpaper as it is.
            try {
                Bitmap bitmap = IconPackManager.get().getBitmap("wallpaper");
                if (bitmap != null) {
                    WallpaperManager.getInstance(this).setBitmap(bitmap);
                    AppActions.setHomeWallpaper(this, bitmap);
                }
            } catch (Exception e) {
                Logger.error("apply theme wallpaper", e);
            }
        }
        // Views may be touched only on the main thread, so finishing goes back there.
        runOnUiThread(this::onThemeApplied);
    }

    private void onThemeApplied() {
        OverlayService.startServiceExt(this, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(this, "ACTION_DRAW_CENTER");
        binding.progressBar.setVisibility(View.GONE);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Light mode keeps the card and message colors from the layout.
        if (AppSettings.getInstance().isDarkMode()) {
            binding.cardView.setCardBackgroundColor(getCardColor());
            binding.tvMsg.setTextColor(getTextColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ApplyThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getStringExtra("packageName") != null) {
            packageName = getIntent().getStringExtra("packageName");
        }
        setupViews();
    }
}
