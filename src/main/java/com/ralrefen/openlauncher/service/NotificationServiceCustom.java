package com.ralrefen.openlauncher.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.media.MediaMetadata;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;

import java.util.List;

import app.launcher.util.AppSettings;

import common.Logger;

/**
 * The launcher's notification listener. While notification access is granted the system binds it,
 * and the running instance is kept in myService. Posted and removed notifications refresh the
 * lists of the notification center and the lock screen, which read getActiveNotifications. It
 * also follows the active media session for the media cards of those headers and of the control
 * center, and notices an incoming call of an internet calling app (an OTT call) so that the lock
 * screen does not cover it.
 */
public class NotificationServiceCustom extends NotificationListenerService {
    /**
     * Null while no instance exists. Other code reaches the service only through this field.
     */
    public static NotificationServiceCustom myService;

    /**
     * True while the notification of an incoming or ongoing call from an app other than the
     * phone's dialer is posted.
     */
    public boolean coCuocGoiDenOTT = false;
    private String ottCallKey;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaController mediaController;
    private MediaSessionManager mediaSessionManager;
    private boolean sessionsListenerRegistered = false;

    private final MediaSessionManager.OnActiveSessionsChangedListener sessionsChangedListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
        @Override
        public void onActiveSessionsChanged(List<MediaController> controllers) {
            // The first controller of the list is the one shown. An empty or null list clears the
            // cards.
            setMediaController(controllers == null || controllers.isEmpty() ? null : controllers.get(0));
            updateMediaViews();
        }
    };

    private final MediaController.Callback mediaCallback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            updateMediaViews();
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            updateMediaViews();
        }

        @Override
        public void onSessionDestroyed() {
            setMediaController(null);
            updateMediaViews();
        }
    };

    /**
     * Once a second while music plays, the media cards move their position and seek bar on.
     */
    private final Runnable progressTimer = new Runnable() {
        @Override
        public void run() {
            OverlayService overlayService = OverlayService.overlayService;
            if (overlayService != null) {
                if (overlayService.notificationCenter != null && overlayService.notificationCenter.notificationAdapter != null) {
                    overlayService.notificationCenter.notificationAdapter.postHeaderRefresh();
                }
                if (overlayService.lockScreen != null) {
                    // lockScreen's adapter is used without a null check.
                    overlayService.lockScreen.adapter.postHeaderRefresh();
                }
            }
            // Reposts itself on the main looper. Only stopTimer ends it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here as well as on connect, so the field is filled from creation on.
        myService = this;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        // getActiveSessions needs this listener's notification access, so the sessions are
        // followed from connect on.
        registerCallbackAgain();
        refreshNotificationViews();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        // The flag is cleared here, so a later connect adds the sessions listener again.
        releaseMediaSession();
    }

    @Override
    public void onDestroy() {
        releaseMediaSession();
        // Cleared only when it is this instance, so a newer instance set in the meantime stays.
        if (myService == this) {
            myService = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (isOttCall(sbn)) {
            // Only the latest call's key is kept. The flag clears only when the notification with
            // that key is removed.
            coCuocGoiDenOTT = true;
            ottCallKey = sbn.getKey();
            // Like a phone call, a ringing OTT call takes the lock screen away.
            if (OverlayService.overlayService != null && OverlayService.overlayService.lockScreen != null) {
                OverlayService.overlayService.removeLS();
            }
        }
        refreshNotificationViews();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // The flag is checked first, so ottCallKey is never null at the equals.
        if (coCuocGoiDenOTT && sbn.getKey().equals(ottCallKey)) {
            coCuocGoiDenOTT = false;
            ottCallKey = null;
            // The call has ended: the lock screen comes back as after a phone call.
            if (AppSettings.getInstance().isLockScreenEnabled() && OverlayService.overlayService != null) {
                OverlayService.overlayService.addLockScreen();
            }
        }
        refreshNotificationViews();
    }

    /**
     * A call notification from any app other than the default dialer. Phone calls are followed
     * through the telephony call state instead.
     */
    private boolean isOttCall(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // Only notifications in the call category count.
        if (notification == null || !Notification.CATEGORY_CALL.equals(notification.category)) {
            return false;
        }
        String dialer = null;
        // Below API 23 the dialer stays null, so every call notification counts as an OTT call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager != null) {
                dialer = telecomManager.getDefaultDialerPackage();
            }
        }
        // A null dialer never equals a package name, so the result is true then.
        return !sbn.getPackageName().equals(dialer);
    }

    /**
     * The notification center and the lock screen reload their lists from the active
     * notifications.
     */
    private void refreshNotificationViews() {
        OverlayService overlayService = OverlayService.overlayService;
        if (overlayService == null) {
            return;
        }
        if (overlayService.notificationCenter != null) {
            overlayService.notificationCenter.initNotifications();
        }
        if (overlayService.lockScreen != null) {
            overlayService.lockScreen.initNotifications();
        }
    }

    /**
     * The controller of the session that plays now, or null when there is none or when the
     * sessions cannot be read.
     */
    public MediaController getMediaController() {
        return mediaController;
    }

    /**
     * Looks up the active media session again and reports whether there is one to show.
     */
    public boolean checkMpController() {
        try {
            // Without notification access this throws SecurityException, which the catch logs.
            List<MediaController> controllers = getMediaSessionManager().getActiveSessions(new ComponentName(this, NotificationServiceCustom.class));
            setMediaController(controllers == null || controllers.isEmpty() ? null : controllers.get(0));
        } catch (Exception e) {
            // On failure the previous controller is kept.
            Logger.warn("checkMpController " + e.getMessage());
        }
        return mediaController != null;
    }

    public void stopTimer() {
        // Removes every pending run of the timer, so it stops until updateMediaViews posts it
        // again.
        handler.removeCallbacks(progressTimer);
    }

    /**
     * The media card was closed: the session is no longer followed and the cards are cleared
     * until registerCallbackAgain.
     */
    public void closeMpController() {
        releaseMediaSession();
        // The sessions listener is removed too, so new sessions are ignored until
        // registerCallbackAgain.
        updateMediaViews();
    }

    /**
     * Follows the active media sessions again and refreshes the media cards.
     */
    public void registerCallbackAgain() {
        try {
            // The flag stops the same listener from being added twice.
            if (!sessionsListenerRegistered) {
                getMediaSessionManager().addOnActiveSessionsChangedListener(sessionsChangedListener, new ComponentName(this, NotificationServiceCustom.class), handler);
                sessionsListenerRegistered = true;
            }
        } catch (Exception e) {
            Logger.warn("addOnActiveSessionsChangedListener " + e.getMessage());
        }
        checkMpController();
        updateMediaViews();
    }

    private MediaSessionManager getMediaSessionManager() {
        if (mediaSessionManager == null) {
            mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        }
        return mediaSessionManager;
    }

    /**
     * Moves the playback callback from the old controller to the new one.
     */
    private void setMediaController(MediaController controller) {
        // Same session: the callback stays registered once rather than twice. A null on either
        // side falls through and swaps.
        if (mediaController != null && controller != null && mediaController.getSessionToken().equals(controller.getSessionToken())) {
            return;
        }
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaCallback);
        }
        mediaController = controller;
        if (mediaController != null) {
            // Callbacks run on the main looper, the same thread as the timer and the views.
            mediaController.registerCallback(mediaCallback, handler);
        }
    }

    private void releaseMediaSession() {
        stopTimer();
        if (sessionsListenerRegistered) {
            try {
                // The flag is cleared even when removal throws, so a later register adds the
                // listener again.
                getMediaSessionManager().removeOnActiveSessionsChangedListener(sessionsChangedListener);
            } catch (Exception ignored) {
            }
            sessionsListenerRegistered = false;
        }
        setMediaController(null);
    }

    /**
     * Shows the session's state on the media cards of the notification center, the lock screen
     * and the control center, and runs the progress timer while it plays.
     */
    private void updateMediaViews() {
        boolean hasMedia = mediaController != null;
        // Stopped first, so at most one timer run is pending. It restarts only while playing; a
        // null state counts as not playing.
        stopTimer();
        if (hasMedia && mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
            handler.postDelayed(progressTimer, 1000);
        }
        OverlayService overlayService = OverlayService.overlayService;
        if (overlayService == null) {
            return;
        }
        if (overlayService.notificationCenter != null && overlayService.notificationCenter.notificationAdapter != null) {
            overlayService.notificationCenter.notificationAdapter.postHeaderState(hasMedia);
        }
        if (overlayService.lockScreen != null) {
            overlayService.lockScreen.adapter.postHeaderState(hasMedia);
        }
        if (overlayService.controlCenter != null) {
            if (hasMedia) {
                overlayService.controlCenter.updateMediaControls();
            } else {
                overlayService.controlCenter.resetMediaControls();
            }
        }
    }
}
