/*
 * Lets a RecyclerView's rows be reordered by long-press drag and removed by a horizontal swipe,
 * handing each move or removal to the ItemDragListener given at construction, while the row at
 * adapter position 0 stays pinned.
 */
package app.launcher.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDragListener;

public class DragCallback extends ItemTouchHelper.Callback {
    /**
     * May be null; every callback checks it and then just skips the notification.
     */
    private ItemDragListener listener;

    public DragCallback(ItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // A swipe removes the location from the list; the first one never moves.
        if (viewHolder.getBindingAdapterPosition() == 0) {
            return;
        }
        if (listener != null)
            listener.removeItem(viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getBindingAdapterPosition() == 0) {
            // Zero drag and swipe flags mean ItemTouchHelper never starts a gesture on the first
            // row. Other rows drag vertically and swipe toward either horizontal edge.
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses a drop onto the pinned first row, so no other row can take its
        // place.
        if (target.getBindingAdapterPosition() == 0) {
            return false;
        }

        if (listener != null)
            listener.moveItem(viewHolder, target);

        return true;
    }

}
