/*
 * Receives which of a dialog's positive, negative or neutral buttons was clicked.
 */
package app.ui.overlay;

public interface DialogActionListener {

    void onPositiveClick();

    void onNegativeClick();

    void onNeutralClick();
}
