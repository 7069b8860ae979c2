package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.activity.ThemeActivity;

import app.launcher.util.AppSettings;
import app.ui.binding.BannerThemeBinding;

/**
 * The banner that invites to the theme store, in the slide menu and on the settings screen: its
 * pages turn by themselves, "try" opens the themes, the close button hides it for good.
 */
public class BannerTheme extends RelativeLayout {
    private final BannerThemeBinding binding;

    public BannerTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BannerThemeBinding.inflate(LayoutInflater.from(context), this, true);
        // NEW_TASK is needed when the context is not an Activity.
        binding.bannerTvTry.setOnClickListener(v -> getContext().startActivity(
                new Intent(getContext(), ThemeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        binding.bannerIvClose.setOnClickListener(v -> {
            // The stored setting keeps the banner away later on; this line only hides this view
            // now.
            AppSettings.getInstance().setGoneSmBanner(true);
            setVisibility(GONE);
        });
    }

    /**
     * Back to the first page, standing still.
     */
    public void reset() {
        binding.banner.stopAutoScroll();
        // false jumps to the first page with no animation.
        binding.banner.setCurrentItem(0, false);
    }

    /**
     * Shown again: the pages start turning.
     */
    public void update() {
        binding.banner.startAutoScroll();
    }

    /**
     * Does the same as update.
     */
    public void refresh() {
        update();
    }

    /**
     * The pages stop turning while the screen holding the banner is paused, and start again in
     * resume.
     */
    public void pause() {
        binding.banner.stopAutoScroll();
    }

    public void resume() {
        binding.banner.startAutoScroll();
    }

    /**
     * Dark text and lines, for a light screen.
     */
    public void applyLightTheme() {
        binding.bannerTvTitle.setTextColor(Color.BLACK);
        // Black at 0x1F alpha, about 12%, so the lines stay faint on a light background.
        binding.bannerLine0.setBackgroundColor(0x1F000000);
        binding.bannerLine1.setBackgroundColor(0x1F000000);
    }
}
