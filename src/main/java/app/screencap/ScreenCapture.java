/*
 * Takes screenshots and screen recordings through a MediaProjection. The projection, recorder,
 * virtual display and image reader live in static fields that are shared with ScreenshotTask and
 * ScreenshotImageListener. checkPermissionAndStart checks permissions, starts RecorderService as a
 * foreground service, and a second later asks for a fresh projection from projectionIntent.
 * startScreenRecord then prepares a MediaRecorder, mirrors the screen onto its surface, and starts
 * it once a control-center item or the home recorder view calls back. captureScreenshot posts a
 * ScreenshotTask instead. stopRecording and onCaptureFailed tear the shared state down in a fixed
 * order.
 */
package app.screencap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ralrefen.openlauncher.activity.FinishRecorderActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.service.RecorderService;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.launcher.launcher2022.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import app.launcher.util.AppSettings;
import app.launcher.util.StartCallback;

import app.ui.overlay.FloatingNotificationView;

import common.DateFormatter;
import common.Logger;

public abstract class ScreenCapture {
    /**
     * Set by saveImage on Q and later to the MediaStore row it inserted. ScreenshotTask clears it
     * before each shot and reads it in onStop.
     */
    static Uri savedImageUri;
    /**
     * Reset by captureScreenshot and set by ScreenshotImageListener after the first saved frame,
     * so frames that arrive later are ignored.
     */
    static boolean captureDone = false;
    /**
     * Only one mirror exists at a time: the recording and screenshot paths each release any
     * previous display before creating theirs.
     */
    static VirtualDisplay virtualDisplay;
    /**
     * Receives screenshot frames. ScreenshotImageListener detaches its listener and clears this
     * field after a successful save.
     */
    static ImageReader imageReader;

    public static int recordState; // 0:off 1:waiting  2:recording
    /**
     * Shared by every capture path. Whichever code stops it sets it back to null, so a null value
     * means no projection is held.
     */
    public static MediaProjection mediaProjection;
    public static MediaRecorder mediaRecorder;
    /**
     * MediaStore row for the current recording on Q and later. onStop uses it both as the
     * existence test and as the URI to view.
     */
    public static Uri videoUri;
    /**
     * Passed with RESULT_OK to getMediaProjection everywhere a projection is requested, so it has
     * to hold the screen-capture consent result.
     */
    public static Intent projectionIntent;

