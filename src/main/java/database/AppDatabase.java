package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrefen.openlauncher.model.App;

import java.util.HashMap;

/**
 * The App Library category chosen for each app, by package name. It holds the user's own
 * choices from the App Library settings; an app with no row here is placed by the App Library's
 * other rules. create makes the database file and table when missing, open gets the handle that
 * the other methods use, and load reads all rows into memory for the lookups.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "app_category.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_APP_CATEGORY = "app_category";
    private static final String COLUMN_PACKAGE_NAME = "packagename";
    private static final String COLUMN_CATEGORY_ID = "categoryId";

    private SQLiteDatabase database;
    private HashMap<String, Integer> categories;

    public AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Package name is the primary key, so there is one row per package. updateApp's replace
        // relies on that.
        db.execSQL("CREATE TABLE " + TABLE_APP_CATEGORY + " (" + COLUMN_PACKAGE_NAME + " TEXT PRIMARY KEY, "
                + COLUMN_CATEGORY_ID + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void create() {
        // Opening the writable database runs onCreate on first use. The handle is not kept, so
        // open is still needed.
        getWritableDatabase();
    }

    public void open() {
        // load and updateApp use this handle without a null check, so open must run first.
        database = getWritableDatabase();
    }

    public void load() {
        // The map is filled completely before it replaces the old one, so lookups never see a
        // half-read table.
        HashMap<String, Integer> map = new HashMap<>();
        Cursor cursor = database.query(TABLE_APP_CATEGORY, new String[]{COLUMN_PACKAGE_NAME, COLUMN_CATEGORY_ID},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // The indexes follow the column order of the projection above.
                map.put(cursor.getString(0), cursor.getInt(1));
            }
        } finally {
            cursor.close();
        }
        categories = map;
    }

    /**
     * The category stored for the package, or -1 when there is none (or the database could not
     * be opened).
     */
    public int getCategoryId(String packageName) {
        // Once load has run, answers come only from memory. A package that is not there gives -1
        // without a query.
        if (categories != null) {
            Integer categoryId = categories.get(packageName);
            return categoryId != null ? categoryId : -1;
        }
        if (database == null) {
            return -1;
        }
        Cursor cursor = database.query(TABLE_APP_CATEGORY, new String[]{COLUMN_CATEGORY_ID},
                COLUMN_PACKAGE_NAME + " = ?", new String[]{packageName}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the app's current category for its package.
     */
    public void updateApp(App app) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE_NAME, app.getPackageName());
        values.put(COLUMN_CATEGORY_ID, app.getCategoryId());
        // Replacing on the primary key turns this into insert-or-update for the package.
        database.insertWithOnConflict(TABLE_APP_CATEGORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // The memory copy exists only after load, and is kept in step with the table.
        if (categories != null) {
            categories.put(app.getPackageName(), app.getCategoryId());
        }
    }

    /**
     * Forgets every stored choice.
     */
    public void clearDatabase() {
        // Gets its own handle, so this works even when open was never called.
        getWritableDatabase().delete(TABLE_APP_CATEGORY, null, null);
        if (categories != null) {
            categories.clear();
        }
    }
}
