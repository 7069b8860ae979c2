/*
 * Lets items in a RecyclerView be reordered by long-press dragging up or down, passing each move
 * to the ControlCenterAdapter. Swiping is turned off.
 */
package app.launcher.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ControlCenterAdapter;

public class ReorderCallback extends ItemTouchHelper.Callback {
  private ControlCenterAdapter listener;

  public ReorderCallback(ControlCenterAdapter listener) {
    this.listener = listener;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    if (listener != null) {
      listener.swapItems(viewHolder, target);
    }
    // Returns true even when no adapter is set, so the helper treats every move as accepted.
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Drag is allowed up and down only; swipe flags are 0.
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }
}
