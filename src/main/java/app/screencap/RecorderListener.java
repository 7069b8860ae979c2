package app.screencap;

/**
 * Answer of ScreenCapture.checkPermissionAndStart: true when the permissions are held and a
 * MediaProjection was obtained, so a screenshot or a recording can start; false when the caller
 * must ask for them first (ScreenRecorderActivity does).
 */
public interface RecorderListener {
    /**
     * On false nothing has started; the caller must ask for permissions first.
     */
    void onResult(boolean result);
}
