package adapter;

import com.ralrefen.openlauncher.model.App;

/**
 * Callback fired with the App whose row was tapped.
 */
public interface AppSelectListener {
    public void onAppSelected(App app);
}
