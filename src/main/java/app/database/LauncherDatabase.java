/*
 * Keeps the launcher's persistent state in one SQLite file: install and launch history for app
 * suggestions, control-center tiles, app-library categories, saved weather locations and wallpaper
 * records. The constructor compares a stored data version with 31. That decides whether
 * updateDatabase copies the bundled asset over the file, carrying some user data across.
 * updateDatabase, or openDatabase, must run first, because every query goes through the shared
 * handle that openDatabase sets. Readers run raw SQL and turn rows into model objects, or resolve
 * package names through AppManager. Writers update rows by id and insert only where a method has
 * looked the row up first, and many methods swallow or log failures, returning empty lists,
 * defaults or nothing.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.launcher.launcher2022.R;

import items.ColorItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.WallpaperStyles;

import common.Logger;

/**
 * Callers construct it and call updateDatabase before any other method. close shuts the handle
 * opened here as well as any the helper opened itself.
 */
public class LauncherDatabase extends SQLiteOpenHelper {
    private final Context context;
    /**
     * Compared with the stored version_nor preference. Raising it makes the next construction set
     * needsUpdate, so the installed file is replaced by the asset once, with tiles, locations and
     * wallpapers carried over.
     */
    private final int dataVersion = 31;
    /**
     * The database directory with a trailing slash, so the file name can be appended directly. It
     * is set by the constructor.
     */
    private String databasePath = "";
    /**
     * The handle all queries use. It is null until openDatabase succeeds, and after close it still
     * points at the closed handle, so openDatabase has to run again before further queries.
     */
    private SQLiteDatabase database;

    /**
     * recent_app keeps one row per recorded event rather than one per app: the package, the time
     * in milliseconds and a status string ("0", "1" or "2" in the queries below). Counts per
     * package therefore measure how often an event happened.
     */
    private String tableRecentApp = "recent_app";
    private String recentId = "id";
    private String recentPackageName = "packagename";
    private String recentTime = "time";
    private String recentStatus = "status";

    /**
     * Several readers fetch control_center columns by position (0 id, 1 name, 2 position, 3
     * status), so the table's column order must stay id, name, position, status.
     */
    private String tableControlCenter = "control_center";
    private String controlCenterId = "id";
    private String controlCenterName = "name";
    private String controlCenterPosition = "position";
    private String controlCenterStatus = "status";

    private String tableSlideMenu = "slide_menu";
    private String slideMenuId = "id";
    private String slideMenuPosition = "position";
    private String slideMenuStatus = "status";

    /**
     * Locations are keyed by a text id, and readers take columns 0 to 4 by position. The tmp
     * column is neither read nor written here.
     */
    private String tableLocation = "location";
    private String locationId = "id";
    private String locationName = "name";
    private String locationLatitude = "latitude";
    private String locationLongitude = "longitude";
    private String locationAddress = "address";
    private String locationTmp = "tmp";

    /**
     * categoryId holds the category number (0 to 9, 100 or 101) that callers use as a key. id is
     * only the row id, and position gives the display order.
     */
    private String tableCategory = "category";
    private String categoryRowId = "id";
    private String categoryName = "name";
    private String categoryPosition = "position";
    private String categoryTypeId = "categoryId";

    /**
     * The type column holds the ordinal of a WallpaperStyles.Style value, so reordering that enum
     * changes what stored rows mean.
     */
    private String tableWallpapers = "wallpapers";
    private String wallpaperId = "id";
    private String wallpaperStatus = "status";
    private String wallpaperType = "type";

    /**
     * wallpapers_new rows carry a blur flag that callers read back; status and type are written as
     * 1 and 0 on insert.
     */
    private String tableWallpapersNew = "wallpapers_new";
    private String wallpaperNewId = "id";
    private String wallpaperNewStatus = "status";
    private String wallpaperNewType = "type";
    private String wallpaperNewBlur = "blur";
    private SharedPreferences preferences;
    /**
     * Set by the constructor when the stored version is older than dataVersion, and read only by
     * updateDatabase.
     */
    private boolean needsUpdate;

    /**
     * The stored version is bumped with a synchronous commit before updateDatabase has done
     * anything. A later instance therefore sees the new number and does not run the update again,
     * even if this one never calls updateDatabase. Example: a stored 30 against dataVersion 31
     * sets needsUpdate and writes 31, while a stored 31 leaves needsUpdate false.
     */
    public LauncherDatabase(Context context) {
        // Helper version 11 is separate from dataVersion; it only governs when the helper itself
        // calls onCreate or onUpgrade.
        super(context, "vmblauncher.db", null, 11);
        // getParent drops the file name, leaving the databases directory that the asset copy
        // writes into and openDatabase opens from.
        databasePath = context.getDatabasePath("vmblauncher.db").getParent() + "/";
        this.context = context;
        // Mode 0 is MODE_PRIVATE, and the preference file is named after the package.
        preferences = context.getSharedPreferences(context.getPackageName(), 0);

        int version = preferences.getInt("version_nor", 0);
        if (version < dataVersion) {
            needsUpdate = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("version_nor", dataVersion);
            editor.commit();
        }
    }

