package com.huawei.module.um;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Serializable;

/**
 * The device's pictures and videos as the picture screens list them.
 */
public class MediaRetriever {
    /**
     * One picture or video (handed on between screens in the "selectpaths" list).
     */
    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;

        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        /**
         * The media store row (-1 for none), the MIME type, the album folder (bucket) it is in,
         * when it was taken (ms), and for a folder item the number of its pictures (videos); the
         * file of its thumbnail when the media store has one; whether it is the grid's camera
         * tile; whether it is to be sent as the original image.
         */
        private long id = -1L;

        private String mimeType = "";

        private long bucketId = -1L;

        private String bucketName = "";

        private long dateTaken = -1L;

        private int count = -1;

        private String thumbnailPath;

        private boolean forCamera;

        private boolean fullImage;

        public Item() {
        }

        public Item(long id, String mimeType, long bucketId, String bucketName, long dateTaken,
                int count) {
            this.id = id;
            this.mimeType = mimeType;
            this.bucketId = bucketId;
            this.bucketName = bucketName;
            this.dateTaken = dateTaken;
            this.count = count;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public long getBucketId() {
            return bucketId;
        }

        public String getBucketName() {
            return bucketName;
        }

        public int getCount() {
            return count;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public boolean isForCamera() {
            return forCamera;
        }

        public void setIsForCamera(boolean forCamera) {
            this.forCamera = forCamera;
        }

        public void setIsFullImage(boolean fullImage) {
            this.fullImage = fullImage;
        }

        /**
         * The content Uri of its media store row (a video's or a picture's by the MIME type).
         */
        public Uri getUri() {
            Uri table = mimeType != null && mimeType.startsWith("video/")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return ContentUris.withAppendedId(table, id);
        }

        /**
         * Items are the same file: a selection handed between screens finds its items again.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof Item && filePath != null
                    && filePath.equals(((Item) other).filePath);
        }

        @Override
        public int hashCode() {
            return filePath == null ? 0 : filePath.hashCode();
        }
    }
}
