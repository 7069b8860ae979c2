/*
 * Ends the permission flow for a PermissionActivity: onComplete starts the launcher and then
 * finishes that activity.
 */
package com.ralrefen.openlauncher.activity.start;

import app.ads.LogTags;
import app.launcher.util.AppActions;

class PermissionFinishCallback implements LogTags.DismissCallback {
    final PermissionActivity activity;

    PermissionFinishCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AppActions.startLauncher(activity);
        activity.finish();
    }
}
