package adapter;

import androidx.recyclerview.widget.RecyclerView;

import items.ColorItem;

/**
 * Taps and drags in the App Library category list: the edit icon renames a category, the move
 * handle starts a drag of its row, and a tap on the row opens the category.
 */
public interface ColorItemListener {
    void onRename(ColorItem item);

    /**
     * Passes the row's holder, so the list can drag that row from its handle.
     */
    void onStartDrag(RecyclerView.ViewHolder holder);

    void onItemClick(ColorItem item);
}
