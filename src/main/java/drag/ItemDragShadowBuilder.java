package drag;

import android.view.View;

/**
 * Shadow of a Home item while it is dragged: the item's view drawn as it looks on the page, with
 * the finger at its centre.
 */
public class ItemDragShadowBuilder extends View.DragShadowBuilder {

    public ItemDragShadowBuilder(View view) {
        // The default shadow draws the view and puts the touch point at its centre.
        super(view);
    }
}
