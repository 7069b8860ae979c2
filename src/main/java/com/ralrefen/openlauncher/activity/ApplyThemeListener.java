/*
 * Sets the icon pack from a theme detail dialog button. onClick shows a spinner and hands
 * applyTheme to a background task. That task stores the activity's own package name as the icon
 * pack, reloads the icon packs and waits one second. It then posts onApplyFinished to the UI
 * thread, which restarts overlay drawing and resets the button.
 */
package com.ralrefen.openlauncher.activity;

import android.content.DialogInterface;
import android.view.View;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.launcher.launcher2022.R;

import app.launcher.util.AppSettings;

import common.TaskRunner;

class ApplyThemeListener implements DialogInterface.OnClickListener {
    final ThemeDetailActivity activity;

    ApplyThemeListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    private void onApplyFinished() {
        OverlayService.startServiceExt(activity, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(activity, "ACTION_DRAW_CENTER");
        activity.binding.downloadText.setText(R.string.theme_apply);
        activity.binding.downloadExtText.setVisibility(View.GONE);
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs on a TaskRunner thread, so views are only touched through runOnUiThread; release comes
     * before init so the reload happens after the new setting is written.
     */
    private void applyTheme() {
        AppSettings.getInstance().setQueueRestart(true);
        AppSettings.getInstance().setIconPack(activity.getPackageName());
        IconPackManager.release(true);
        ThemeSettings.get().usingBack(false);
        IconPackManager.init(true, false, false);
        try {
            Thread.sleep(1000L);
        } catch (Exception e) {
        }
        activity.runOnUiThread(() -> onApplyFinished());
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        TaskRunner.execute(() -> applyTheme());
    }
}
