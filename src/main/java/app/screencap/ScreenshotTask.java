/*
 * Runs one screenshot, posted by captureScreenshot. It makes sure a projection exists and
 * registers a callback that notifies the user when the projection stops. It then creates an RGBA
 * ImageReader at the real display size with a ScreenshotImageListener, and finally a virtual
 * display that feeds it. The task's handler serves both the image and projection callbacks, so
 * they run on the thread that called captureScreenshot.
 */
package app.screencap;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.service.RecorderService;
import com.launcher.launcher2022.R;

import java.io.File;

import app.ui.overlay.FloatingNotificationView;

import common.Logger;

class ScreenshotTask implements Runnable {
    final Context context;
    final String filePath;
    /**
     * Also passed to registerCallback, setOnImageAvailableListener and createVirtualDisplay.
     */
    final Handler handler;
    /**
     * The timestamp name without extension. saveImage appends ".jpg" for the MediaStore display
     * name.
     */
    final String displayName;

    ScreenshotTask(Context context, String filePath, Handler handler, String displayName) {
        this.context = context;
        this.filePath = filePath;
        this.handler = handler;
        this.displayName = displayName;
    }

    @Override
    public void run() {
        // Cleared so that, on Q and later, only this shot's save tells onStop that it was saved.
        ScreenCapture.savedImageUri = null;
        // A projection is requested only when none is held, and the capture is abandoned if the
        // request returns null.
        if (ScreenCapture.mediaProjection == null) {
            ScreenCapture.mediaProjection = ((MediaProjectionManager) this.context.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                    .getMediaProjection(Activity.RESULT_OK, ScreenCapture.projectionIntent);
        }
        if (ScreenCapture.mediaProjection == null) {
            return;
        }
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int density = displayMetrics.densityDpi;

        Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // The real size includes the system bars, so the ImageReader and saved image cover the
        // whole screen.
        display.getRealSize(size);
        int width = size.x;
        int height = size.y;

        // onStop runs when the listener stops the projection after saving; it clears the shared
        // projection and notifies only if the image was saved: at filePath before Q, or at the
        // MediaStore URI recorded by saveImage on Q and later.
        ScreenCapture.mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                Logger.debug("onStop mediaProjection screenshot");
                if (ScreenCapture.mediaProjection != null) {
                    ScreenCapture.mediaProjection.unregisterCallback(this);
                    ScreenCapture.mediaProjection.stop();
                    ScreenCapture.mediaProjection = null;
                }
                // The foreground service is stopped whether or not the shot was saved.
                context.stopService(new Intent(context, RecorderService.class));
                File f = new File(filePath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ScreenCapture.savedImageUri != null : f.exists()) {
                    // An overlay notification is raised alongside the system notification below.
                    // Its message names the /Pictures/Screenshots/ folder.
                    OverlayService.startServiceExt(context, "ACION_NOTIFICATION", 1, R.mipmap.ic_app_launcher,
                            new String[][]{
                                    new String[]{"title", context.getString(R.string.screen_shot_notification_title)},
                                    new String[]{"msg", context.getString(R.string.screen_shot_cap_done) + " /Pictures/Screenshots/"}});

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri imgUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imgUri = ScreenCapture.savedImageUri;
                    } else {
                        imgUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f);
                    }

                    intent.setDataAndType(imgUri, "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The same view intent is stored statically so the floating notification can
                    // open the screenshot.
                    FloatingNotificationView.pendingIntent = intent;
                    PendingIntent pi = null;
                    // FLAG_IMMUTABLE exists only from API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pi = PendingIntent.getActivity(context, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pi = PendingIntent.getActivity(context, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    //show notification
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.app_name))
                            .setSmallIcon(R.drawable.ic_image_white_48dp)
                            .setContentTitle(context.getString(R.string.screen_shot_notification_title))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(filePath))
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setContentIntent(pi)
                            .setAutoCancel(true);

                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            String channelId = context.getString(R.string.app_name);
                            NotificationChannel channel = new NotificationChannel(context.getString(R.string.app_name), channelId, NotificationManager.IMPORTANCE_MIN);
                            manager.createNotificationChannel(channel);
                        }
                        // Id 1236 keeps screenshot notices apart from recording notices, which use
                        // 1237.
                        manager.notify(1236, builder.build());
                    }
                }
            }
        }, handler);

        // RGBA_8888 gives four bytes per pixel in the order an ARGB_8888 bitmap stores them, which
        // is what saveImage's direct buffer copy relies on. Up to five images can be held at once.
        ScreenCapture.imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 5);

        ScreenCapture.imageReader.setOnImageAvailableListener(new ScreenshotImageListener(this, width, height), handler);
        if (ScreenCapture.virtualDisplay != null) {
            ScreenCapture.virtualDisplay.release();
            ScreenCapture.virtualDisplay = null;
        }
        // The display is created last, after the listener is attached, so no frame can arrive
        // before something is ready to handle it.
        ScreenCapture.virtualDisplay = ScreenCapture.mediaProjection.createVirtualDisplay("screencap",
                width, height, density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                ScreenCapture.imageReader.getSurface(), null, handler);
    }
}
