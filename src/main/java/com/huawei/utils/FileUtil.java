package com.huawei.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * File helpers: paths, creating, copying and deleting files.
 */
public final class FileUtil {

    private static final String POSTER_DIR = "poster";

    private FileUtil() {
    }

    public static File newFile(String path) {
        return new File(path);
    }

    public static FileInputStream newFileInputStream(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The path in canonical form ("." and ".." resolved); "" for no path or one that cannot be
     * resolved.
     */
    public static String checkFile(String path) {
        if (path == null) {
            return "";
        }
        try {
            return new File(path).getCanonicalPath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The suffix of the file name, without the dot; "" when the name has none.
     */
    public static String getFilePathSuffix(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Makes the directory of the path with its parents.
     */
    public static boolean createPath(String path) {
        return createPath(path, false);
    }

    /**
     * Makes the path with its parents: an empty file when isFile, else a directory. An existing
     * path is left as it is.
     */
    public static boolean createPath(String path, boolean isFile) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        if (!isFile) {
            return file.mkdirs();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes the file, or the directory with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Deletes everything in the directory but the files and directories named in except.
     */
    public static void deleteFileExceptDirOrFiles(File dir, File[] except) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Set<String> kept = new HashSet<String>();
        if (except != null) {
            for (File file : except) {
                if (file != null) {
                    kept.add(file.getAbsolutePath());
                }
            }
        }
        for (File child : children) {
            if (!kept.contains(child.getAbsolutePath())) {
                deleteFile(child);
            }
        }
    }

    /**
     * Copies the raw resource to the app's files directory under the name, unless a file of
     * that name is there already.
     */
    public static void moveRawOutFromApp(Context context, int rawId, String fileName) {
        File target = new File(context.getFilesDir(), fileName);
        if (target.exists()) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(rawId);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            target.delete();
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Where the start posters are stored.
     */
    public static File getPosterDir(Context context) {
        return new File(context.getFilesDir(), POSTER_DIR);
    }

    /**
     * The file name of a poster: its id and timestamp.
     */
    public static String createPosterName(String posterId, long timestamp) {
        return posterId + "_" + timestamp;
    }

    /**
     * The file system path of a file:// or content:// uri (documents of the external storage
     * and media providers included), or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                long id;
                try {
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id);
                return queryDataColumn(context, contentUri, null, null);
            }
            if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[] {split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA},
                    selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
