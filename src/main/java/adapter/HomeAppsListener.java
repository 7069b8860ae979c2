/*
 * Callbacks for an app being opened and for a popup opening or closing.
 */
package adapter;

public interface HomeAppsListener {
    void onAppOpened();
    void onPopupOpened();
    void onPopupClosed();
}
