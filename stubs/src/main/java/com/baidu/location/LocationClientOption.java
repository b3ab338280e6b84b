// Stand-in for the Baidu Location SDK (com.baidu.location): how LocationClient locates.
package com.baidu.location;

public class LocationClientOption
{
    public enum LocationMode
    {
        /** GPS and network. */
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;

    /** Milliseconds between fixes; below 1000 a start gives one fix only. */
    int scanSpan;

    boolean openGps;

    boolean isNeedAddress;

    /** "bd09ll" or the SDK's default "gcj02" (case ignored). */
    String coorType = "gcj02";

    public void setLocationMode(LocationMode mode)
    {
        locationMode = mode;
    }

    public void setScanSpan(int scanSpan)
    {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps)
    {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress)
    {
        this.isNeedAddress = isNeedAddress;
    }

    public void setCoorType(String coorType)
    {
        this.coorType = coorType;
    }
}
