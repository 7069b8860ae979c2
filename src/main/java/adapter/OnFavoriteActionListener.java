/*
 * Lets the favorite contacts adapter report a tap on a row, call icon or SMS icon.
 */
package adapter;

public interface OnFavoriteActionListener {
    void onContactClicked();
}
