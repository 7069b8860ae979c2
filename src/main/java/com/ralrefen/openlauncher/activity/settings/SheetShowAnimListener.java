/*
 * Second step of opening the add-new sheet: once the backdrop has faded in, it slides the sheet
 * llAddNew up from below to its resting position.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SheetShowAnimListener extends AnimatorListenerAdapter {
    final SettingsWallpaper wallpaper;

    SheetShowAnimListener(SettingsWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The listener is cleared because the view's animator is reused, and a listener left from
        // an earlier hide must not fire here.
        wallpaper.binding.llAddNew.animate().translationY(0).setListener(null).start();
    }
}
