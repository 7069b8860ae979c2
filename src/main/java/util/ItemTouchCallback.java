package util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ColorItemAdapter;

/**
 * Reorders the app-library categories: a row is dragged up or down from its handle (the adapter
 * starts the drag), and each step is handed to the adapter. Rows are not swiped.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ColorItemAdapter adapter;

    public ItemTouchCallback(ColorItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down only; 0 swipe directions, matching isItemViewSwipeEnabled.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.moveItem(viewHolder, target);
        // True tells ItemTouchHelper the move was made, so it goes on tracking the row at its new
        // place.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off: a long press on a row starts nothing; only the adapter's handle starts a drag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