    /**
     * Type 0 needs the read-media permissions on API 33 and later, or external storage read and
     * write before that. Any other type also needs RECORD_AUDIO. A missing permission reports
     * false and returns before any service or projection is started.
     */
    @SuppressLint("WrongConstant")
    public static void checkPermissionAndStart(Context context, int type, RecorderListener listener) {
        //type 0-screenshot 1-video
        if (type == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                        != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
                                != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
                                != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return;
                }
            } else {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return;
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                        != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
                                != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
                                != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return;
                }
            } else {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return;
                }

            }
        }
        try {
            // Recent Android versions allow media projection only while a foreground service runs,
            // so the service is started first and the projection is requested one second later on
            // the main looper.
            androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, RecorderService.class));
            new Handler(Looper.getMainLooper()).postDelayed(() -> acquireProjection(context, listener), 1000);
        } catch (Exception e) {
            // A failure to start the service is reported as false, and no projection is requested.
            Logger.exception("get MediaProjectionManager", e);
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }

    /**
     * Replaces any held projection with a new one built from projectionIntent. The listener gets
     * true only when the system returned a non-null projection.
     */
    @SuppressLint("WrongConstant")
    private static void acquireProjection(Context context, RecorderListener listener) {
        try {
            MediaProjectionManager mpManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjection != null) {
                if (projectionCallback != null) {
                    // The recording callback is unregistered before stop(), so its onStop does not
                    // stop the service or post the finished-video screen for a projection that is
                    // merely being replaced.
                    mediaProjection.unregisterCallback(projectionCallback);
                }
                mediaProjection.stop();
                mediaProjection = null;
            }
            mediaProjection = mpManager.getMediaProjection(Activity.RESULT_OK, projectionIntent);
            if (listener != null) {
                listener.onResult(mediaProjection != null);
            }
        } catch (Exception e) {
            Logger.exception("get MediaProjectionManager 1", e);
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }


    /**
     * Prepares the recorder (recordState 1) and makes sure a projection exists. It then registers
     * projectionCallback, mirrors the display into the recorder surface, and hands the actual
     * start to a callback (recordState 2). Every failure goes through onCaptureFailed.
     */
    public static void startScreenRecord(Context context, CCItemDb ccItem) {
        String pathPrefix = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/ScreenRecorder";
        String fileName = DateFormatter.format(System.currentTimeMillis(), "yyy-MM-dd_kk_mm_ss");

        // Before Q this path is the recorder output. On Q and later it serves only for onStop's
        // existence test, the notification text and the media scan.
        final String filePath = pathPrefix + "/" + fileName + ".mp4";

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int density = displayMetrics.densityDpi;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // calculate the size
        display.getRealSize(size);
        // getRealSize includes the system bars, so the video and virtual display match the full
        // physical screen.
        int width = size.x;
        int height = size.y;

        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs its sources set before the output format and its encoders after
            // it. That is why the audio setting is checked twice, once on each side of
            // setOutputFormat.
            if (AppSettings.getInstance().isEnableAudioRecorder()) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (AppSettings.getInstance().isEnableAudioRecorder()) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioChannels(2);
                mediaRecorder.setAudioEncodingBitRate(128000);
                mediaRecorder.setAudioSamplingRate(44100);
            }

            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(width, height);
            // The bitrate grows with pixel count: a 1080 by 2400 screen gives 1080 * 2400 * 5 =
            // 12,960,000 bits per second.
            mediaRecorder.setVideoEncodingBitRate(width * height * 5);
            mediaRecorder.setVideoFrameRate(30);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.TITLE, fileName);
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The MIME type is added only from API 30.
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                }
                String dataPath = Environment.DIRECTORY_MOVIES + File.separator + "ScreenRecorder";
                values.put(MediaStore.Video.Media.RELATIVE_PATH, dataPath);
                videoUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // On Q and later the recorder writes through a MediaStore descriptor rather than
                // filePath, so onStop finds this output by videoUri.
                ParcelFileDescriptor videoFile = context.getContentResolver().openFileDescriptor(videoUri, "rw");
                mediaRecorder.setOutputFile(videoFile.getFileDescriptor());
            } else {
                mediaRecorder.setOutputFile(filePath);
            }

            // A runtime recorder error takes the same failure path as a setup error: it stops
            // everything and resets the recorder views.
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {

                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Logger.error("media recorder   " + what + "   " + extra);
                    onCaptureFailed(context, ccItem);
                }
            });
            mediaRecorder.prepare();
            // State 1 means prepared but not yet started. Only the start callbacks below move it
            // to 2.
            recordState = 1;
        } catch (Exception e) {
            Logger.exception("mediaRecorder init", e);
            onCaptureFailed(context, ccItem);
            return;
        }
        // Normally the projection already exists from acquireProjection. Otherwise the service is
        // started and the projection requested here at once, with no delay.
        if (mediaProjection == null) {
            androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, RecorderService.class));
            mediaProjection = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(Activity.RESULT_OK, projectionIntent);
        }

        // Runs whenever the projection stops without this callback having been unregistered first.
        // That happens when the system ends it, or when stopRecording is called with isCallback
        // false. It then posts the finished-recording activity, a notification and the UI resets.
        projectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                if (mediaProjection != null) {
                    mediaProjection.unregisterCallback(this);
                    mediaProjection.stop();
                    mediaProjection = null;
                }
                context.stopService(new Intent(context, RecorderService.class));

                File f = new File(filePath);
                // Because && binds tighter than ||, this holds when the file exists or, on Q and
                // later, whenever a MediaStore row was inserted.
                if (f.exists() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && videoUri != null) {
                    Intent intent2 = new Intent(context, FinishRecorderActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("filePath", filePath);
                    context.startActivity(intent2);

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri imgUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imgUri = videoUri;
                    } else {
                        // The FileProvider authority is the package name plus ".provider". It must
                        // match the authority the provider is declared with.
                        imgUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f);
                    }

                    intent.setDataAndType(imgUri, "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The same view intent is stored in a static field so the floating
                    // notification can open the video too.
                    FloatingNotificationView.pendingIntent = intent;
                    PendingIntent pi = null;
                    // FLAG_IMMUTABLE exists only from API 23, so older versions pass just
                    // FLAG_UPDATE_CURRENT.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pi = PendingIntent.getActivity(context, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pi = PendingIntent.getActivity(context, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    //show notification
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.app_name))
                            .setSmallIcon(R.drawable.ic_videocam_white_48dp)
                            .setContentTitle(context.getString(R.string.screen_shot_video_notification_title))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(filePath))
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setContentIntent(pi)
                            .setAutoCancel(true);

                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            String channelId = context.getString(R.string.app_name);
                            // The channel id and name are both the app name. Creating a channel
                            // that already exists leaves it in place, so repeating this on every
                            // recording is harmless.
                            NotificationChannel channel = new NotificationChannel(context.getString(R.string.app_name), channelId, NotificationManager.IMPORTANCE_MIN);
                            manager.createNotificationChannel(channel);
                        }
                        // Id 1237 differs from the screenshot notice's 1236, so a video notice
                        // does not replace a screenshot one.
                        manager.notify(1237, builder.build());
                    }

                    MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    // Each reset sits in its own try, so a missing home screen, overlay service or
                    // null ccItem does not stop the others from running.
                    try {
                        Home.instance.binding.recorderView.resetStyle();
                    } catch (java.lang.Exception e) {
                    }
                    try {
                        OverlayService.overlayService.controlCenter.getCcRecorder().reset();
                    } catch (java.lang.Exception e) {
                    }
                    try {
                        ccItem.reset();
                    } catch (java.lang.Exception e) {
                    }
                }
            }
        };
        try {
            // From Android 14 a projection makes no display before a callback is registered; a
            // failure below unregisters it again, as onCaptureFailed stops the recording.
            mediaProjection.registerCallback(projectionCallback, null);
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            // The display is sized like the recorder and auto-mirrors the screen into the recorder
            // surface. No callback handler is given.
            virtualDisplay = mediaProjection.createVirtualDisplay("screencap",
                    width, height, density,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null, null);
        } catch (Exception e) {
            Logger.exception("virtualDisplay init", e);
            onCaptureFailed(context, ccItem);
            return;
        }
        try {
            // With a control-center item, that item's StartCallback starts the recorder. The home
            // view is styled with a null callback so the recorder is not started twice. The early
            // return skips the control-center start at the end.
            if (ccItem != null) {
                ccItem.start(new StartCallback() {
                    @Override
                    public void onStart() {
                        try {
                            mediaRecorder.start();
                            recordState = 2;
                            OverlayService.startServiceExt(context, "ACION_DRAW_WATERMARK");
                        } catch (Exception ex) {
                            Logger.error("media recorder start from CC " + ex.getMessage());
                            onCaptureFailed(context, ccItem);
                        }
                    }
                });
                if (Home.instance != null) {
                    Home.instance.binding.recorderView.applyStyle(null, true);
                }
                return;
            } else {
                if (Home.instance != null) {
                    // Without an item, the home recorder view's callback is what starts the
                    // recorder.
                    Home.instance.binding.recorderView.applyStyle(new StartCallback() {
                        @Override
                        public void onStart() {
                            try {
                                Logger.debug("media recorder start from CC");
                                mediaRecorder.start();
                                recordState = 2;
                                OverlayService.startServiceExt(context, "ACION_DRAW_WATERMARK");
                            } catch (Exception ex) {
                                Logger.exception("media recorder start from CC", ex);
                                onCaptureFailed(context, ccItem);
                            }
                        }
                    }, true);
                }
            }
        } catch (Exception e) {
            // If wiring either callback throws, the recorder is started directly. Only a failure
            // of that start leads to onCaptureFailed.
            Logger.exception("screen recording", e);
            try {
                mediaRecorder.start();
                recordState = 2;
                OverlayService.startServiceExt(context, "ACION_DRAW_WATERMARK");
            } catch (Exception ex2) {
                onCaptureFailed(context, ccItem);
            }
            return;
        }

        try {
            if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                // Reached only when ccItem was null: the control-center recorder is started with
                // no callback so it shows the recording as well.
                OverlayService.overlayService.controlCenter.getCcRecorder().start(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies the image's first plane into an ARGB_8888 bitmap and rejects all-zero frames. It
     * writes JPEG at quality 100 to MediaStore on Q and later, or to filePath before that. It
     * returns true once compress has run. The finally block closes the stream and recycles the
     * bitmap on every path.
     */
    static boolean saveImage(Image image, int width, int height, Context context, String displayName, String filePath) {
        OutputStream fos = null;
        Bitmap bitmap = null;

        try {
            try {
                final Image.Plane[] planes = image.getPlanes();
                final ByteBuffer buffer = planes[0].getBuffer();

                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Each row may carry extra bytes. For example, width 1080 with pixel stride 4 and
                // row stride 4352 gives 4352 - 4320 = 32 bytes of padding.
                int rowPadding = rowStride - pixelStride * width;

                // The bitmap is widened by the padding in pixels (32 / 4 = 8, so 1088 wide) so
                // that copyPixelsFromBuffer matches the buffer's row layout. The extra columns
                // stay in the saved image.
                bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);

                bitmap.copyPixelsFromBuffer(buffer);

                Logger.debug("processBitmap bitmap " + bitmap + "   " + isBlankBitmap(bitmap));
                // An all-zero frame returns false, so the listener closes it and moves to the next
                // available image.
                if (isBlankBitmap(bitmap)) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return false;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver resolver = context.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName + ".jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Screenshots/");
                        // Set before the stream is opened. ScreenshotTask's onStop treats any
                        // non-null value as a saved shot.
                        savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Objects.requireNonNull(savedImageUri);
                        fos = resolver.openOutputStream(savedImageUri);
                    } catch (Exception e) {
                        Logger.exception("put data", e);
                    }
                } else {
                    // FileOutputStream does not create the Screenshots directory. If the directory
                    // is absent, the open throws and the catch below returns false.
                    fos = new FileOutputStream(filePath);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Logger.info("captured image done: " + filePath);
                return true;
            } catch (Exception e) {
                Logger.exception("onImageAvailable", e);
                return false;
            }
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException ioe) {
                    Logger.error("capture screen shot finally: " + ioe.getMessage());
                }
            }
            // Recycles on every exit. The isRecycled check covers the blank-frame path, which has
            // already recycled the bitmap.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * The service is started only when no projection is held. The task runs one second later on a
     * Handler bound to the calling thread's looper, and that same handler later receives the image
     * and projection callbacks.
     */
    public static void captureScreenshot(Context context) {
        captureDone = false;
        Handler handler = new Handler();
        final String pathPrefix = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";
        final String fileName = DateFormatter.format(System.currentTimeMillis(), "yyy-MM-dd_kk_mm_ss");
        final String filePath = pathPrefix + "/" + fileName + ".jpg";
        if (mediaProjection == null) {
            androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, RecorderService.class));
        }
        handler.postDelayed(new ScreenshotTask(context, filePath, handler, fileName), 1000);
    }

    /**
     * A freshly created bitmap of the same size and config has every pixel zero, so sameAs is true
     * only for a frame with no non-zero pixel.
     */
    private static boolean isBlankBitmap(Bitmap bmp) {
        Bitmap stdBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        return bmp.sameAs(stdBmp);
    }

    /**
     * Holds only the recording callback, so acquireProjection and stopRecording can unregister it
     * before stopping the projection.
     */
    private static MediaProjection.Callback projectionCallback;

    /**
     * Stops everything in a fixed order: state, service, watermark, recorder, display, then
     * projection. With isCallback true the recording callback is unregistered first, so its
     * finished-video handling is skipped. With false, stop() lets that onStop run.
     */
    public static void stopRecording(Context context, boolean isCallback) {
        recordState = 0;
        context.stopService(new Intent(context, RecorderService.class));
        OverlayService.startServiceExt(context, "ACTION_REMOVE_WATERMARK");
        try {
            if (mediaRecorder != null) {
                // MediaRecorder.stop throws if recording never produced data. The empty catch
                // absorbs that so the display and projection are still released.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (Exception e) {
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            if (isCallback) {
                try {
                    if (projectionCallback != null) {
                        mediaProjection.unregisterCallback(projectionCallback);
                    }
                } catch (Exception e) {
                }
            }
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * Shows a failure toast and stops with isCallback true, so no finished-recording screen
     * appears. It then resets each recorder view independently.
     */
    private static void onCaptureFailed(Context context, CCItemDb ccItem) {
        Toast.makeText(context, context.getString(R.string.screen_shot_cap_fail), Toast.LENGTH_SHORT).show();
        stopRecording(context, true);
        try {
            Home.instance.binding.recorderView.resetStyle();
        } catch (java.lang.Exception e) {
        }
        try {
            OverlayService.overlayService.controlCenter.getCcRecorder().reset();
        } catch (java.lang.Exception e) {
        }
        try {
            ccItem.reset();
        } catch (java.lang.Exception e) {
        }
    }
}
