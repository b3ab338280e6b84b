package com.huawei.msghandler.json.body;

/**
 * The content of a map card message: the place's name, address, point and the zoom to show it
 * at.
 */
public class MapJsonBody
{
    public String name;

    public String address;

    public double lat;

    public double lng;

    public int zoom;

    public String url;
}
