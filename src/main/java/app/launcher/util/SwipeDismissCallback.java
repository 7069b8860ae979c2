/*
 * Removes notification rows swiped toward the end edge by handing the removal to
 * NotificationAdapter. Dragging is disabled.
 */
package app.launcher.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SbnExtNew;

import adapter.NotificationAdapter;

public class SwipeDismissCallback extends ItemTouchHelper.Callback {
    // Lets notification items be swiped away, titles excluded
    private NotificationAdapter listener;

    public SwipeDismissCallback(NotificationAdapter listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        if (listener != null) {
            // The adapter drops the row. Nothing happens here when no adapter is set.
            listener.removeItem(viewHolder);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlag = 0;
        // Both title types and view type -1 get swipe flag 0, so they cannot be swiped. Every
        // other type may be swiped toward END, which is to the right in left-to-right layouts.
        if (!(viewHolder.getItemViewType() == SbnExtNew.ITEM_TYPE.TITLE_OLD.ordinal()
                || viewHolder.getItemViewType() == SbnExtNew.ITEM_TYPE.TITLE_GROUP.ordinal()
                || viewHolder.getItemViewType() == -1)) {
            swipeFlag = ItemTouchHelper.END;
        }
        return makeMovementFlags(0, swipeFlag);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
