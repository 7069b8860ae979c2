/*
 * Callback that receives a selected position as an int.
 */
package adapter;

public interface OnPositionSelectedListener {
    void onPositionSelected(int i);
}
