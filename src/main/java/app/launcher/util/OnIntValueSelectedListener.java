package app.launcher.util;

/**
 * Receives the number chosen in AppActions.showNumberPicker.
 */
public interface OnIntValueSelectedListener {
    /**
     * value is the number the picker held when the user confirmed.
     */
    void onValueSelected(int value);
}
