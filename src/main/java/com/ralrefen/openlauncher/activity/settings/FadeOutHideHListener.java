/*
 * Animation listener that, once a fade-out ends, sets the preview's ivEmoji view to GONE so it
 * stops taking layout space and clicks. showRightPanel attaches it.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutHideHListener extends AnimatorListenerAdapter {
    final SettingsWallpaperPreview preview;

    FadeOutHideHListener(SettingsWallpaperPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.preview.binding.ivEmoji.setVisibility(View.GONE);
    }
}
