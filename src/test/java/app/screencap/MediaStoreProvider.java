/*
 * Stands in for the media store in tests, in memory. insert gives each row a URI built from the
 * table URI and a counter; openFile creates a temp file for a row on first use and reuses it
 * afterwards, and delete drops the file and the row together. query, getType and update answer
 * null or 0, so only insert, openFile and delete behave like the store.
 */
package app.screencap;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's media store as far as screen capture uses it: a row inserted for a new video or
 * picture, and a file behind the row that the app writes through a descriptor.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Both maps are keyed by the full row URI that insert returns and are package-private so tests
     * here can read what was stored.
     */
    final Map<Uri, ContentValues> rows = new HashMap<>();
    final Map<Uri, File> files = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = ContentUris.withAppendedId(uri, nextId++);
        rows.put(row, values);
        return row;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only URIs returned by insert can be opened; any other fails as a missing file.
        if (!rows.containsKey(uri)) throw new FileNotFoundException(uri.toString());
        File file = files.get(uri);
        if (file == null) {
            try {
                // The file is made on the first open, so bytes written through one descriptor are
                // there for later opens of the same row.
                file = File.createTempFile("media", ".bin");
            } catch (java.io.IOException e) {
                // openFile may only throw FileNotFoundException, so the IOException is rethrown as
                // one.
                throw new FileNotFoundException(e.getMessage());
            }
            files.put(uri, file);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = files.remove(uri);
        if (file != null) file.delete();
        // Returns 1 when the row existed and 0 otherwise, as a delete count.
        return rows.remove(uri) == null ? 0 : 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
