package adapter;

/**
 * Fired after a row's locked state was flipped, so the screen can recount the locked apps.
 */
public interface OnUpdateListener {
    /**
     * Carries no count, so the listener recounts the locked apps itself.
     */
    void onUpdate();
}
