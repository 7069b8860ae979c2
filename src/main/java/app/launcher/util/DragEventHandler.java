package app.launcher.util;

/**
 * Local state of a drag that DragHelper starts: whatever receives the drag events gets this object
 * from DragEvent.getLocalState() and, through it, the callback of the code that started the drag.
 */
public class DragEventHandler {
    /**
     * Set once at construction; the drop targets call it directly.
     */
    public final Callback callback;

    public DragEventHandler(Callback callback) {
        this.callback = callback;
    }

    /**
     * Given by the code that starts a drag, for the drop targets to reach it.
     */
    public interface Callback {
        /**
         * The drag of view is over; dropped tells whether a target took it.
         */
        void onDragEnded(android.view.View view, boolean dropped);
    }
}
