/*
 * Receives frames from the screenshot ImageReader on ScreenshotTask's handler and saves the first
 * non-blank one through ScreenCapture.saveImage. It then detaches the reader, releases the virtual
 * display and stops the projection, which fires ScreenshotTask's onStop.
 */
package app.screencap;

import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import common.Logger;

class ScreenshotImageListener implements ImageReader.OnImageAvailableListener {
    final ScreenshotTask task;
    final int width;
    final int height;

    ScreenshotImageListener(ScreenshotTask screenshotTask, int width, int height) {
        this.task = screenshotTask;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        Logger.debug("onImageAvailable " + imageReader.getMaxImages());
        // After one frame is saved, callbacks that were already queued return at once.
        if (ScreenCapture.captureDone) return;

        while (true) {
            // acquireLatestImage drops older queued frames. Each image is closed after its save
            // attempt so the reader's five slots do not fill up.
            Image image = imageReader.acquireLatestImage();
            Logger.debug("image " + image);
            if (image == null) break;
            if (ScreenCapture.saveImage(image, this.width, this.height, this.task.context, this.task.displayName, this.task.filePath)) {
                image.close();
                ScreenCapture.captureDone = true;
                break;
            }
            image.close();
        }

        // Teardown happens only after a successful save. Otherwise the listener stays attached and
        // waits for the next frame.
        if (ScreenCapture.captureDone) {
            if (ScreenCapture.imageReader != null) {
                ScreenCapture.imageReader.setOnImageAvailableListener(null, null);
                ScreenCapture.imageReader = null;
            }
            if (ScreenCapture.virtualDisplay != null) {
                ScreenCapture.virtualDisplay.release();
                ScreenCapture.virtualDisplay = null;
            }
            File f = new File(this.task.filePath);
            // Only the pre-Q path produces a file at filePath, so only that path is scanned.
            if (f.exists()) {
                MediaScannerConnection.scanFile(this.task.context, new String[]{this.task.filePath}, null,
                        new ScreenshotImageListener.ScanCompletedListener(this));
            }
            if (ScreenCapture.mediaProjection != null) {
                // Stopping the projection here triggers ScreenshotTask's onStop, which sends the
                // notification.
                ScreenCapture.mediaProjection.stop();
            }
        }
    }

    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        final ScreenshotImageListener listener;

        ScanCompletedListener(ScreenshotImageListener screenshotImageListener) {
            this.listener = screenshotImageListener;
        }

        public void onScanCompleted(String path, Uri uri) {
        }
    }

}
