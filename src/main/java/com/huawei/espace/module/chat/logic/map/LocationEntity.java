package com.huawei.espace.module.chat.logic.map;

/**
 * A chosen location: its description (the place name), address and point; made into a map card
 * by MapShowUtil.
 */
public class LocationEntity
{
    public String description;

    public String address;

    public double lat;

    public double lng;

    public LocationEntity()
    {
    }

    public LocationEntity(String description, String address, double lat, double lng)
    {
        this.description = description;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }
}
