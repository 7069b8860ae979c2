package adapter;

/**
 * Fired when the trailing "add" row of the hidden apps list is tapped.
 */
public interface OnAddClickListener {
    /**
     * Takes no argument, since the add row carries no app.
     */
    void onAddClick();
}