    /**
     * Probes whether the file exists and opens. Without a create flag a missing file throws; the
     * exception is swallowed and counted as false. The probe handle is closed straight away so it
     * does not stay open alongside the helper's.
     */
    private boolean canOpenDatabase() {
        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(databasePath + "vmblauncher.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (Exception e) {}
        if (checkDb != null) {
            checkDb.close();
        }
        return checkDb != null;
    }

    /**
     * Runs when the helper makes a new, empty file. The bundled asset replaces it when it can be
     * copied; otherwise these tables are the ones the queries below read and write. The category
     * rows are created here because saveCategories only updates rows that exist; updateDatabase
     * names and orders them right after.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableRecentApp + " (" + recentId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + recentPackageName + " TEXT, " + recentTime + " INTEGER, " + recentStatus + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableControlCenter + " (" + controlCenterId + " INTEGER PRIMARY KEY, " + controlCenterName + " TEXT, " + controlCenterPosition + " INTEGER, " + controlCenterStatus + " INTEGER)");
        // The location id is TEXT, matching the escaped string ids that getLocationWeather and
        // saveLocationWeather compare against.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableLocation + " (" + locationId + " TEXT PRIMARY KEY, " + locationName + " TEXT, " + locationLatitude + " TEXT, " + locationLongitude + " TEXT, " + locationAddress + " TEXT, " + locationTmp + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableCategory + " (" + categoryRowId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + categoryName + " TEXT, " + categoryPosition + " INTEGER, " + categoryTypeId + " INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableWallpapers + " (" + wallpaperId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + wallpaperStatus + " INTEGER, " + wallpaperType + " INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableWallpapersNew + " (" + wallpaperNewId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + wallpaperNewStatus + " INTEGER, " + wallpaperNewType + " INTEGER, " + wallpaperNewBlur + " INTEGER)");
        // The ten app categories 0 to 9, 100 for the recently added apps and 101 for the
        // suggestions, in the default order.
        int[] categoryIds = {101, 100, 4, 8, 3, 7, 2, 6, 5, 1, 0, 9};
        // Positions follow the array: 101 gets position 0, 100 gets 1, and 9 the last, position
        // 11.
        for (int i = 0; i < categoryIds.length; i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(categoryTypeId, Integer.valueOf(categoryIds[i]));
            contentValues.put(categoryPosition, Integer.valueOf(i));
            db.insert(tableCategory, null, contentValues);
        }
        // The control-center tiles, by the ids ControlCenterView draws (1 to 20): shown are the
        // eight of its default layout and the calculator, which tablets hide; the others wait in
        // the control-center settings to be added.
        String[] tileNames = {"Flashlight", "Location", "Auto Brightness", "Camera", "Alarm", "Calendar",
                "Battery", "Screen Recording", "Contacts", "Phone", "Search", "Email", "Date & Time",
                "Language", "Security", "Storage", "Calculator", "Screen Mirroring", "Dark Mode", "Screen Rotation"};
        int activePosition = 0;
        int inactivePosition = 0;
        for (int id = 1; id <= tileNames.length; id++) {
            // Tiles 1 to 8 and 17 take active positions 0 to 8. The other tiles count separately,
            // so tile 9 gets inactive position 0, tile 16 gets 7 and tile 18 gets 8, up to tile 20
            // at 10.
            boolean active = id <= 8 || id == 17;
            ContentValues contentValues = new ContentValues();
            contentValues.put(controlCenterId, Integer.valueOf(id));
            contentValues.put(controlCenterName, tileNames[id - 1]);
            contentValues.put(controlCenterPosition, Integer.valueOf(active ? activePosition++ : inactivePosition++));
            contentValues.put(controlCenterStatus, Integer.valueOf(active ? 1 : 0));
            db.insert(tableControlCenter, null, contentValues);
        }
    }

    /**
     * There is no upgrade step for the helper version. File refreshes go through needsUpdate and
     * the asset copy in updateDatabase instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overwrites the file at databasePath with the vmblauncher.db asset, creating the directory
     * first if needed. It writes straight to the file, so open handles should be closed first, as
     * updateDatabase does. Failures such as a missing asset are only logged, and the caller then
     * opens whatever file is there.
     */
    private void copyDatabaseFromAssets() {
        try {
            InputStream input = context.getAssets().open("vmblauncher.db");
            String dbFile = databasePath + "vmblauncher.db";
            File file = new File(databasePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            OutputStream fileOutputStream = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, so the copy moves 1 KB chunks until then.
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            input.close();
        } catch (Exception e) {
            Logger.logException("copy db", e);
        }
    }

    /**
     * Returns the shown tiles in their saved order, passing columns 0, 2, 3 and 1 (id, position,
     * status, name) to each item. An empty result makes the first getInt throw, and the catch
     * hands back the still-empty list.
     */
    public ArrayList getActiveControlCenterItems() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableControlCenter + " WHERE " + controlCenterStatus + " = 1" + " order by " + controlCenterPosition + " asc", null);
            if (rawQuery != null) {
                rawQuery.moveToFirst();
                do {
                    ControlCenterItem dbItem = new ControlCenterItem(rawQuery.getInt(0), rawQuery.getInt(2), rawQuery.getInt(3), rawQuery.getString(1));
                    arrayList.add(dbItem);
                    // The size is checked after adding, so at most 13 items come back: the 13th
                    // add makes the size 13, which is over 12.
                    if (arrayList.size() > 12) {
                        break;
                    }
                } while (rawQuery.moveToNext());
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * The same read for the hidden tiles (status 0), with no cap on their number.
     */
    public ArrayList getInactiveControlCenterItems() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableControlCenter + " WHERE " + controlCenterStatus + " = 0" + " order by " + controlCenterPosition + " asc", null);
            if (rawQuery != null) {
                rawQuery.moveToFirst();
                do {
                    ControlCenterItem dbItem = new ControlCenterItem(rawQuery.getInt(0), rawQuery.getInt(2), rawQuery.getInt(3), rawQuery.getString(1));
                    arrayList.add(dbItem);
                } while (rawQuery.moveToNext());
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Writes name, status and list index as position for each item, matched by id. Only existing
     * rows change: an id with no row updates nothing, and nothing is written while database is
     * null.
     */
    public void saveControlCenterItems(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ControlCenterItem bubbleAppItem = (ControlCenterItem) it.next();
            ContentValues contentValues = new ContentValues();
            contentValues.put(controlCenterName, bubbleAppItem.getName());
            // indexOf finds the first equal element, so an item that appears twice gets the first
            // index both times. Otherwise a list of n items gets positions 0 to n-1.
            contentValues.put(controlCenterPosition, Integer.valueOf(arrayList.indexOf(bubbleAppItem)));
            contentValues.put(controlCenterStatus, Integer.valueOf(bubbleAppItem.getStatus()));
            if (database != null) {
                database.update(tableControlCenter, contentValues, controlCenterId + "=" + bubbleAppItem.getId(), null);
            }
        }
    }

    /**
     * Updates or inserts each record by id. One try covers the whole loop, so an exception on any
     * item leaves the rest unsaved.
     */
    public void updateWallpapers(ArrayList arrayList) {
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                WallpaperDBItem wallpaperDBItem = (WallpaperDBItem) it.next();
                Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableWallpapers + " WHERE " + wallpaperId + " = \"" + wallpaperDBItem.getId() + "\"", null);
                if (rawQuery != null) {
                    if (rawQuery.moveToFirst()) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(wallpaperStatus, Integer.valueOf(wallpaperDBItem.getStatus()));
                        contentValues.put(wallpaperType, Integer.valueOf(wallpaperDBItem.getLsWallpaperStyle().ordinal()));
                        updateValues(tableWallpapers, contentValues, wallpaperId + " = \"" + wallpaperDBItem.getId() + "\"");
                    } else {
                        // An item without a row is inserted, and insertWallpaper replaces its id
                        // with the new autoincrement id, which can differ from the one it carried.
                        insertWallpaper(wallpaperDBItem);
                        rawQuery.close();
                    }
                    rawQuery.close();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Updates name and position by category number. The list index becomes the position, so the
     * list order is the new display order. A category number with no row is skipped without error.
     */
    public void saveCategories(ArrayList arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            ColorItem colorItem = (ColorItem) arrayList.get(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put(categoryName, colorItem.getName());
            contentValues.put(categoryPosition, Integer.valueOf(i));
            if (database != null) {
                database.update(tableCategory, contentValues, categoryTypeId + "=" + colorItem.getId(), null);
            }
        }
    }

    /**
     * Looks the row up by category number, not row id. Returns an empty string when there is no
     * such row, no handle or any failure.
     */
    public String getCategoryName(int id) {
        String name = "";
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableCategory + " WHERE " + categoryTypeId + " = " + id, null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    name = rawQuery.getString(rawQuery.getColumnIndex(categoryName));
                }
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Returns -1 for a missing row or a failed query; found rows give their 0-based display
     * position.
     */
    public int getCategoryPosition(int id) {
        int position = -1;
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableCategory + " WHERE " + categoryTypeId + " = " + id, null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    position = rawQuery.getInt(rawQuery.getColumnIndex(categoryPosition));
                }
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return position;
    }

