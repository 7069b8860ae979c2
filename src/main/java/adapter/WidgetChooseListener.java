/*
 * Callbacks for the widget chooser's three header actions and for a chosen widget group.
 */
package adapter;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

public interface WidgetChooseListener {
    void onFirstAction();
    void onSecondAction();
    void onThirdAction();
    void onWidgetChosen(WidgetChooseItem item);
}
