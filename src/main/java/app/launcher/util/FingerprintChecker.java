package app.launcher.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import common.Logger;

/**
 * Whether App lock may offer the fingerprint: the system must have the fingerprint API (Android 6
 * and later), the app its permission, and the device a sensor with at least one finger enrolled.
 */
public abstract class FingerprintChecker {

    /**
     * FingerprintManager exists only from API 23; callers check this before touching it.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasPermission(Context context) {
        // Either permission is enough: USE_FINGERPRINT, or USE_BIOMETRIC from API 28.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasEnrolledFingerprints(Context context) {
        // Checked first so the FingerprintManager class is never loaded on older releases.
        if (!isSupported()) {
            return false;
        }
        try {
            FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            Logger.error("hasEnrolledFingerprints", e);
            return false;
        }
    }
}
