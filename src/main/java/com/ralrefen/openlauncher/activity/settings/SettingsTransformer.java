package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.settings.BaseActivity;

import app.ui.binding.ActivitySettingsTransformerBinding;

import adapter.HomePagerAdapter;
import adapter.RadioOptionAdapter;
import adapter.RadioOptionListener;

import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;
import app.launcher.util.SpacingItemDecoration2;

/**
 * The page transition of the desktop. The list holds every transition of ItemState.items; the one
 * checked is stored as AppSettings' desktop effect (the adapter stores it). Above the list a two
 * page demo turns with the chosen transition each time one is picked.
 */
public class SettingsTransformer extends BaseActivity {
    private ActivitySettingsTransformerBinding binding;

    /**
     * Sets the chosen transition on the two-page demo and then flips to the other page, so every
     * pick animates. This works even when the same row is picked twice.
     */
    private void showDemo(ViewPager.PageTransformer transformer) {
        binding.viewPager.setPageTransformer(false, transformer);
        // Turning to the other page shows the transition just picked.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() == 0 ? 1 : 0, true);
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only dark mode recolours the card and the list. Light mode keeps the colours from the
        // layout.
        if (AppSettings.getInstance().isDarkMode()) {
            binding.cvDemo.setCardBackgroundColor(getCardBackgroundColor());
            binding.rcView.setBackgroundColor(getCardColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsTransformerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.llBack.setOnClickListener(v -> onBackPressed());

        binding.viewPager.setAdapter(new HomePagerAdapter(this));
        // The stored effect is used as an index into ItemState.items and must lie inside it. The
        // demo opens with the transition that is already checked.
        binding.viewPager.setPageTransformer(false, ItemState.items[AppSettings.getInstance().getEffectDesktop()].getValue());

        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.addItemDecoration(new SpacingItemDecoration2(this));
        // The adapter saves the choice itself. This listener only plays the demo.
        binding.rcView.setAdapter(new RadioOptionAdapter(this, new RadioOptionListener() {
            @Override
            public void onOptionSelected(ViewPager.PageTransformer transformer) {
                showDemo(transformer);
            }
        }));
    }
}
