package adapter;

/**
 * Receives the tapped row's adapter position, which may be -1 (no position).
 */
public interface IconClickListener {
    void onIconClick(int position);
}
