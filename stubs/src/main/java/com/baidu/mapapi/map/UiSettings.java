// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the map's gesture and control switches.
// The stand-in map only pans, and draws no compass, so these switch off what it never has.
package com.baidu.mapapi.map;

public final class UiSettings
{
    public void setCompassEnabled(boolean enabled)
    {
    }

    public void setOverlookingGesturesEnabled(boolean enabled)
    {
    }

    public void setRotateGesturesEnabled(boolean enabled)
    {
    }
}
