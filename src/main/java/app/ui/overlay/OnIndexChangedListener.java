/*
 * Callback that receives the new integer index after it changes.
 */
package app.ui.overlay;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
