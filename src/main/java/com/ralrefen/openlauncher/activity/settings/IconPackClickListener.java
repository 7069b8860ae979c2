/*
 * Handles a pick from the icon pack dialog built by SettingsOthers. If the chosen pack differs
 * from the stored one, it shows the pack's name and a progress bar, then applies the pack on a
 * TaskRunner worker. When that finishes it posts back to the UI thread to restart the overlay
 * drawing and hide the bar.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.view.View;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import java.util.ArrayList;

import app.launcher.util.AppSettings;

import common.TaskRunner;

class IconPackClickListener implements DialogInterface.OnClickListener {
    /**
     * Owning screen; its package-private binding holds the pack label and progress bar that this
     * listener updates.
     */
    final SettingsOthers settings;

    IconPackClickListener(SettingsOthers others, ArrayList list) {
        this.settings = others;
        this.list = list;
    }

    /**
     * Raw list in the same order as the dialog's adapter, so the dialog's which is a direct index;
     * each entry is cast to ItemIconPack.
     */
    final ArrayList list;

    private void refreshOverlays() {
        OverlayService.startServiceExt(settings, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(settings, "ACTION_DRAW_CENTER");
        settings.binding.pb.setVisibility(View.GONE);
    }

    private void applyIconPack(ArrayList list, int which) {
        AppSettings.getInstance().setQueueRestart(true);
        AppSettings.getInstance().setIconPack(((ItemIconPack) list.get(which)).getPackageName());
        IconPackManager.release(true);
        // A non-null array passes elements 0 to 2 to init and element 3 to usingBack; with no
        // array, usingBack(true) and the no-argument init are used.
        boolean[] configTheme = IconPackManager.getConfigApply(((ItemIconPack) list.get(which)).getPackageName());
        if (configTheme != null) {
            ThemeSettings.get().usingBack(configTheme[3]);
            IconPackManager.init(configTheme[0], configTheme[1], configTheme[2]);
        } else {
            ThemeSettings.get().usingBack(true);
            IconPackManager.init();
        }

        try {
            Thread.sleep(1000);
        } catch (Exception ignored) {
        }
        // Views may only be touched on the UI thread, so the overlay restart and hiding of the
        // progress bar are posted back from the worker.
        settings.runOnUiThread(this::refreshOverlays);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choosing the pack that is already stored does nothing: no restart is queued and the
        // overlays are not redrawn.
        if (!AppSettings.getInstance().getIconPack().equals(((ItemIconPack) list.get(which)).getPackageName())) {
            settings.binding.iconPackName.setText(((ItemIconPack) list.get(which)).getName());
            settings.binding.pb.setVisibility(View.VISIBLE);
            TaskRunner.execute(() -> applyIconPack(list, which));
        }
    }
}
