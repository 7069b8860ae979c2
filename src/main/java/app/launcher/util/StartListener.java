package app.launcher.util;

/**
 * Told when a recording indicator has finished its countdown and the recording itself should
 * begin (see StatusBarRecorder.startRecording).
 */
public interface StartListener {
    /**
     * Called after the countdown; the recording is to begin here.
     */
    void onStart();
}