    /**
     * Returns items built from the category number only, in display order. Names are not loaded,
     * and an empty table or a failure yields an empty list.
     */
    public ArrayList getCategories() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableCategory + " order by " + categoryPosition + " asc", null);
            if (rawQuery != null) {
                rawQuery.moveToFirst();
                do {
                    arrayList.add(new ColorItem(rawQuery.getInt(rawQuery.getColumnIndex(categoryTypeId))));
                } while (rawQuery.moveToNext());
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Opens the file read-write. On failure the error is logged and database keeps its previous
     * value, which may be null or a closed handle.
     */
    public void openDatabase() {
        try {
            database = SQLiteDatabase.openDatabase(databasePath + "vmblauncher.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLException e) {
            Logger.logException("open db", e);
        }
    }

    /**
     * Generic insert into any table. A null handle makes it a no-op, and errors are logged rather
     * than thrown.
     */
    public void insertValues(String tableName, ContentValues values) {
        try {
            if (database != null) {
                database.insert(tableName, null, values);
            }
        } catch (Exception e) {
            Logger.logException("insert data sql", e);
        }
    }

    /**
     * The where clause is used as given, with no bound arguments, so callers build and escape it
     * themselves.
     */
    public void updateValues(String table, ContentValues contentValues, String whereClause) {
        try {
            if (database != null) {
                database.update(table, contentValues, whereClause, null);
            }
        } catch (Exception e) {
            Logger.logException("update data sql: ", e);
        }
    }

    /**
     * Lists every wallpapers_new row as id and blur flag (a stored 1 means true), in table order.
     * An empty table or a failure gives an empty list.
     */
    public ArrayList<com.ralrefen.openlauncher.model.WallpaperNewItem> getNewWallpapers() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableWallpapersNew, null);
            if (rawQuery != null) {
                rawQuery.moveToFirst();
                do {
                    arrayList.add(new com.ralrefen.openlauncher.model.WallpaperNewItem(rawQuery.getInt(rawQuery.getColumnIndex(wallpaperNewId)), rawQuery.getInt(rawQuery.getColumnIndex(wallpaperNewBlur)) == 1));
                } while (rawQuery.moveToNext());
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Deletes by id using a bound argument. Failures, including a null handle, are swallowed.
     */
    public void deleteNewWallpaper(com.ralrefen.openlauncher.model.WallpaperNewItem wallpaperNewItem) {
        try {
            database.delete(tableWallpapersNew, wallpaperNewId + " = ?",
                    new String[]{String.valueOf(wallpaperNewItem.getId())});
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a row and writes the new row id back into the item. SQLiteDatabase.insert returns -1
     * on failure, so the item would then carry -1. The handle is used directly, so openDatabase
     * must have run.
     */
    public void insertNewWallpaper(com.ralrefen.openlauncher.model.WallpaperNewItem wallpaperNewItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(wallpaperNewStatus, Integer.valueOf(1));
        contentValues.put(wallpaperNewType, Integer.valueOf(0));
        contentValues.put(wallpaperNewBlur, Integer.valueOf(wallpaperNewItem.isBlur() ? 1 : 0));
        wallpaperNewItem.setId(database.insert(tableWallpapersNew, null, contentValues));
        Logger.log("newWallpaperInsert " + wallpaperNewItem.getId());
    }

    /**
     * Changes only the blur flag of the row whose id the item carries.
     */
    public void updateNewWallpaper(com.ralrefen.openlauncher.model.WallpaperNewItem wallpaperNewItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(wallpaperNewBlur, Integer.valueOf(wallpaperNewItem.isBlur() ? 1 : 0));
        if (database != null) {
            String table = tableWallpapersNew;
            database.update(table, contentValues, wallpaperNewId + "=" + wallpaperNewItem.getId(), null);
        }
    }

    /**
     * Looks a location up by its escaped text id and never returns null. A missing row, no handle
     * or any failure gives a fresh LocationWeather built from the id "1".
     */
    public LocationWeather getLocationWeather(String id) {
        LocationWeather weather = null;
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableLocation + " WHERE " + locationId + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)), null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    LocationWeather foundWeather = new LocationWeather(rawQuery.getString(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3), rawQuery.getString(4));
                    weather = foundWeather;
                }
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return weather == null ? new LocationWeather("1") : weather;
    }

    /**
     * Replaces the whole location table with the list: the empty where clause deletes every row,
     * then each entry goes through saveLocationWeather. The delete is outside any try, so its
     * exceptions reach the caller. With no handle the delete is skipped, while each save still
     * runs and logs its own failure.
     */
    public void saveLocationWeathers(ArrayList arrayList) {
        if (database != null) {
            database.delete(tableLocation, "", null);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            saveLocationWeather((LocationWeather) it.next());
        }
    }

    /**
     * Upsert by id: an existing row has its name, coordinates and address updated, and otherwise a
     * row with the id is inserted. The tmp column is left alone either way.
     */
    public void saveLocationWeather(LocationWeather weather) {
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableLocation + " WHERE " + locationId + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(weather.getId())), null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(locationName, weather.getName());
                    contentValues.put(locationLatitude, weather.getLatitude());
                    contentValues.put(locationLongitude, weather.getLongitude());
                    contentValues.put(locationAddress, weather.getAddress());
                    updateValues(tableLocation, contentValues, locationId + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(weather.getId())));
                    rawQuery.close();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(locationId, weather.getId());
                    contentValues.put(locationName, weather.getName());
                    contentValues.put(locationLatitude, weather.getLatitude());
                    contentValues.put(locationLongitude, weather.getLongitude());
                    contentValues.put(locationAddress, weather.getAddress());
                    insertValues(tableLocation, contentValues);
                    rawQuery.close();
                }
            }
        } catch (Exception e) {
            Logger.logException("addLocationWeather", e);
        }
    }

    /**
     * Deletes by id through a bound argument, and errors are swallowed.
     */
    public void deleteLocationWeather(LocationWeather weather) {
        try {
            database.delete(tableLocation, locationId + " = ?",
                    new String[]{String.valueOf(weather.getId())});
        } catch (Exception e) {
        }
    }

    /**
     * Reads every location in table order. An empty table or a failure gives an empty list.
     */
    public ArrayList getLocationWeathers() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableLocation, null);
            if (rawQuery != null) {
                rawQuery.moveToFirst();
                do {
                    arrayList.add(new LocationWeather(rawQuery.getString(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3), rawQuery.getString(4)));
                } while (rawQuery.moveToNext());
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Appends one event row stamped with the current time. Rows are never updated, so the table
     * grows with each call until resetRecentAndCategories clears it.
     */
    public void insertRecentApp(String packageName, String status) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(recentPackageName, packageName);
            contentValues.put(recentTime, Long.valueOf(System.currentTimeMillis()));
            contentValues.put(recentStatus, status);
            insertValues(tableRecentApp, contentValues);
        } catch (Exception e) {
            Logger.logException("add recent: ", e);
        }
    }

    /**
     * Records status "0"; any other status has to go through insertRecentApp directly.
     */
    public void addRecentApp(String packageName) {
        insertRecentApp(packageName, "0");
    }

    /**
     * Collects apps with a status "1" event in the last seven days (604800000 ms is 7 × 24 × 3600
     * × 1000). Grouping leaves one row per package, and with no ORDER BY the list comes in
     * whatever order SQLite yields. Packages that AppManager cannot find are dropped.
     */
    public ArrayList loadTopApps() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("select * from " + tableRecentApp + " where " + recentTime + " >= " + (System.currentTimeMillis() - 604800000) + " and " + recentStatus + " = \"1\" group by " + recentPackageName, null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    do {
                        App app = AppManager.getInstance(context).findApp(rawQuery.getString(rawQuery.getColumnIndex(recentPackageName)));
                        if (app != null && !arrayList.contains(app)) {
                            arrayList.add(app);
                        }
                    } while (rawQuery.moveToNext());
                }
                rawQuery.close();
            }
        } catch (Exception e) {
            Logger.logException("getListRecentAdded ", e);
        }
        return arrayList;
    }

    /**
     * Returns up to 16 apps with status "1" events. The cursor runs newest first, but each app is
     * inserted at index 0, so the result ends with the newest. Example: rows A at 30, B at 20 and
     * A at 10 give [A], then [B, A], and the older A is skipped as a duplicate.
     */
    public ArrayList getRecentAddApps() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("select " + recentPackageName + " from " + tableRecentApp + " where " + recentStatus + " = \"1\" order by " + recentTime + " desc", null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    do {
                        App app = AppManager.getInstance(Application.getInstance2()).findApp(rawQuery.getString(0));
                        if (app != null && !arrayList.contains(app)) {
                            arrayList.add(0, app);
                        }
                        // The cap is checked after every row, including skipped ones, so the loop
                        // ends as soon as 16 apps are collected.
                        if (arrayList.size() >= 16) {
                            break;
                        }
                    } while (rawQuery.moveToNext());
                }
                rawQuery.close();
            }
        } catch (Exception e) {
            Logger.logError("getListRecentAdd " + e.getMessage());
        }
        return arrayList;
    }

    /**
     * Counts status "2" rows for one package across all time, escaping the name before it goes
     * into the SQL. Returns 0 with no handle, no rows or a failure.
     */
    public int countRecentLaunches(String appName) {
        int count = 0;
        try {
            if (database == null) {
                return 0;
            }
            Cursor rawQuery = database.rawQuery("select count(*) from " + tableRecentApp + " WHERE " + recentPackageName + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(appName)) + " and " + recentStatus + " = \"2\"", null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    count = rawQuery.getInt(0);
                }
                rawQuery.close();
            }
        } catch (Exception e) {
            Logger.logException("getTimeRecent", e);
        }
        return count;
    }

    /**
     * Returns package names, not App objects, ordered from most to fewest rows of any status, so a
     * package with 5 events comes before one with 3. The names are not checked against installed
     * apps.
     */
    public ArrayList getAppOrder() {
        ArrayList arrayList = new ArrayList();
        try {
            if (database == null) {
                return arrayList;
            }
            Cursor rawQuery = database.rawQuery("select *, count(*) from " + tableRecentApp + " group by " + recentPackageName + " order by count(*) desc", null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    do {
                        arrayList.add(rawQuery.getString(rawQuery.getColumnIndex(recentPackageName)));
                    } while (rawQuery.moveToNext());
                }
                rawQuery.close();
            }
        } catch (Exception e) {
            Logger.logException("getTimeRecent", e);
        }
        return arrayList;
    }

    /**
     * Builds up to eight suggestions in two passes. The first keeps up to four of the apps used
     * most in the last week whose recorded hour lies within one hour of the hour of timeMillis.
     * The second tops the list up to eight with recently used packages of all time. An empty
     * status means no filter; otherwise it is escaped and matched exactly. Each pass has its own
     * try, so a failure in the first still lets the second run.
     */
    public ArrayList getRecentApps(long timeMillis, String status) {
        ArrayList arrayList = new ArrayList();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);
        // The window does not wrap around midnight. For 14:30 it is hours 13 to 15. For 00:10 it
        // is -1 to 1, which matches only 0 and 1, and for 23:50 it is 22 to 24, which matches only
        // 22 and 23.
        int minHour = instance.get(Calendar.HOUR_OF_DAY) - 1;
        int maxHour = instance.get(Calendar.HOUR_OF_DAY) + 1;
        try {
            long weekAgo = System.currentTimeMillis() - 604800000;
            // Grouping by package with count(*) gives one row per package, ranked by its number of
            // events in the week. The time column of that row comes from one of the group's rows,
            // so the hour test looks at a single launch, not all of them.
            String query = "select *, count(*) from " + tableRecentApp + " where " + recentTime + " >= " + weekAgo + " group by " + recentPackageName + " order by count(*) desc";
            if (!TextUtils.isEmpty(status)) {
                query = "select *, count(*) from " + tableRecentApp + " where " + recentTime + " >= " + weekAgo + " and " + recentStatus + " = " + DatabaseUtils.sqlEscapeString(status) + " group by " + recentPackageName + " order by count(*) desc";
            }
            Cursor rawQuery = database.rawQuery(query, null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    do {
                        Calendar launchTime = Calendar.getInstance();
                        launchTime.setTimeInMillis(rawQuery.getLong(rawQuery.getColumnIndex(recentTime)));
                        int hour = launchTime.get(Calendar.HOUR_OF_DAY);
                        if (hour >= minHour && hour <= maxHour) {
                            App app = AppManager.getInstance(context).findApp(rawQuery.getString(rawQuery.getColumnIndex(recentPackageName)));
                            if (app != null && !arrayList.contains(app)) {
                                arrayList.add(app);
                            }
                        }
                        // The check runs after every row, so the pass stops at four apps even when
                        // later rows would match.
                        if (arrayList.size() >= 4) {
                            break;
                        }
                    } while (rawQuery.moveToNext());
                }
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        try {
            // Ordering grouped rows by recentTime uses the time of the row SQLite picks for each
            // package, which is not necessarily its latest launch.
            String recentQuery = "select " + recentPackageName + " from " + tableRecentApp + " GROUP BY " + recentPackageName + " order by " + recentTime + " desc";
            if (!TextUtils.isEmpty(status)) {
                recentQuery = "select " + recentPackageName + " from " + tableRecentApp + " where " + recentStatus + " = " + DatabaseUtils.sqlEscapeString(status) + " GROUP BY " + recentPackageName + " order by " + recentTime + " desc";
            }
            Cursor recentCursor = database.rawQuery(recentQuery, null);
            if (recentCursor != null) {
                if (recentCursor.moveToFirst()) {
                    do {
                        App app = AppManager.getInstance(context).findApp(recentCursor.getString(recentCursor.getColumnIndex(recentPackageName)));
                        if (app != null && !arrayList.contains(app)) {
                            arrayList.add(app);
                        }
                        // Apps already taken by the first pass are skipped, and the total stops at
                        // eight.
                        if (arrayList.size() >= 8) {
                            break;
                        }
                    } while (recentCursor.moveToNext());
                }
                recentCursor.close();
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Deletes every recent_app row (empty where clause) and restores the default category names
     * and order, the same list updateDatabase applies after a first copy. Each step has its own
     * try, so a failed delete still resets the categories.
     */
    public void resetRecentAndCategories() {
        try {
            if (database != null) {
                database.delete(tableRecentApp, "", null);
            }
        } catch (Exception e) {
            Logger.logException("delete data sql", e);
        }
        try {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ColorItem(101, context.getString(R.string.app_library_suggestion)));
            arrayList.add(new ColorItem(100, context.getString(R.string.app_library_recent_add)));
            arrayList.add(new ColorItem(4, context.getString(R.string.app_library_social)));
            arrayList.add(new ColorItem(8, context.getString(R.string.app_library_utilities_title)));
            arrayList.add(new ColorItem(3, context.getString(R.string.app_library_creati)));
            arrayList.add(new ColorItem(7, context.getString(R.string.app_library_produc)));
            arrayList.add(new ColorItem(2, context.getString(R.string.app_library_enter)));
            arrayList.add(new ColorItem(6, context.getString(R.string.app_library_travel)));
            arrayList.add(new ColorItem(5, context.getString(R.string.app_library_infor)));
            arrayList.add(new ColorItem(1, context.getString(R.string.app_library_music)));
            arrayList.add(new ColorItem(0, context.getString(R.string.app_library_games)));
            arrayList.add(new ColorItem(9, context.getString(R.string.app_library_other_title)));
            saveCategories(arrayList);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first row with status 1. When none exists or the read fails, it returns a record
     * with id 1, status 1 and the DEVICE style instead, so the result is never null.
     */
    public com.ralrefen.openlauncher.model.WallpaperDBItem getActiveWallpaper() {
        com.ralrefen.openlauncher.model.WallpaperDBItem wallpaperDBItem = null;
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableWallpapers + " WHERE " + wallpaperStatus + " = 1", null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    wallpaperDBItem = new WallpaperDBItem(rawQuery.getInt(rawQuery.getColumnIndex(wallpaperId)), rawQuery.getInt(rawQuery.getColumnIndex(wallpaperStatus)), rawQuery.getInt(rawQuery.getColumnIndex(wallpaperType)));
                }
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        if (wallpaperDBItem == null) {
            wallpaperDBItem = new WallpaperDBItem(1L, 1, WallpaperStyles.Style.DEVICE);
        }
        return wallpaperDBItem;
    }

    /**
     * Lists every wallpaper record. An empty table or a failure gives an empty list.
     */
    public ArrayList<WallpaperDBItem> getWallpapers() {
        ArrayList arrayList = new ArrayList();
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableWallpapers, null);
            if (rawQuery != null) {
                rawQuery.moveToFirst();
                do {
                    arrayList.add(new WallpaperDBItem(rawQuery.getInt(rawQuery.getColumnIndex(wallpaperId)), rawQuery.getInt(rawQuery.getColumnIndex(wallpaperStatus)), rawQuery.getInt(rawQuery.getColumnIndex(wallpaperType))));
                } while (rawQuery.moveToNext());
                rawQuery.close();
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Stores the status and the style's ordinal and writes the new row id back to the item. With
     * no handle nothing is stored and the item keeps its id.
     */
    public void insertWallpaper(WallpaperDBItem wallpaperDBItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(wallpaperStatus, Integer.valueOf(wallpaperDBItem.getStatus()));
        contentValues.put(wallpaperType, Integer.valueOf(wallpaperDBItem.getLsWallpaperStyle().ordinal()));
        if (database != null) {
            wallpaperDBItem.setId(database.insert(tableWallpapers, null, contentValues));
        }
    }

    /**
     * Besides handling the row, it passes the wallpaper/<id>/ folder under the files directory to
     * AppActions.deleteFile, for ids 1 and 2 as well. Any failure along the way is swallowed.
     */
    public void deleteWallpaper(WallpaperDBItem wallpaperDBItem) {
        try {
            // the two built-in wallpapers are only disabled, never deleted
            if (wallpaperDBItem.getId() == 1 || wallpaperDBItem.getId() == 2) {
                updateWallpaperStatus(wallpaperDBItem, 0);
            } else {
                String table = tableWallpapers;
                database.delete(table, wallpaperId + " = ?",
                        new String[]{String.valueOf(wallpaperDBItem.getId())});
            }
            AppActions.deleteFile(new File(context.getFilesDir() + "/wallpaper/" + wallpaperDBItem.getId() + "/"));
        } catch (Exception e) {
        }
    }

    /**
     * Sets the status of the row matching the item's id. The update is skipped with no handle, and
     * errors are swallowed.
     */
    public void updateWallpaperStatus(WallpaperDBItem wallpaperDBItem, int status) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(wallpaperStatus, Integer.valueOf(status));
            if (database != null) {
                database.update(tableWallpapers, contentValues, wallpaperId + "=" + wallpaperDBItem.getId(), null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the database and brings it into shape, and must run before the query methods. There
     * are three cases. If the file opens and needsUpdate is set, the asset is copied over it with
     * some user data kept. If the file opens with no update pending, it is just opened. If the
     * file cannot be opened, it is created, overwritten by the asset and given first-run defaults.
     */
    public void updateDatabase() {
        if (canOpenDatabase()) {
            if (needsUpdate) {
                // keep user data, replace the database with the bundled copy, then restore it
                Logger.log("--------------- UPDATE DBHelper");
                // The snapshot is taken from the old file: only active tiles (at most 13), all
                // locations and all wallpaper records. Categories, recent_app history and
                // wallpapers_new rows are not saved, so after the copy they hold whatever the
                // asset contains.
                openDatabase();
                ArrayList arrayList = new ArrayList();
                ArrayList activeControlCenterItems = getActiveControlCenterItems();
                arrayList.addAll(activeControlCenterItems);
                ArrayList arrayList2 = new ArrayList();
                ArrayList allLocationWeathers = getLocationWeathers();
                arrayList2.addAll(allLocationWeathers);
                ArrayList arrayList3 = new ArrayList();
                ArrayList allWallpapers = getWallpapers();
                arrayList3.addAll(allWallpapers);
                // getReadableDatabase lets the helper open the file and record its version. close
                // then shuts both that handle and the field handle, so nothing holds the old file
                // open while it is overwritten.
                getReadableDatabase();
                close();
                copyDatabaseFromAssets();
                openDatabase();
                // Restoring updates rows by id, so saved tiles regain their name, status and their
                // order among the active tiles, while tiles that were hidden keep the asset's
                // values. Locations are upserted, and wallpaper records are updated or inserted
                // with fresh ids.
                saveControlCenterItems(arrayList);
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    saveLocationWeather((LocationWeather) it.next());
                }
                updateWallpapers(arrayList3);
            } else {
                // No update is pending. The helper opens the file once, calling the empty
                // onUpgrade if its stored version is below 11, and closes it; then the field
                // handle is opened.
                getReadableDatabase();
                close();
                openDatabase();
            }
        } else {
            // The file is missing or unreadable. getReadableDatabase creates it through onCreate,
            // so a usable schema exists even if the asset copy then fails; a successful copy
            // replaces it.
            getReadableDatabase();
            close();
            copyDatabaseFromAssets();
            openDatabase();
            // Tablets swap two tiles: tile 17 is hidden at inactive position 0 and tile 20 is
            // shown at position 5.
            if (context.getResources().getBoolean(R.bool.isTablet)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(controlCenterPosition, Integer.valueOf(0));
                contentValues.put(controlCenterStatus, Integer.valueOf(0));
                if (database != null) {

                    database.update(tableControlCenter, contentValues, controlCenterId + "=17", null);
                }
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put(controlCenterPosition, Integer.valueOf(5));
                contentValues2.put(controlCenterStatus, Integer.valueOf(1));
                if (database != null) {
                    database.update(tableControlCenter, contentValues2, controlCenterId + "=20", null);
                }
            }
            // Names and orders the twelve categories on this first-run path only. A later
            // data-version update leaves the category rows as the asset has them.
            try {
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add(new ColorItem(101, context.getString(R.string.app_library_suggestion)));
                arrayList4.add(new ColorItem(100, context.getString(R.string.app_library_recent_add)));
                arrayList4.add(new ColorItem(4, context.getString(R.string.app_library_social)));
                arrayList4.add(new ColorItem(8, context.getString(R.string.app_library_utilities_title)));
                arrayList4.add(new ColorItem(3,context.getString(R.string.app_library_creati)));
                arrayList4.add(new ColorItem(7, context.getString(R.string.app_library_produc)));
                arrayList4.add(new ColorItem(2, context.getString(R.string.app_library_enter)));
                arrayList4.add(new ColorItem(6, context.getString(R.string.app_library_travel)));
                arrayList4.add(new ColorItem(5, context.getString(R.string.app_library_infor)));
                arrayList4.add(new ColorItem(1, context.getString(R.string.app_library_music)));
                arrayList4.add(new ColorItem(0, context.getString(R.string.app_library_games)));
                arrayList4.add(new ColorItem(9, context.getString(R.string.app_library_other_title)));
                saveCategories(arrayList4);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Closes the handle from openDatabase as well as the helper's own, which updateDatabase relies
     * on before overwriting the file.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
