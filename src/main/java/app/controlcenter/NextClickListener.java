package app.controlcenter;

import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.view.KeyEvent;
import android.view.View;

import com.ralrefen.openlauncher.service.NotificationServiceCustom;

import common.TaskRunner;

/**
 * Next-track button of the control center's media player. It works like the previous-track
 * button beside it: the skip goes to the playing session's controller off the UI thread, and
 * without a session the media key goes through the AudioManager.
 */
class NextClickListener implements View.OnClickListener {
    final ControlCenterView view;

    NextClickListener(ControlCenterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The volume slider is re-read a second after the tap, once the player has had time to
        // react.
        view.postDelayed(this::refreshVolume, 1000);
        // Run on TaskRunner so the session lookup and skip stay off the UI thread.
        TaskRunner.execute(this::skipNext);
    }

    private void skipNext() {
        try {
            // A null myService or media controller throws here, and the catch falls back to the
            // media key.
            MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
            mediaController.getTransportControls().skipToNext();
            view.handler.postDelayed(() -> dispatchNext(), 400);
        } catch (Exception e) {
            AudioManager audioManager = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
            }
        }
    }

    private void refreshVolume() {
        view.updateVolumeSlider();
    }

    private static void dispatchNext() {
        // Any failure is dropped, because the skip has already been sent to the controller.
        try {
            MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        } catch (Exception e) {
        }
    }
}
