package helpers;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.NotificationAdapter;

import com.ralrefen.openlauncher.model.SbnExtNew;

/**
 * Swiping a notification row, or a collapsed group, to either side dismisses it: the adapter
 * cancels its notifications and drops the row. The header, the group titles and the older
 * notifications marker do not swipe, and rows are not dragged.
 */
public class NotificationSwipeCallback extends ItemTouchHelper.SimpleCallback {
    private final NotificationAdapter adapter;

    public NotificationSwipeCallback(NotificationAdapter adapter) {
        // Drag directions are 0, so rows never move. Swipes go both ways.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int viewType = viewHolder.getItemViewType();
        // View types are compared to enum ordinals, so the adapter's view types must be those same
        // ordinals.
        if (viewType == SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal() || viewType == SbnExtNew.ITEM_TYPE.GROUP.ordinal()) {
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
        // No swipe directions, so headers, group titles and the marker stay in place.
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter cancels the notifications and removes the row; this callback does no
        // notifying itself.
        adapter.removeItem(viewHolder);
    }
}
