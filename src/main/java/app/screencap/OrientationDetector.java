/*
 * Turns raw device rotation in degrees into one of four ActivityInfo screen orientations and calls
 * the callback only when that orientation differs from the last one. The first comparison is
 * against the value from AppSettings.getTabletOrientation(), so no callback fires until the
 * computed orientation differs from it.
 */
package app.screencap;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import app.launcher.util.AppSettings;

public class OrientationDetector extends OrientationEventListener {

    public interface OrientationCallback {
        void onOrientationChange(int orientationId);
    }

    private OrientationCallback callback;
    private int lastRotation = AppSettings.getInstance().getTabletOrientation();

    public OrientationDetector(Context context, int rate, OrientationCallback callback) {
        super(context, rate);
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientationValue) {
        if (orientationValue == ORIENTATION_UNKNOWN) return;

        int orientation;
        // Ranges share end points and the first match wins: 90 and 140 give reverse landscape, 220
        // gives reverse portrait, 300 gives landscape, and 0–59 or 301–359 give portrait.
        if (orientationValue >= 60 && orientationValue <= 140)
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        else if (orientationValue >= 140 && orientationValue <= 220)
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        else if (orientationValue >= 220 && orientationValue <= 300)
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        else
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        if (orientation != lastRotation) {
            lastRotation = orientation;
            // lastRotation is updated even when no callback is set.
            if (callback != null) {
                callback.onOrientationChange(orientation);
            }
        }
    }
}
