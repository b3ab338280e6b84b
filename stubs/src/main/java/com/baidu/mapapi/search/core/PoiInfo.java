// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core): a place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo
{
    public String name;

    public String address;

    public String city;

    /** BD09LL */
    public LatLng location;

    public String getName()
    {
        return name;
    }

    public String getAddress()
    {
        return address;
    }

    public String getCity()
    {
        return city;
    }

    public LatLng getLocation()
    {
        return location;
    }
}
