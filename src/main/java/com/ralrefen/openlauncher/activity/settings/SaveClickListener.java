/*
 * Saves the lock toggles of SettingsAppLock, then decides where the user goes next. onClick shows
 * the loading overlay and hands saveLockStates to TaskRunner. saveLockStates writes each item's
 * state to AppLockManager and posts onSaveComplete back with runOnUiThread. When no password is
 * stored yet, onSaveComplete routes to SettingsAppLockPass, first asking about fingerprint unlock
 * if the device supports it.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.model.AppLockItem;
import com.launcher.launcher2022.R;

import java.util.Iterator;

import app.launcher.util.AppActions;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppSettings;
import app.launcher.util.FingerprintChecker;

import common.TaskRunner;

class SaveClickListener implements View.OnClickListener {
    /**
     * Shared with ResetOkListener and ResetCancelListener, which start activities from it and
     * finish it.
     */
    final SettingsAppLock activity;

    SaveClickListener(SettingsAppLock settingsAppLock) {
        activity = settingsAppLock;
    }

    /**
     * Hides the overlay before branching, so it is gone on every path. With zero locks saved, the
     * screen closes without asking for a password.
     */
    private void onSaveComplete() {
        activity.binding.loading.setVisibility(View.GONE);
        if (AppLockManager.getInstance().getLockCount() == 0) {
            activity.finish();
            return;
        }
        // A lock style other than -1 plus a stored password means setup already exists, so only a
        // confirmation toast is shown before closing.
        if (AppSettings.getInstance().getStyleAppLock() != -1 && !TextUtils.isEmpty(AppSettings.getInstance().getPassAppLock())) {
            Toast.makeText(activity, activity.getString(R.string.app_lock_setup_done), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (FingerprintChecker.isSupported() && FingerprintChecker.hasPermission(activity) && FingerprintChecker.hasEnrolledFingerprints(activity)) {
            AlertDialog.Builder builder = AppActions.createAlertBuilder(activity);
            builder.setTitle(activity.getString(R.string.app_lock_request_fingerprint));
            builder.setMessage(activity.getString(R.string.app_lock_request_fingerprint_msg));
            builder.setIcon(R.drawable.ic_fingerprint_black_48dp);
            builder.setNegativeButton(activity.getString(R.string.cancel), new ResetCancelListener(SaveClickListener.this));
            builder.setPositiveButton(activity.getString(R.string.ok), new ResetOkListener(SaveClickListener.this));
            // Not cancelable, so the user must pick a button, and both buttons continue to
            // password setup.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            // No fingerprint option, so it goes straight to password entry while this activity
            // stays open underneath.
            Intent it = new Intent(activity, SettingsAppLockPass.class);
            activity.startActivity(it);
        }
    }

    private void saveLockStates() {
        Iterator<AppLockItem> it = activity.allItems.iterator();
        while (it.hasNext()) {
            AppLockItem item = it.next();
            // Every item is written, with unlocked ones as 0, so toggles turned off are cleared as
            // well.
            AppLockManager.getInstance().setLocked(item.getApp().getPackageName(), item.getApp().getClassName(), item.isStatus() ? 1 : 0);
        }
        activity.runOnUiThread(this::onSaveComplete);
    }

    @Override
    public void onClick(View v) {
        activity.binding.loading.setVisibility(View.VISIBLE);
        TaskRunner.execute(this::saveLockStates);
    }
}
