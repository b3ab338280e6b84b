// Stand-in for the Baidu Location SDK (com.baidu.location): a location fix, made by LocationClient.
package com.baidu.location;

public class BDLocation
{
    public static final int TypeGpsLocation = 61;

    /** No position could be had (no provider has one). */
    public static final int TypeCriteriaException = 62;

    public static final int TypeNetWorkLocation = 161;

    /** Locating failed, e.g. no permission to locate. */
    public static final int TypeServerError = 167;

    public static final int LOCATION_WHERE_OUT_CN = 0;

    public static final int LOCATION_WHERE_IN_CN = 1;

    public static final int LOCATION_WHERE_UNKNOW = 2;

    int locType;

    int locationWhere = LOCATION_WHERE_UNKNOW;

    // what the SDK reports when it has no position
    double latitude = Double.MIN_VALUE;

    double longitude = Double.MIN_VALUE;

    float radius;

    float direction = -1;

    /** Null parts when the address is not asked for or not known. */
    Address address = new Address(null, null, null, null, null);

    String addrStr;

    public int getLocType()
    {
        return locType;
    }

    public int getLocationWhere()
    {
        return locationWhere;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius()
    {
        return radius;
    }

    /** Heading in degrees, -1 when unknown. */
    public float getDirection()
    {
        return direction;
    }

    public Address getAddress()
    {
        return address;
    }

    /** The whole address, e.g. 中国北京市东城区建国门内大街6号. */
    public String getAddrStr()
    {
        return addrStr;
    }

    public String getCity()
    {
        return address.city;
    }

    public String getStreet()
    {
        return address.street;
    }
}
