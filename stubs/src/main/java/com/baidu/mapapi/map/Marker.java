// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a marker shown on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker
{
    private final LatLng position;

    private final BitmapDescriptor icon;

    Marker(MarkerOptions options)
    {
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition()
    {
        return position;
    }

    public BitmapDescriptor getIcon()
    {
        return icon;
    }
}
