// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): makes map icons from bitmaps or resources.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory
{
    public static BitmapDescriptor fromBitmap(Bitmap bitmap)
    {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /**
     * Decodes the resource with the context given to SDKInitializer; null when it is no bitmap
     * (e.g. id 0).
     */
    public static BitmapDescriptor fromResource(int resId)
    {
        return fromBitmap(BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resId));
    }
}
