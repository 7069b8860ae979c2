/*
 * Callbacks from `ControlCenterAdapter` for three events: the list was reordered, an action button
 * was tapped, and a drag handle was pressed.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.ControlCenterItem;

public interface ControlCenterListener {
    void onRefresh();

    void onItemClick(ControlCenterItem item);

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
