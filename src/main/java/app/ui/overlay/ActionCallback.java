/*
 * Single no-argument callback invoked when some action happens.
 */
package app.ui.overlay;

public interface ActionCallback {

    void onAction();
}
