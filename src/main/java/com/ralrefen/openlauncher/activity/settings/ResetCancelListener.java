/*
 * Handles the negative button of the fingerprint dialog built by SaveClickListener: it stores
 * fingerprint unlock as off (0), opens SettingsAppLockPass for password setup, then finishes the
 * settings activity that owns the listener.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;

import app.launcher.util.AppSettings;

class ResetCancelListener implements DialogInterface.OnClickListener {
    final SaveClickListener saveClickListener;

    ResetCancelListener(SaveClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings.getInstance().setAppLockFingerprint(0);
        Intent it = new Intent(saveClickListener.activity, SettingsAppLockPass.class);
        saveClickListener.activity.startActivity(it);
        saveClickListener.activity.finish();
    }
}
