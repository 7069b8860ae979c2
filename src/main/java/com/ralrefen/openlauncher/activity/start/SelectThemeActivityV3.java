/*
 * Offers three pager items, two layout styles with ids "0" and "1" and an add-theme entry with id
 * "2", then saves the choice and restarts the launcher. The adapter's selected page follows the
 * pager through onPageSelected, plus one post after layout for the first page. The apply button
 * reads the item at the current position, saves the theme, fullscreen and icon-pack settings,
 * queues a restart and starts the launcher. The fullscreen checkbox is saved only at apply time;
 * until then, toggling it only updates the adapter's highlight for the current page.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.model.SelectThemeItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import app.settings.BaseActivity;
import app.ui.binding.ActivitySelectThemeV3Binding;
import adapter.ThemePagerAdapter;

public class SelectThemeActivityV3 extends BaseActivity {

    private ActivitySelectThemeV3Binding binding;
    private ThemePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectThemeV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // Font và text
        binding.fullscreenCheckBox.setTypeface(BaseTypeface.getRegular());
        binding.startText.setText(getString(R.string.select_theme_apply));
        binding.actionbarLayout.setVisibility(View.VISIBLE);

        // Back button
        binding.backLayout.setOnClickListener(this::onBackClicked);

        // Adapter
        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        // Items are added in pager order, and the click handler looks them up by current position,
        // so position 1 holds id "1" and so on.
        pagerAdapter.getItems().add(new SelectThemeItem(
                "0",
                getString(R.string.select_theme_ios_style),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_unselected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_unselect, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_selected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_selected, null),
                BaseTypeface.STYLE.Roboto.getRegular()
        ));
        pagerAdapter.getItems().add(new SelectThemeItem(
                "1",
                getString(R.string.select_theme_android_style),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_unselect_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_unselect, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_selected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_selected, null),
                BaseTypeface.STYLE.Roboto.getRegular()
        ));
        // The add-theme entry uses one drawable for all four states, so it looks the same whether
        // selected or not.
        pagerAdapter.getItems().add(new SelectThemeItem(
                "2",
                getString(R.string.select_theme_add_theme),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                BaseTypeface.STYLE.Roboto.getRegular()
        ));

        // ViewPager setup
        binding.viewPager.setAdapter(pagerAdapter);
        // With clip-to-padding off, the 150 px left and 180 px right padding leave room for the
        // neighbouring pages to show beside the current one, 30 px apart.
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setPadding(150, 0, 180, 0);
        binding.viewPager.setPageMargin(30);
        // Keeps one page on each side of the current one alive, which covers the two visible
        // neighbours.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pagerAdapter.setSelectedPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager does not call onPageSelected for the initial page, so page 0 is marked
        // selected once the pager has been laid out.
        binding.viewPager.post(this::scrollToFirstPage);

        // Apply button
        binding.startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SelectThemeItem item = pagerAdapter.getItems().get(binding.viewPager.getCurrentItem());
                // Id 2 is the add-theme entry: it opens ThemeActivity without saving any setting.
                if (item.getIdInt() == 2) {
                    startActivity(new Intent(SelectThemeActivityV3.this, ThemeActivity.class));
                    finish();
                } else {
                    // Only id "1" selects theme 1; every other id, including "0", maps to theme 0.
                    if (item.getId().equals("1")) {
                        AppSettings.getInstance().setTheme(1);
                    } else {
                        AppSettings.getInstance().setTheme(0);
                    }
                    AppSettings.getInstance().setDesktopFullscreen(binding.fullscreenCheckBox.isChecked());
                    // An id of -1 applies the item's own icon pack after 1000 ms with the progress
                    // bar showing; any other id sets this app's package as the icon pack.
                    if (item.getIdInt() == -1) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(() -> applyItem(item), 1000);
                    } else {
                        AppSettings.getInstance().setIconPack(getPackageName());
                        // Same order as applyItem: save the icon pack, release IconPackManager,
                        // queue the restart, then start the launcher and finish. If starting
                        // throws, finish is skipped and this screen stays open.
                        IconPackManager.release(true);
                        AppSettings.getInstance().setQueueRestart(true);
                        try {
                            restartLauncher();
                            finish();
                        } catch (Exception ignored) {

                        }
                    }
                }
            }

            private void applyItem(final SelectThemeItem item) {
                AppSettings.getInstance().setIconPack(item.getId());
                IconPackManager.release(true);
                // configApply is read by index: entries 0 to 2 go to IconPackManager.init and
                // entry 3 sets usingBack. When no config exists, usingBack is turned on and init
                // runs with no arguments.
                boolean[] configApply = IconPackManager.getConfigApply(item.getId());
                if (configApply != null) {
                    ThemeSettings.get().usingBack(configApply[3]);
                    IconPackManager.init(configApply[0], configApply[1], configApply[2]);
                } else {
                    ThemeSettings.get().usingBack(true);
                    IconPackManager.init();
                }
                AppSettings.getInstance().setQueueRestart(true);
                try {
                    restartLauncher();
                    finish();
                } catch (Exception ignored) {

                }
            }
        });

        // Fullscreen checkbox
        binding.fullscreenCheckBox.setChecked(AppSettings.getInstance().isDesktopFullscreen());
        // The saved fullscreen value is loaded before this listener is attached, so that initial
        // setChecked does not call updateHighlight.
        binding.fullscreenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pagerAdapter.updateHighlight(binding.viewPager.getCurrentItem(), b);
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Only marks page 0 as selected in the adapter; it does not move the pager.
     */
    private void scrollToFirstPage() {
        pagerAdapter.setSelectedPage(0);
    }

    private void restartLauncher() {
        AppActions.startLauncher(this);
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // The checkbox text color is changed only in dark mode; otherwise it is left as is.
        if (AppSettings.getInstance().isDarkMode()) {
            binding.fullscreenCheckBox.setTextColor(getTextColor());
        }
    }
}
