/*
 * Action callback given to the theme screen's tutorial view; onAction does nothing when the
 * tutorial action fires.
 */
package com.ralrefen.openlauncher.activity;

import app.ui.overlay.ActionCallback;

class TutorialCallback implements ActionCallback {
    final ThemeActivity activity;

    TutorialCallback(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {

    }
}
