// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): an icon drawn on the map.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor
{
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }
}
