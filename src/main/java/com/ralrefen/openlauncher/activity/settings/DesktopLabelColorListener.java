/*
 * Positive-button listener for the desktop label color picker. It stores the picked color as the
 * label color, queues a launcher restart, and asks the owning SettingsDesktop to refresh its
 * swatches.
 */
package com.ralrefen.openlauncher.activity.settings;

import app.launcher.util.AppSettings;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

class DesktopLabelColorListener implements ColorEnvelopeListener {
    final SettingsDesktop settingsDesktop;

    DesktopLabelColorListener(SettingsDesktop desktop) {
        settingsDesktop = desktop;
    }

    @Override
    public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
        AppSettings.getInstance().setLabelColor(colorEnvelope.getColor());
        AppSettings.getInstance().setQueueRestart(true);
        settingsDesktop.updateViews();
    }
}
