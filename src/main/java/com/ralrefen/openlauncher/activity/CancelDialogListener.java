package com.ralrefen.openlauncher.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the uninstall-theme dialog: closes the dialog and leaves the icon pack as it
 * is.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final ThemeDetailActivity activity;

    CancelDialogListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing is the whole action; the theme and the icon pack are not touched.
        dialogInterface.dismiss();
    }
}
