/*
 * Keeps the app in the foreground while the screen is captured, and turns a tap on its ongoing
 * notification into a stop request. onStartCommand branches on the intent action. The stop action,
 * sent back to this same service by the notification's PendingIntent, ends the recording. Any
 * other start posts the notification through startForeground. onDestroy takes the notification
 * down.
 */
package com.ralrefen.openlauncher.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.launcher.launcher2022.R;

import app.screencap.ScreenCapture;

/**
 * The foreground service that a MediaProjection needs while the screen is captured. ScreenCapture
 * starts it before it asks for the projection and stops it when the screenshot is saved or the
 * recording stops. Its notification stops a running recording when tapped.
 */
public class RecorderService extends Service {
    private static final String CHANNEL_ID = "screen_capture";
    private static final int NOTIFICATION_ID = 1238;
    private static final String ACTION_STOP_RECORD = "action_stop_record";

    @Override
    public IBinder onBind(Intent intent) {
        // Starting is the only way in; returning null means no client can bind.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any action other than the stop action falls through to the foreground
        // start below.
        if (intent != null && ACTION_STOP_RECORD.equals(intent.getAction())) {
            // stopRecording also stops this service.
            ScreenCapture.stopRecording(this, false);
            return START_NOT_STICKY;
        }
        Notification notification = buildNotification();
        // The foreground service type argument exists only from Android Q, so earlier versions use
        // the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // NOT_STICKY keeps the system from recreating the service with a null intent after its
        // process is killed.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on each build; creating one with an existing ID does nothing.
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent stopIntent = new Intent(this, RecorderService.class).setAction(ACTION_STOP_RECORD);
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        return builder.setSmallIcon(R.drawable.ic_videocam_white_48dp)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(PendingIntent.getService(this, 0, stopIntent, pendingFlags))
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // STOP_FOREGROUND_REMOVE exists from API 24; earlier versions pass true to also remove the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        super.onDestroy();
    }
}
