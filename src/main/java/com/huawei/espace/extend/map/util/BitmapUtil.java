package com.huawei.espace.extend.map.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the map screens.
 */
public class BitmapUtil {

	/**
	 * The bitmap scaled to the width and height in pixels.
	 */
	public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}

}
