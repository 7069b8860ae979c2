package com.ralrefen.openlauncher.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.CCItemDb;

import java.util.ArrayList;

import app.screencap.ScreenCapture;

/**
 * A screen without a view that gets what screen capture needs and then starts it: the storage
 * or media permissions (and the microphone for a video), then the user's consent to capture the
 * screen. The "type" extra is 0 for a screenshot and 1 (the default) for a recording.
 */
public class ScreenRecorderActivity extends AppCompatActivity {
    /**
     * These codes tell the permission answer from the consent answer. Callbacks with any other
     * code are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 1301;
    private static final int REQUEST_PROJECTION = 1302;
    /**
     * 0 is a screenshot. Any other value is a recording, which also needs the microphone.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        if (savedInstanceState != null) {
            // The permission or consent request is already on its way back.
            return;
        }
        String[] missing = missingPermissions();
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(this, missing, REQUEST_PERMISSIONS);
        } else {
            requestProjection();
        }
    }

    /**
     * The permissions that ScreenCapture.checkPermissionAndStart checks for this type and that are
     * not granted yet.
     */
    private String[] missingPermissions() {
        // From Android 13 the three media-read permissions take the place of the two storage ones.
        // RECORD_AUDIO is added for every type but 0.
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (type != 0) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) return;
        // Permissions are checked again instead of reading grantResults, so only the current state
        // counts. Any permission still missing ends the flow with the failure toast.
        if (missingPermissions().length == 0) {
            requestProjection();
        } else {
            fail();
        }
    }

    private void requestProjection() {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // If the system consent screen cannot be started, the flow ends with the failure toast
        // instead of a crash.
        try {
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_PROJECTION);
        } catch (Exception e) {
            fail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PROJECTION) return;
        // Refused consent, or a result without data, ends the flow.
        if (resultCode != RESULT_OK || data == null) {
            fail();
            return;
        }
        // The consent is kept for ScreenCapture, which turns it into a MediaProjection once its
        // foreground service runs.
        ScreenCapture.projectionIntent = data;
        // The callback can outlive this activity, which finishes just below. So it holds only the
        // application context and a copy of type.
        Context context = getApplicationContext();
        int captureType = type;
        ScreenCapture.checkPermissionAndStart(context, captureType, result -> {
            if (!result) {
                Toast.makeText(context, R.string.screen_shot_cap_fail, Toast.LENGTH_SHORT).show();
            } else if (captureType == 0) {
                ScreenCapture.captureScreenshot(context);
            } else {
                ScreenCapture.startScreenRecord(context, controlCenterRecorder());
            }
        });
        // Finishes at once without waiting for the callback. Its toasts use the application
        // context, not this activity.
        finish();
    }

    /**
     * The control center's recorder tile, which counts down and shows the recording, when the
     * control center has one.
     */
    private static CCItemDb controlCenterRecorder() {
        // Null when the overlay service or its control center is not running. startScreenRecord
        // then gets null for the tile.
        if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
            return OverlayService.overlayService.controlCenter.getCcRecorder();
        }
        return null;
    }

    /**
     * The single exit for a refused permission, refused consent or a failed consent request: a
     * toast, then close.
     */
    private void fail() {
        Toast.makeText(this, R.string.screen_shot_cap_fail, Toast.LENGTH_SHORT).show();
        finish();
    }
}
