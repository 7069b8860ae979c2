/*
 * Builds a screen from the base config: one card lists the "more apps" entries and another the
 * "more tools" entries, each entry as a MoreAppCompactView, and a card whose list is empty is
 * hidden. In dark mode both cards take the theme color; in light mode the status bar gets a fixed
 * color.
 */
package com.ralrefen.openlauncher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.huyanh.base.dao.BaseConfig;

import app.settings.BaseActivity;

import app.ui.binding.ThemeGiftBinding;

import app.launcher.util.AppSettings;

import app.ui.overlay.MoreAppCompactView;

public class ThemeGiftActivity extends BaseActivity {

    private ThemeGiftBinding binding;

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (!AppSettings.getInstance().isDarkMode()) {
            getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        } else {
            binding.moreToolsCard.setCardBackgroundColor(getThemeColor());
            binding.moreAppsCard.setCardBackgroundColor(getThemeColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this::onBackClick);

        // More apps
        if (Application.getInstance2().getBaseConfig().getMore_apps().size() > 0) {
            binding.moreAppsCard.setVisibility(View.VISIBLE);
            for (int i = 0; i < Application.getInstance2().getBaseConfig().getMore_apps().size(); i++) {
                BaseConfig.more_apps item = Application.getInstance2().getBaseConfig().getMore_apps().get(i);
                MoreAppCompactView view = new MoreAppCompactView(this);
                view.setItem(item);
                binding.moreAppsItem.addView(view);
                // The last row hides its divider line, so with three entries only index 2 loses it
                // and lines appear only between rows.
                if (i == Application.getInstance2().getBaseConfig().getMore_apps().size() - 1) {
                    view.binding.line.setVisibility(View.GONE);
                }
            }
        } else {
            binding.moreAppsCard.setVisibility(View.GONE);
        }

        // More tools
        if (Application.getInstance2().getBaseConfig().getMore_tool().size() > 0) {
            binding.moreToolsCard.setVisibility(View.VISIBLE);
            for (int i = 0; i < Application.getInstance2().getBaseConfig().getMore_tool().size(); i++) {
                BaseConfig.more_apps item = Application.getInstance2().getBaseConfig().getMore_tool().get(i);
                MoreAppCompactView view = new MoreAppCompactView(this);
                view.setItem(item);
                binding.moreToolsItem.addView(view);
                // Same divider rule as the apps card; both lists hold more_apps items.
                if (i == Application.getInstance2().getBaseConfig().getMore_tool().size() - 1) {
                    view.binding.line.setVisibility(View.GONE);
                }
            }
        } else {
            binding.moreToolsCard.setVisibility(View.GONE);
        }
    }
}
