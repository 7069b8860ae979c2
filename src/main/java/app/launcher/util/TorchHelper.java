/*
 * Turns the flashlight on and off and reports its state. From API 23 it uses CameraManager torch
 * mode. Below that it uses the legacy Camera API with a torch flash mode and a dummy preview.
 * Public calls queue their work on TaskRunner. The private workers share three static fields: the
 * CameraManager, a legacy Camera held while the torch is lit, and a torchOn flag. On API 23 and
 * later, torchOn is updated by a callback registered the first time the manager is needed. That
 * callback is posted to the main looper, so the first query may still report false.
 */
package app.launcher.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import common.TaskRunner;

public abstract class TorchHelper {
    private static CameraManager cameraManager;
    /**
     * Held open from setTorchOn until setTorchOff stops preview and releases it; null when no
     * torch is lit.
     */
    private static Camera camera;
    /**
     * Written by the TaskRunner workers and by the torch callback on the main looper.
     */
    private static boolean torchOn = false;

    /**
     * Mirrors every torch change, whether made by this app or another, into torchOn on the main
     * looper. Callers invoke it only while cameraManager is null, so it registers once.
     */
    private static void listenTorchChanges(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(@NonNull String cameraId, boolean enabled) {
                super.onTorchModeChanged(cameraId, enabled);
                torchOn = enabled;
            }
        }, new Handler(Looper.getMainLooper()));
    }
    
    public static void queryTorchState(Context context, FlashlightListener listener) {
        TaskRunner.execute(() -> doQueryTorchState(listener, context));
    }
    
    /**
     * Below API 23, reads the flash mode from the held camera. If none is held, it opens one just
     * for the check and releases it in finally, so a lit torch's camera is never released here.
     */
    private static void doQueryTorchState(FlashlightListener listener, Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            boolean opened = false;
            try {
                if(camera == null) {
                    camera = Camera.open();
                    opened = true;
                }
                if (camera == null) {
                    if(listener != null) listener.onTorchState(false);
                    return;
                }

                Camera.Parameters p = camera.getParameters();
                // A null flash mode throws, and the catch leaves torchOn unchanged.
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    torchOn = true;
                }
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    torchOn = false;
                }
            } catch (Exception ignored) {
            } finally {
                if (opened && camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        } else if (cameraManager == null) {
            // On newer APIs it only ensures the callback exists. The value reported is whatever
            // the callback last stored.
            listenTorchChanges(context);
        }

        if(listener != null) listener.onTorchState(torchOn);
    }
    
    private static void setTorchOff(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (cameraManager == null) {
                    listenTorchChanges(context);
                }
                // Always uses the first camera id. An empty list throws, which is ignored and
                // leaves torchOn unchanged.
                String id = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(id, false);
            } else {
                // Reuses the camera opened by setTorchOn when there is one.
                if (camera == null) {
                    camera = Camera.open();
                }
                if(camera == null) {
                    return;
                }
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // Set only if no exception occurred. On API 23 and later the torch callback also
            // updates it.
            torchOn = false;
        } catch (Exception ignored) {
        }
    }
    
    private static void setTorchOn(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (cameraManager == null) {
                    listenTorchChanges(context);
                }
                String id = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(id, true);
            } else {
                if (camera == null) {
                    camera = Camera.open();
                }
                if (camera == null) {
                    return;
                }

                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(p);
                camera.cancelAutoFocus();

                // dummy texture as preview target
                SurfaceTexture surfaceTexture = new SurfaceTexture(0);
                camera.setPreviewTexture(surfaceTexture);

                // The camera stays open in the static field with preview running. setTorchOff
                // later stops the preview and releases the camera.
                camera.startPreview();
            }
            torchOn = true;
        } catch (Exception ignored) {
        }
    }
    
    public static void turnOffTorch(Context context) {
        TaskRunner.execute(() -> setTorchOff(context));
    }
    
    public static void turnOnTorch(Context context) {
        TaskRunner.execute(() -> setTorchOn(context));
    }
}
