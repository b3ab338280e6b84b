package com.huawei.espace.module.chat.logic.map;

import java.io.Serializable;

/**
 * A place in the location picker's lists (name, address, point, city); handed to the picker as
 * the "data" extra when one is chosen in the place search.
 */
public class PoiEntity implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String name;

    public String address;

    public double lat;

    public double lng;

    public String city;

    public PoiEntity(String name, String address, double lat, double lng, String city)
    {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.city = city;
    }
}
