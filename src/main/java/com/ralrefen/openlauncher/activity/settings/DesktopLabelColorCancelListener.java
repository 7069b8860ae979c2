package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;

/**
 * Negative-button callback for the label colour picker: closes the picker and keeps the saved
 * colour.
 */
class DesktopLabelColorCancelListener implements DialogInterface.OnClickListener {
    final SettingsDesktop settingsDesktop;

    DesktopLabelColorCancelListener(SettingsDesktop desktop) {
        settingsDesktop = desktop;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only dismisses the picker. Nothing is written, so the stored colour stays as it was.
        dialogInterface.dismiss();
    }
}
