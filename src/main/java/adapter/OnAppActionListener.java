/*
 * Lets the app results adapter report that a tapped result was launched.
 */
package adapter;

public interface OnAppActionListener {
    void onAppClicked();
}
