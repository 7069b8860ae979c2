package util;

import java.util.ArrayList;

/**
 * Constants of the home items. Items store the ordinals of these enums (Item.state and
 * Item.desktop), so the order of the constants must not change; it is the order of
 * ItemState.HomeItemState and ItemState.PageType.
 */
public class Definitions {

    /**
     * The default app of each slot, in the order ItemState.refreshDefaultApps fills them: 0 this
     * launcher, 1 dialer, 2 SMS, 3 browser, 4 settings, 5 contacts, 6 calendar, 7 camera, 8
     * alarm, 9 maps, 10 store, 11 calculator, 12 gallery, 13 file manager, 14 music, 15 voice
     * recorder, 16 email. It is the same list object, so it always shows the last refresh.
     */
    public static final ArrayList<String> DEFAULT_PACKAGES = app.launcher.util.ItemState.packageNames;

    /**
     * The activity names of the dialer (index 0) and contacts (index 1) slots, for when both live
     * in one package.
     */
    public static final ArrayList<String> DEFAULT_CLASSES = app.launcher.util.ItemState.activityNames;

    /**
     * Where an item stands: inside a folder, shown, hidden everywhere (Gone), or taken off the
     * home screen only (Delete).
     */
    public enum ItemState {
        /**
         * Stored by ordinal: inserting or moving a constant would make saved items read as another
         * state.
         */
        InFolder,
        Visible,
        Gone,
        Delete
    }

    /**
     * The container an item is placed in.
     */
    public enum ItemPosition {
        /**
         * Stored by ordinal as well, so a new container goes after Folder.
         */
        Dock,
        Desktop,
        SlideMenu,
        Folder
    }
}
