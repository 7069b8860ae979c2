/*
 * Runs when the preview backdrop has finished fading in, then slides the settings panel llSet of
 * the given SettingsWallpaper up to its resting position, with PreviewSlideEndListener attached to
 * that slide.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PreviewSlideInListener extends AnimatorListenerAdapter {
    final SettingsWallpaper wallpaper;

    PreviewSlideInListener(SettingsWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Translation zero is the panel's resting place; showPreviewPanelAnimated parked it below
        // that before the fade began.
        wallpaper.binding.llSet.animate().translationY(0).setListener(new PreviewSlideEndListener(this)).start();
    }
}
