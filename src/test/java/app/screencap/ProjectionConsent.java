package app.screencap;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.RemoteException;

/**
 * What the system's screen-capture consent hands back when the user allows it: the result intent
 * carrying the token of a media projection. The token plays the system's projection service: it
 * tells the app's projection when it is stopped, as the system does.
 */
class ProjectionConsent extends IMediaProjection.Stub {
    private IMediaProjectionCallback callback;
    boolean stopped;

    /** The result intent of the consent screen, with this token in it. */
    Intent result() {
        Intent data = new Intent();
        // MediaProjectionManager reads the projection token from this extra of the result intent.
        data.putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", asBinder());
        return data;
    }

    @Override
    public void start(IMediaProjectionCallback callback) {
        // A new start clears stopped, so isValid is true again.
        this.callback = callback;
        stopped = false;
    }

    @Override
    public void stop() throws RemoteException {
        // stopped is set before the callback, so isValid is already false when the app hears of
        // the stop.
        stopped = true;
        if (callback != null) {
            callback.onStop();
        }
    }

    @Override
    public boolean canProjectAudio() {
        return true;
    }

    @Override
    public boolean canProjectVideo() {
        return true;
    }

    @Override
    public boolean canProjectSecureVideo() {
        return false;
    }

    @Override
    public int applyVirtualDisplayFlags(int flags) {
        // Flags are passed back unchanged.
        return flags;
    }

    @Override
    public void registerCallback(IMediaProjectionCallback callback) {
        // Only one callback is kept; stop notifies the one registered or started last.
        this.callback = callback;
    }

    @Override
    public void unregisterCallback(IMediaProjectionCallback callback) {
    }

    @Override
    public ActivityOptions.LaunchCookie getLaunchCookie() {
        return null;
    }

    @Override
    public int getTaskId() {
        // -1: the projection is tied to no task.
        return -1;
    }

    @Override
    public void setLaunchCookie(ActivityOptions.LaunchCookie launchCookie) {
    }

    @Override
    public void setTaskId(int taskId) {
    }

    @Override
    public boolean isValid() {
        return !stopped;
    }

    @Override
    public void notifyVirtualDisplayCreated(int displayId) {
    }
}
