package adapter;

/**
 * Actions of an item's long-press popup, one per kind of row that ItemPopupAdapter shows. The
 * popup that owns the adapter carries them out and closes itself.
 */
public interface PopupItemListener {
    /**
     * "Edit home screen" row.
     */
    void onEditHome();

    /**
     * "Edit" or "Rename" row.
     */
    void onEdit();

    /**
     * Uninstall or delete row, always the last one.
     */
    void onUninstall();

    /**
     * "Remove from home" row: the item leaves Home but the app stays installed.
     */
    void onRemove();

    /**
     * "Image" row of a photo widget: picks the widget's picture.
     */
    void onEditWidget();

    /**
     * A row whose work is already done, such as an app shortcut that was started: only the popup
     * closes.
     */
    void onCancel();

    /**
     * "App info" row.
     */
    void onAppInfo();

    /**
     * "Resize" row of a widget: the item is handed to the popup's caller to act on.
     */
    void onItemAction();

    /**
     * "Add to home" row.
     */
    void onAddToHome();

    /**
     * "Hide app" row.
     */
    void onHideApp();

    /**
     * "Share" row.
     */
    void onShare();
}
