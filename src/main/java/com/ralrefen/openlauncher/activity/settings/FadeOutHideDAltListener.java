/*
 * Animation listener that, once a fade-out ends, sets the preview's currentColor view to GONE so
 * it stops taking layout space and clicks. showLeftPanel attaches it.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutHideDAltListener extends AnimatorListenerAdapter {
    final SettingsWallpaperPreview preview;

    FadeOutHideDAltListener(SettingsWallpaperPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.preview.binding.currentColor.setVisibility(View.GONE);
    }
}
