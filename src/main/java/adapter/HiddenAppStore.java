package adapter;

/**
 * Told which row of the default-apps list (AppDefaultAdapter) was tapped, by its position.
 */
public interface HiddenAppStore {
    /**
     * Only the position is passed; the listener looks up the row itself.
     */
    void onItemClick(int position);
}
