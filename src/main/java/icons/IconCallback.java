package icons;

import android.graphics.drawable.Drawable;

/**
 * Receives an icon loaded off the UI thread (App.loadIconApp); the drawable may be null when the
 * app has none.
 */
public interface IconCallback {
    /**
     * Runs on the loader's thread, so any view work must be posted to the UI thread.
     */
    void onIconLoaded(Drawable drawable);
}
