/*
 * Starts a system drag-and-drop for a launcher item, using an item-specific shadow and a
 * DragEventHandler that wraps the caller's callback. The view and item go into public static
 * fields before the drag begins, so they stay set even if starting the drag fails.
 */
package app.launcher.util;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ralrefen.openlauncher.model.Item;

import app.ui.overlay.AppItemView;
import common.Logger;
import drag.ItemDragShadowBuilder;

public abstract class DragHelper {
    public static View dragView;
    public static Item dragItem;

    public static boolean startDrag(View view, Item item, DragEventHandler.Callback callback, AppItemView.DragStartListener dragStartListener) {
        Logger.debug("startDrag " + item);
        dragItem = item;
        dragView = view;
        ClipData data = ClipData.newIntent("DRAG_DROP_INTENT", new Intent());
        try {
            // API 24 and up uses startDragAndDrop and older levels use startDrag. A refused drag
            // or an IllegalStateException returns false without calling the listener.
            if (Build.VERSION.SDK_INT >= 24) {
                if (!view.startDragAndDrop(data, new ItemDragShadowBuilder(view), new DragEventHandler(callback), 0)) {
                    return false;
                }
            } else {
                if (!view.startDrag(data, new ItemDragShadowBuilder(view), new DragEventHandler(callback), 0)) {
                    return false;
                }
            }
            if (dragStartListener != null) {
                dragStartListener.onDragStart(view);
            }
            return true;
        } catch (IllegalStateException e) {
            Logger.error("DragDropHandler", e);
            return false;
        }
    }
}
