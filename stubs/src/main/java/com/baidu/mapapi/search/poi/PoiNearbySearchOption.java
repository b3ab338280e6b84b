// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi): a search for places around a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption
{
    String keyword;

    LatLng location;

    int radius = -1;

    boolean radiusLimit;

    /** From 0. */
    int pageNum;

    int pageCapacity = 10;

    public PoiNearbySearchOption keyword(String keyword)
    {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location)
    {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius)
    {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption radiusLimit(boolean radiusLimit)
    {
        this.radiusLimit = radiusLimit;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum)
    {
        this.pageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity)
    {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** 1 basic, 2 detailed results; the stand-in's results are the same for both. */
    public PoiNearbySearchOption scope(int scope)
    {
        return this;
    }
}
