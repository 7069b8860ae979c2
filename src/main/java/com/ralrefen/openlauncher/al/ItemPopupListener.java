package com.ralrefen.openlauncher.al;

import android.view.View;
import android.view.ViewParent;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.launcher.util.AppItemPopup;
import app.launcher.util.AppManager;

/**
 * Popup callback for an app shown inside the App Library, from a category tile slot or from the
 * alphabetical list. When the popup changes the app, the App Library that holds the view shows
 * the changed app in its groups and its list.
 */
class ItemPopupListener extends AppItemPopup.PopupCallback {
    /**
     * The tile or list row the popup was opened from. The App Library is found among its parents.
     */
    final View view;

    ItemPopupListener(View view) {
        this.view = view;
    }

    @Override
    public void onItemChanged(Item item) {
        // The library is looked up when the callback runs, not when the listener is created,
        // because the view may have been detached since.
        AppLibrary library = findLibrary();
        if (library == null) {
            return;
        }
        // Fetches the manager's current App for the item. Null means it no longer maps to an app,
        // and the library is left unchanged.
        App app = AppManager.getInstance(view.getContext()).findApp(item);
        if (app != null) {
            library.updateApp(app);
        }
    }

    /**
     * Null when the view has been detached from the App Library, for example after a reload.
     */
    private AppLibrary findLibrary() {
        ViewParent parent = view.getParent();
        // Walks up every ancestor, because the tile can be nested below the App Library.
        while (parent != null) {
            if (parent instanceof AppLibrary) {
                return (AppLibrary) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
