// Stand-in for the Baidu Location SDK (com.baidu.location): the address parts of a fix.
package com.baidu.location;

public class Address
{
    public final String province;

    public final String city;

    public final String district;

    public final String street;

    public final String streetNumber;

    Address(String province, String city, String district, String street, String streetNumber)
    {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
