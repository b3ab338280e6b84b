// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): the address of a point and the
// places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult
{
    public static class AddressComponent
    {
        public String province;

        public String city;

        public String district;

        public String street;

        public String streetNumber;
    }

    /** A place the point lies in. */
    public static class PoiRegionsInfo
    {
        private final String regionName;

        PoiRegionsInfo(String regionName)
        {
            this.regionName = regionName;
        }

        public String getRegionName()
        {
            return regionName;
        }
    }

    LatLng location;

    String address;

    AddressComponent addressDetail;

    List<PoiInfo> poiList;

    List<PoiRegionsInfo> poiRegionsInfoList;

    /** The point asked about. */
    public LatLng getLocation()
    {
        return location;
    }

    public String getAddress()
    {
        return address;
    }

    public AddressComponent getAddressDetail()
    {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList()
    {
        return poiList;
    }

    public List<PoiRegionsInfo> getPoiRegionsInfoList()
    {
        return poiRegionsInfoList;
    }
}
