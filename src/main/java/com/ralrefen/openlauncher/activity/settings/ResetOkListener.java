/*
 * Handles the positive button of the fingerprint dialog built by SaveClickListener: it stores
 * fingerprint unlock as on (1), then opens SettingsAppLockPass and finishes the owning settings
 * activity, so either button leads to password setup.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;

import app.launcher.util.AppSettings;

class ResetOkListener implements DialogInterface.OnClickListener {
    final SaveClickListener saveClickListener;

    ResetOkListener(SaveClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings.getInstance().setAppLockFingerprint(1);
        Intent it = new Intent(saveClickListener.activity, SettingsAppLockPass.class);
        saveClickListener.activity.startActivity(it);
        saveClickListener.activity.finish();
    }
}
