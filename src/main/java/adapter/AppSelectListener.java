package adapter;

import com.ralrefen.openlauncher.model.App;

/**
 * Callback fired with the position of the app row that was tapped.
 */
public interface AppSelectListener {
    public void onAppSelected(int position);
}
