/*
 * Receives the new x and y each time a tracked position changes.
 */
package app.ui.overlay;

public interface PositionListener {

    void onPositionChanged(float x, float y);
}
