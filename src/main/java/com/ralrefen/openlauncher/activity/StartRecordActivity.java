package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.launcher.launcher2022.R;

import app.launcher.util.AppSettings;
import app.screencap.ScreenCapture;

/**
 * Opened by a long press on the control center's recorder tile: a sheet to turn the microphone
 * on or off for the recording and to start it, which ScreenRecorderActivity then does. While a
 * recording runs there is nothing to start; a tap on the tile stops it.
 */
public class StartRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any recordState but 0 closes at once, without the sheet.
        if (ScreenCapture.recordState != 0) {
            finish();
            return;
        }
        // The box starts from the stored setting. Each toggle is stored immediately, so Cancel
        // does not undo it.
        boolean[] microphone = {AppSettings.getInstance().isEnableAudioRecorder()};
        new AlertDialog.Builder(this)
                .setTitle(R.string.recorder_start)
                .setMultiChoiceItems(new CharSequence[]{getString(R.string.recorder_microphone)}, microphone,
                        (dialog, which, isChecked) -> AppSettings.getInstance().setEnableAudioRecorder(isChecked))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> start())
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    /**
     * Always asks for a recording (type 1). ScreenRecorderActivity then adds RECORD_AUDIO to the
     * permissions it checks.
     */
    private void start() {
        Intent intent = new Intent(this, ScreenRecorderActivity.class);
        intent.putExtra("type", 1);
        // Starts the recorder screen in a new task. This sheet finishes when the dialog is
        // dismissed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
