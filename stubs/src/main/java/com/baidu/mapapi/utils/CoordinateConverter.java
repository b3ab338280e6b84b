// Stand-in for the Baidu Map SDK (com.baidu.mapapi.utils): converts WGS84 (GPS) and GCJ-02
// (COMMON) points to BD-09, and BD-09 back to GCJ-02, with the usual published formulas.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter
{
    public enum CoordType
    {
        GPS, COMMON, BD09LL
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    // Krasovsky 1940 ellipsoid, as used by GCJ-02
    private static final double A = 6378245.0;

    private static final double EE = 0.00669342162296594323;

    private CoordType from;

    private LatLng coord;

    public CoordinateConverter from(CoordType type)
    {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng)
    {
        coord = latLng;
        return this;
    }

    /**
     * BD09LL gives GCJ-02; GPS and COMMON give BD-09.
     */
    public LatLng convert()
    {
        switch (from)
        {
        case GPS:
            return gcjToBd(wgsToGcj(coord));
        case COMMON:
            return gcjToBd(coord);
        default:
            return bdToGcj(coord);
        }
    }

    /** The rough box outside of which GCJ-02 leaves points unshifted. */
    public static boolean outOfChina(double lat, double lng)
    {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static LatLng wgsToGcj(LatLng p)
    {
        if (outOfChina(p.latitude, p.longitude))
        {
            return p;
        }
        double dLat = transformLat(p.longitude - 105.0, p.latitude - 35.0);
        double dLng = transformLng(p.longitude - 105.0, p.latitude - 35.0);
        double radLat = p.latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(p.latitude + dLat, p.longitude + dLng);
    }

    private static double transformLat(double x, double y)
    {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y)
    {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    private static LatLng gcjToBd(LatLng p)
    {
        double x = p.longitude;
        double y = p.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static LatLng bdToGcj(LatLng p)
    {
        double x = p.longitude - 0.0065;
        double y = p.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
