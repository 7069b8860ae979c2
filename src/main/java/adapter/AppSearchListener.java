package adapter;

import com.ralrefen.openlauncher.model.App;

/**
 * Taps in the list of one App Library category: the trailing row adds apps, an app row removes
 * that app from the category.
 */
public interface AppSearchListener {
    /**
     * The trailing row carries no app, so nothing is passed.
     */
    void onAddClick();

    /**
     * Passes the app of the tapped row, to be taken out of the category.
     */
    void onRemoveClick(App app);
}
