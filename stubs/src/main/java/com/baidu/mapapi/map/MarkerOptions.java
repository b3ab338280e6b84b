// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): describes a marker to add to the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions
{
    BitmapDescriptor icon;

    LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon)
    {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position)
    {
        this.position = position;
        return this;
    }
}
