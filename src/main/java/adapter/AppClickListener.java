/*
 * Callback receiving the adapter position of a tapped app row.
 */
package adapter;

public interface AppClickListener {
    void onAppClick(int position);
}
