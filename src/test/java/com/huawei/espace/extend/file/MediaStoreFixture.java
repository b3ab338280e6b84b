package com.huawei.espace.extend.file;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The device's media store for the file tests (Robolectric has none): the "media" provider over
 * one SQLite table of files, answering the files, images, audio and video tables the way the
 * system's does (the media type from the MIME type, the album folder from the parent folder).
 * put() writes a real file on the external storage and inserts its row through the
 * ContentResolver, as the media scanner would.
 */
public class MediaStoreFixture extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreFixture.class, MediaStore.AUTHORITY);
    }

    /** Writes the file under the external storage and adds it to the media store. */
    public static File put(String relativePath, byte[] content, String mimeType) throws IOException {
        File file = write(relativePath, content);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Files.getContentUri("external"), values);
        return file;
    }

    /** A picture file (PNG of one colour) added to the media store. */
    public static File putPicture(String relativePath, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return put(relativePath, out.toByteArray(), "image/png");
    }

    /** Writes the file under the external storage only. */
    public static File write(String relativePath, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, _size INTEGER,"
                + " media_type INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                + " date_added INTEGER)");
        return true;
    }

    /** The rows a table shows, or null for a table this store does not keep (thumbnails). */
    private static String tableFilter(Uri uri) {
        String path = uri.getPath();
        if (path.equals("/external/file")) {
            return "1 = 1";
        } else if (path.equals("/external/images/media")) {
            return "media_type = 1";
        } else if (path.equals("/external/audio/media")) {
            return "media_type = 2";
        } else if (path.equals("/external/video/media")) {
            return "media_type = 3";
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String filter = tableFilter(uri);
        if (filter == null) {
            return null;
        }
        String where = selection == null ? filter : filter + " AND (" + selection + ")";
        return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        ContentValues row = new ContentValues(values);
        row.put("_display_name", file.getName());
        row.put("title", file.getName());
        row.put("_size", file.length());
        int type = mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2
                : mime.startsWith("video/") ? 3 : 0;
        row.put("media_type", type);
        row.put("bucket_id", file.getParentFile().getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        // each file added a second after the one before: the last added is the newest
        row.put("date_added", 1700000000L + db.compileStatement("SELECT COUNT(*) FROM files")
                .simpleQueryForLong());
        long id = db.insert("files", null, row);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
