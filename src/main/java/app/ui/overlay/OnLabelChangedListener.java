/*
 * Callback that receives the new label string after it changes.
 */
package app.ui.overlay;

public interface OnLabelChangedListener {
    void onLabelChanged(String label);
}
