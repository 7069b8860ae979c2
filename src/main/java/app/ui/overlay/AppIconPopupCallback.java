package app.ui.overlay;

import android.view.ViewParent;

import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.model.Item;

import app.launcher.util.AppItemPopup;

/**
 * Popup callback for an icon in the App Library's open folder. When the popup changes the app,
 * the folder rebuilds that icon.
 */
class AppIconPopupCallback extends AppItemPopup.PopupCallback {
    final AppIconView view;

    AppIconPopupCallback(AppIconView view) {
        this.view = view;
    }

    @Override
    public void onItemChanged(Item item) {
        // Walks up to the nearest AppLibrary. A view that is not inside one, or is detached,
        // rebuilds nothing.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof AppLibrary) {
                ((AppLibrary) parent).updateShortcutApp(item);
                return;
            }
            parent = parent.getParent();
        }
    }
}
