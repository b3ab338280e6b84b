// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): how the "my location" dot is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration
{
    public enum LocationMode
    {
        /** The map does not follow the location. */
        NORMAL
    }

    public final LocationMode locationMode;

    public final boolean enableDirection;

    /** Custom icon, or null for the default dot. */
    public final BitmapDescriptor customMarker;

    public final int accuracyCircleFillColor;

    public final int accuracyCircleStrokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
        int accuracyCircleFillColor, int accuracyCircleStrokeColor)
    {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
        this.accuracyCircleStrokeColor = accuracyCircleStrokeColor;
    }
}
