/*
 * Every call queries the media store afresh. The table is the picture table or the video table,
 * chosen once by isVideo. query sorts rows by date added, descending, and pairs each row with a
 * thumbnail path from a map it builds first. getItems filters by bucket id in the query itself.
 * getBuckets reads every row and groups the rows by bucket id in memory.
 */
package com.huawei.module.um;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures, or its videos, from the media store: the album folders and the
 * files of a folder, newest first.
 */
public class ImageRetriever {
    /**
     * The picture table's column names are also used when the video table is queried.
     */
    private static final String BUCKET_ID = MediaStore.Images.ImageColumns.BUCKET_ID;

    private static final String BUCKET_NAME = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME;

    /**
     * query reads the columns by index: 0 id, 1 file path, 2 MIME type, 3 bucket id, 4 bucket
     * name, 5 date added. Reordering this array breaks query.
     */
    private static final String[] PROJECTION = {BaseColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE, BUCKET_ID, BUCKET_NAME,
            MediaStore.MediaColumns.DATE_ADDED};

    private final ContentResolver resolver;

    private final boolean isVideo;

    public ImageRetriever(ContentResolver resolver, boolean isVideo) {
        this.resolver = resolver;
        this.isVideo = isVideo;
    }

    private Uri table() {
        return isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * One item per album folder, the folder of the newest file first; each carries its folder's
     * newest file and the number of files in it.
     */
    public List<MediaRetriever.Item> getBuckets() {
        // A LinkedHashMap keeps folders in the order they first appear. Because the rows come
        // newest first, the newest file's folder leads and each list starts with its newest file.
        // For example, rows A (folder 1), B (folder 2), C (folder 1) give 1:[A,C], 2:[B].
        Map<Long, List<MediaRetriever.Item>> folders = new LinkedHashMap<>();
        for (MediaRetriever.Item item : query(null, null)) {
            List<MediaRetriever.Item> files = folders.get(item.getBucketId());
            if (files == null) {
                files = new ArrayList<>();
                folders.put(item.getBucketId(), files);
            }
            files.add(item);
        }
        List<MediaRetriever.Item> buckets = new ArrayList<>();
        for (List<MediaRetriever.Item> files : folders.values()) {
            MediaRetriever.Item newest = files.get(0);
            // The summary item has id -1, an empty MIME type and date -1, and its count is the
            // number of files in the folder. In the example above, folder 1 gets count 2 and A's
            // file and thumbnail paths.
            MediaRetriever.Item bucket = new MediaRetriever.Item(-1L, "", newest.getBucketId(),
                    newest.getBucketName(), -1L, files.size());
            bucket.setFilePath(newest.getFilePath());
            bucket.setThumbnailPath(newest.getThumbnailPath());
            buckets.add(bucket);
        }
        return buckets;
    }

    /**
     * The files of an album folder, newest first.
     */
    public List<MediaRetriever.Item> getItems(long bucketId) {
        // The bucket id is bound as a selection argument rather than written into the selection
        // text.
        return query(BUCKET_ID + " = ?", new String[] {String.valueOf(bucketId)});
    }

    private List<MediaRetriever.Item> query(String selection, String[] args) {
        List<MediaRetriever.Item> items = new ArrayList<>();
        // Every call reads the whole thumbnail table before the main query runs.
        Map<Long, String> thumbnails = thumbnails();
        Cursor cursor = resolver.query(table(), PROJECTION, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor from the resolver is treated as no files.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                MediaRetriever.Item item = new MediaRetriever.Item(id, cursor.getString(2),
                        cursor.getLong(3), cursor.getString(4), cursor.getLong(5) * 1000L, 1);
                item.setFilePath(cursor.getString(1));
                // A picture without a thumbnail row gets a null path. Videos always get null,
                // because their map is empty.
                item.setThumbnailPath(thumbnails.get(id));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * The thumbnail files the media store keeps of pictures, by the row they show (none for
     * videos: their thumbnails are made from the video).
     */
    private Map<Long, String> thumbnails() {
        Map<Long, String> paths = new HashMap<>();
        if (isVideo) {
            return paths;
        }
        Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.MediaColumns.DATA},
                null, null, null);
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext()) {
                // When several thumbnail rows carry the same image id, the last one read wins.
                paths.put(cursor.getLong(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return paths;
    }
}
