/*
 * Ends the preview panel's slide-in chain: PreviewSlideInListener attaches it to the panel's
 * upward slide, and when that slide finishes it runs only the default end handling.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PreviewSlideEndListener extends AnimatorListenerAdapter {
    /**
     * Listener that created this one; it is stored here but not read.
     */
    final PreviewSlideInListener slideIn;

    PreviewSlideEndListener(PreviewSlideInListener slideIn) {
        this.slideIn = slideIn;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
