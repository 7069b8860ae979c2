/*
 * Clears the library's animating flag when the folder-open animation ends, so showFolderPopup and
 * hideFolderPopup can run again.
 */
package com.ralrefen.openlauncher.al;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetListener extends AnimatorListenerAdapter {

    final AppLibrary library;

    ResetListener(AppLibrary library) {
        this.library = library;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        library.animating = false;
    }
}
