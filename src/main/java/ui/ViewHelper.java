package ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Small helpers for views.
 */
public abstract class ViewHelper {

    /**
     * Runs action now if view has been laid out, otherwise once, right after its next layout.
     */
    public static void runWhenReady(View view, Runnable action) {
        // A view that has been laid out gets the action at once, on the caller's thread.
        if (view.isLaidOut()) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before running, so the action runs once, though global layout fires on
                // every later layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
