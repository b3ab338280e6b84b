package com.huawei.espace.module.chat.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

/**
 * Thumbnails of the device's pictures (scaled down near a quarter of the screen width, the size
 * of a grid tile) or videos (a frame of the video).
 */
public class SDPhotoFetcher extends SDCardPhotoFetcher {
    private final int size;

    private volatile boolean video;

    public SDPhotoFetcher(Context context) {
        size = Math.max(1, context.getResources().getDisplayMetrics().widthPixels / 4);
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    @Override
    protected Bitmap processBitmap(String path) {
        if (video) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
