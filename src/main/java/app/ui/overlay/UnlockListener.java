/*
 * Single no-argument callback for an unlock event.
 */
package app.ui.overlay;

public interface UnlockListener {

    void unLock();
}
