package app.launcher.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralrefen.openlauncher.model.Item;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.BaseApplication;
import common.Logger;
import util.Definitions;

/**
 * The launcher's own store: every item placed on the home screen (apps, shortcuts, folders and
 * their children, widgets, actions) with its position and state, and which apps are locked.
 * It is a database of its own, apart from LauncherDatabase, whose file is replaced by the bundled
 * copy on each data update.
 * <p>
 * Items are read once and then kept in memory, so the same Item instance is handed to every
 * caller (Item.newAppItem relies on that); every change is written through to the database.
 * A folder's children live in its getGroupItems() list and are stored with the folder's id as
 * their parent.
 */
public class AppLockManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "launcher_items.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_ITEMS = "items";
    private static final String ITEM_ID = "id";
    private static final String ITEM_TYPE = "type";
    private static final String ITEM_LABEL = "label";
    private static final String ITEM_X = "x";
    private static final String ITEM_Y = "y";
    private static final String ITEM_PAGE = "page";
    private static final String ITEM_DESKTOP = "desktop";
    private static final String ITEM_STATE = "state";
    private static final String ITEM_INTENT = "intent";
    private static final String ITEM_PACKAGE = "package";
    private static final String ITEM_CLASS = "class";
    private static final String ITEM_SPAN_X = "span_x";
    private static final String ITEM_SPAN_Y = "span_y";
    private static final String ITEM_STRING_VALUE = "string_value";
    private static final String ITEM_INT_VALUE = "int_value";
    private static final String ITEM_PARENT = "parent";

    private static final String TABLE_LOCK = "app_lock";
    private static final String LOCK_PACKAGE = "package";
    private static final String LOCK_CLASS = "class";
    private static final String LOCK_STATUS = "locked";

    private static AppLockManager instance;

    /**
     * Every stored item by id, folder children included, in the order they were read or added.
     */
    private final LinkedHashMap<Integer, Item> items = new LinkedHashMap<>();
    /**
     * The folder id of each stored child; top-level items have no entry.
     */
    private final LinkedHashMap<Integer, Integer> parents = new LinkedHashMap<>();
    private boolean loaded = false;

    private AppLockManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized AppLockManager getInstance() {
        if (instance == null) {
            // The application context is used so the helper does not hold on to an activity.
            instance = new AppLockManager(BaseApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ITEMS + " ("
                + ITEM_ID + " INTEGER PRIMARY KEY, "
                + ITEM_TYPE + " INTEGER, "
                + ITEM_LABEL + " TEXT, "
                + ITEM_X + " INTEGER, "
                + ITEM_Y + " INTEGER, "
                + ITEM_PAGE + " INTEGER, "
                + ITEM_DESKTOP + " INTEGER, "
                + ITEM_STATE + " INTEGER, "
                + ITEM_INTENT + " TEXT, "
                + ITEM_PACKAGE + " TEXT, "
                + ITEM_CLASS + " TEXT, "
                + ITEM_SPAN_X + " INTEGER, "
                + ITEM_SPAN_Y + " INTEGER, "
                + ITEM_STRING_VALUE + " TEXT, "
                + ITEM_INT_VALUE + " INTEGER, "
                + ITEM_PARENT + " INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_LOCK + " ("
                + LOCK_PACKAGE + " TEXT NOT NULL, "
                + LOCK_CLASS + " TEXT NOT NULL, "
                + LOCK_STATUS + " INTEGER, "
                + "PRIMARY KEY (" + LOCK_PACKAGE + ", " + LOCK_CLASS + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---------------------------------------------------------------- items

    /**
     * The stored app item whose intent opens the same activity as the given intent, or null. A
     * top-level item is preferred to one inside a folder.
     */
    public synchronized Item getItemByIntent(Intent intent) {
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        ensureLoaded();
        String packageName = intent.getComponent().getPackageName();
        String className = intent.getComponent().getClassName();
        Item inFolder = null;
        for (Item item : items.values()) {
            // The constant side calls equals, so an item without a package simply does not match.
            if (item.getType() == Item.Type.APP && packageName.equals(item.getPackageName()) && className.equals(item.getClassName())) {
                // A top-level match returns at once. Otherwise the first folder child in map order
                // is kept as the fallback.
                if (!parents.containsKey(item.getId())) {
                    return item;
                }
                if (inFolder == null) {
                    inFolder = item;
                }
            }
        }
        return inFolder;
    }

    /**
     * The state (a Definitions.ItemState ordinal) of the stored app item for this intent, or -1
     * when no item is stored for it.
     */
    public synchronized int getStateFor(Intent intent) {
        Item item = getItemByIntent(intent);
        return item == null ? -1 : item.getState();
    }

    /**
     * The stored state of this item: looked up by id, then for an app by its intent. An item
     * that was never stored answers its own state.
     */
    public synchronized int getState(Item item) {
        ensureLoaded();
        Item stored = items.get(item.getId());
        // An app item built fresh has its own id, so it is matched by activity as well.
        if (stored == null && item.getType() == Item.Type.APP) {
            stored = getItemByIntent(item.getIntent());
        }
        return stored == null ? item.getState() : stored.getState();
    }

    /**
     * Stores the item at the top level (not inside a folder), with its children if it is a
     * folder.
     */
    public void saveItem(Item item) {
        // Parent id 0 means the top level.
        updateItem(item, 0);
    }

    /**
     * Writes the item as it is now. parentId is the id of the folder it belongs to, 0 for the
     * top level. A folder's children are written with it, and children that have left the folder
     * are dropped from it.
     */
    public synchronized void updateItem(Item item, int parentId) {
        ensureLoaded();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            writeItem(db, item, parentId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error("updateItem", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets the state in the item and in the store; an item not stored yet is stored at the top
     * level with that state.
     */
    public synchronized void setItemState(Item item, Definitions.ItemState state) {
        ensureLoaded();
        // Set on the caller's instance first so that saveItem, for an unstored item, writes the
        // new state.
        item.setState(state.ordinal());
        Item stored = items.get(item.getId());
        if (stored == null) {
            saveItem(item);
            return;
        }
        stored.setState(state.ordinal());
        ContentValues values = new ContentValues();
        values.put(ITEM_STATE, state.ordinal());
        try {
            // Only the state column is written; every other column keeps its stored value.
            getWritableDatabase().update(TABLE_ITEMS, values, ITEM_ID + " = ?", new String[]{String.valueOf(item.getId())});
        } catch (Exception e) {
            Logger.error("setItemState", e);
        }
    }

    /**
     * Removes the item from the store. For a folder, deleteChildren also removes the items in
     * it; otherwise they stay stored as top-level items for the caller to place.
     */
    public synchronized void deleteItem(Item item, boolean deleteChildren) {
        ensureLoaded();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            removeStored(db, item.getId());
            // Children are collected first, because removing them or changing their parent while
            // iterating parents would break the iteration. removeStored on the folder drops only
            // the folder's own parents entry, so its children are still found here.
            ArrayList<Integer> children = new ArrayList<>();
            for (java.util.Map.Entry<Integer, Integer> entry : parents.entrySet()) {
                if (entry.getValue().equals(item.getId())) {
                    children.add(entry.getKey());
                }
            }
            for (Integer childId : children) {
                if (deleteChildren) {
                    removeStored(db, childId);
                } else {
                    // A released child keeps its x, y and page; only its parent is cleared.
                    parents.remove(childId);
                    ContentValues values = new ContentValues();
                    values.putNull(ITEM_PARENT);
                    db.update(TABLE_ITEMS, values, ITEM_ID + " = ?", new String[]{String.valueOf(childId)});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error("deleteItem", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same as deleteItem.
     */
    public void removeItem(Item item, boolean deleteChildren) {
        deleteItem(item, deleteChildren);
    }

    /**
     * The visible top-level items of the dock (dock true) or of the desktop, one list per page:
     * entry n holds the items of page n, and a page without items gets an empty list. Folders
     * carry their children.
     */
    public synchronized ArrayList<ArrayList<Item>> getItemGroups(boolean dock) {
        ensureLoaded();
        int position = dock ? Definitions.ItemPosition.Dock.ordinal() : Definitions.ItemPosition.Desktop.ordinal();
        ArrayList<ArrayList<Item>> pages = new ArrayList<>();
        for (Item item : items.values()) {
            // Folder children are skipped here even when their folder is gone.
            if (parents.containsKey(item.getId()) || item.desktop != position || item.getState() != Definitions.ItemState.Visible.ordinal()) {
                continue;
            }
            // A negative page is counted as page 0. Missing pages are filled with empty lists:
            // items on pages 0 and 2 give three lists, and the middle one is empty.
            int page = Math.max(item.getPage(), 0);
            while (pages.size() <= page) {
                pages.add(new ArrayList<>());
            }
            pages.get(page).add(item);
        }
        return pages;
    }

    /**
     * The visible widgets of the slide menu's widget page, from the top down.
     */
    public synchronized ArrayList<Item> getSlideMenuItems() {
        ensureLoaded();
        ArrayList<Item> list = new ArrayList<>();
        for (Item item : items.values()) {
            if (!parents.containsKey(item.getId()) && item.desktop == Definitions.ItemPosition.SlideMenu.ordinal()
                    && item.getState() == Definitions.ItemState.Visible.ordinal()) {
                list.add(item);
            }
        }
        // Ordered by row, then by column within a row.
        list.sort((first, second) -> first.getY() != second.getY()
                ? Integer.compare(first.getY(), second.getY()) : Integer.compare(first.getX(), second.getX()));
        return list;
    }

    /**
     * Removes every stored item that opens an activity of this package (a folder keeps its other
     * children), and the package's lock entries. Returns true when an item was removed.
     */
    public synchronized boolean deleteItemsOfPackage(String packageName) {
        ensureLoaded();
        ArrayList<Integer> ids = new ArrayList<>();
        for (Item item : items.values()) {
            // Only apps and shortcuts are matched, since they carry a package. Ids are gathered
            // before any removal, because removeStored changes items.
            if ((item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) && packageName.equals(item.getPackageName())) {
                ids.add(item.getId());
            }
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Integer id : ids) {
                removeStored(db, id);
            }
            // The package's lock rows go even when it had no items, but the result reflects items
            // alone.
            db.delete(TABLE_LOCK, LOCK_PACKAGE + " = ?", new String[]{packageName});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error("deleteItemsOfPackage", e);
        } finally {
            db.endTransaction();
        }
        return !ids.isEmpty();
    }

    /**
     * Empties the store: every item and every lock.
     */
    public synchronized void clearAll() {
        // Memory is cleared and marked loaded even if the deletes fail, so the old rows are not
        // read back in this process.
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_ITEMS, null, null);
            db.delete(TABLE_LOCK, null, null);
        } catch (Exception e) {
            Logger.error("clearAll", e);
        }
        items.clear();
        parents.clear();
        loaded = true;
    }

    // ---------------------------------------------------------------- app lock

    public synchronized int getLockCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            // Only rows with status 1 count; rows stored with 0 stay in the table but are ignored
            // here.
            cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_LOCK + " WHERE " + LOCK_STATUS + " = ?", new String[]{"1"});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            Logger.error("getLockCount", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return count;
    }

    /**
     * Stores whether the activity is locked: 1 locked, 0 not.
     */
    public synchronized void setLocked(String packageName, String className, int locked) {
        try {
            ContentValues values = new ContentValues();
            values.put(LOCK_PACKAGE, packageName);
            values.put(LOCK_CLASS, className);
            values.put(LOCK_STATUS, locked);
            // Replacing on the (package, class) key keeps one row per activity.
            getWritableDatabase().insertWithOnConflict(TABLE_LOCK, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Logger.error("setLocked", e);
        }
    }

    public synchronized boolean isLocked(String packageName, String className) {
        boolean locked = false;
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE_LOCK, new String[]{LOCK_STATUS},
                    LOCK_PACKAGE + " = ? AND " + LOCK_CLASS + " = ?", new String[]{packageName, className},
                    null, null, null);
            // An activity with no row, or a failed query, reads as not locked.
            if (cursor.moveToFirst()) {
                locked = cursor.getInt(0) == 1;
            }
        } catch (Exception e) {
            Logger.error("isLocked", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return locked;
    }

    // ---------------------------------------------------------------- storage

    private void writeItem(SQLiteDatabase db, Item item, int parentId) {
        ContentValues values = new ContentValues();
        values.put(ITEM_ID, item.getId());
        // A null type is stored as -1, which falls outside the range checked on load, so the type
        // stays unset when read back.
        values.put(ITEM_TYPE, item.getType() == null ? -1 : item.getType().ordinal());
        values.put(ITEM_LABEL, item.getLabel());
        values.put(ITEM_X, item.getX());
        values.put(ITEM_Y, item.getY());
        values.put(ITEM_PAGE, item.getPage());
        values.put(ITEM_DESKTOP, item.desktop);
        values.put(ITEM_STATE, item.getState());
        if (item.getIntent() != null) {
            values.put(ITEM_INTENT, item.getIntent().toUri(0));
            if (item.getIntent().getComponent() != null) {
                values.put(ITEM_PACKAGE, item.getIntent().getComponent().getPackageName());
                values.put(ITEM_CLASS, item.getIntent().getComponent().getClassName());
            }
        }
        values.put(ITEM_SPAN_X, item.getSpanX());
        values.put(ITEM_SPAN_Y, item.getSpanY());
        values.put(ITEM_STRING_VALUE, item.stringValue);
        values.put(ITEM_INT_VALUE, item.intValue);
        // Top level is stored as NULL, never 0, so a parent id of 0 cannot name a folder.
        if (parentId != 0) {
            values.put(ITEM_PARENT, parentId);
        } else {
            values.putNull(ITEM_PARENT);
        }
        // Replacing on the id primary key makes this one call both insert a new item and overwrite
        // an existing one.
        db.insertWithOnConflict(TABLE_ITEMS, null, values, SQLiteDatabase.CONFLICT_REPLACE);

        // The stored instance is replaced by this one, and it leaves any folder that held it.
        Item previous = items.get(item.getId());
        Integer previousParent = parents.get(item.getId());
        // Only a move takes the old instance out of its old folder's list. When the parent stays
        // the same, the list is left alone, because a folder writes its children by walking that
        // same list.
        if (previousParent != null && items.get(previousParent) != null && (parentId == 0 || previousParent != parentId)) {
            items.get(previousParent).getGroupItems().remove(previous);
        }
        items.put(item.getId(), item);
        if (parentId != 0) {
            parents.put(item.getId(), parentId);
        } else {
            parents.remove(item.getId());
        }

        if (item.getType() == Item.Type.GROUP) {
            List<Item> children = item.getGroupItems();
            // Children that are no longer in the folder's list are dropped from the folder.
            ArrayList<Integer> former = new ArrayList<>();
            for (java.util.Map.Entry<Integer, Integer> entry : parents.entrySet()) {
                // A child counts as former when the stored instance is not in the folder's list.
                // Such a child is deleted from the store, not moved to the top level.
                if (entry.getValue().equals(item.getId()) && !children.contains(items.get(entry.getKey()))) {
                    former.add(entry.getKey());
                }
            }
            // Removal happens after the scan, since removeStored changes parents and would break
            // the iteration over it.
            for (Integer id : former) {
                removeStored(db, id);
            }
            // Walks a copy, because writing a child can remove entries from folders' group lists
            // while the loop runs.
            for (Item child : new ArrayList<>(children)) {
                writeItem(db, child, item.getId());
            }
        }
    }

    private void removeStored(SQLiteDatabase db, int id) {
        db.delete(TABLE_ITEMS, ITEM_ID + " = ?", new String[]{String.valueOf(id)});
        Item item = items.remove(id);
        Integer parentId = parents.remove(id);
        if (parentId != null && items.get(parentId) != null) {
            // The folder itself stays stored, with only this child taken out of its list.
            items.get(parentId).getGroupItems().remove(item);
        }
    }

    /**
     * Reads every stored item once, then puts each child into its folder's list in the order
     * page, row, column.
     */
    private void ensureLoaded() {
        if (loaded) {
            return;
        }
        // Set before the read so a failed or partial read is never retried; whatever was read by
        // then is all the store holds until clearAll.
        loaded = true;
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE_ITEMS, null, null, null, null, null,
                    ITEM_PAGE + " ASC, " + ITEM_Y + " ASC, " + ITEM_X + " ASC");
            while (cursor.moveToNext()) {
                Item item = new Item(cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_ID)));
                int type = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_TYPE));
                // Ordinals outside the enum, such as -1, leave the type as the new Item has it.
                if (type >= 0 && type < Item.Type.values().length) {
                    item.type = Item.Type.values()[type];
                }
                String label = cursor.getString(cursor.getColumnIndexOrThrow(ITEM_LABEL));
                // NULL text is read as an empty string, so callers get no null label or value from
                // a loaded item.
                item.name = label == null ? "" : label;
                item.x = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_X));
                item.y = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_Y));
                item.page = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_PAGE));
                item.desktop = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_DESKTOP));
                item.state = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_STATE));
                String uri = cursor.getString(cursor.getColumnIndexOrThrow(ITEM_INTENT));
                // Null and empty text both mean no intent, and an unparsable URI leaves the intent
                // unset instead of stopping the load.
                if (!TextUtils.isEmpty(uri)) {
                    try {
                        item.intent = Intent.parseUri(uri, 0);
                    } catch (URISyntaxException e) {
                        Logger.error("parse item intent", e);
                    }
                }
                item.spanX = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_SPAN_X));
                item.spanY = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_SPAN_Y));
                String stringValue = cursor.getString(cursor.getColumnIndexOrThrow(ITEM_STRING_VALUE));
                item.stringValue = stringValue == null ? "" : stringValue;
                item.intValue = cursor.getInt(cursor.getColumnIndexOrThrow(ITEM_INT_VALUE));
                items.put(item.getId(), item);
                int parentColumn = cursor.getColumnIndexOrThrow(ITEM_PARENT);
                // A NULL parent means top level, so no entry is made for it.
                if (!cursor.isNull(parentColumn)) {
                    parents.put(item.getId(), cursor.getInt(parentColumn));
                }
            }
        } catch (Exception e) {
            Logger.error("load items", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        // Children join their folder in cursor order (page, then y, then x), since parents keeps
        // insertion order. A child whose folder is not stored keeps its parents entry, so it is
        // left out of both the top-level lists and every folder.
        Iterator<java.util.Map.Entry<Integer, Integer>> it = parents.entrySet().iterator();
        while (it.hasNext()) {
            java.util.Map.Entry<Integer, Integer> entry = it.next();
            Item folder = items.get(entry.getValue());
            if (folder != null) {
                folder.getGroupItems().add(items.get(entry.getKey()));
            }
        }
    }
}
