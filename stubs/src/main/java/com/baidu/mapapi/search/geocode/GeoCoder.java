// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): reverse geocoding, answered
// from the place data of stubs.baidu.PlaceData (the address of the nearest place, the places within
// the radius); the result reaches the listener later on the main thread, as from the network.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import stubs.baidu.PlaceData;

public class GeoCoder
{
    /** A point this close to a place lies in it. */
    private static final double REGION_RANGE = 100;

    /** At most this many places are listed, as the service's default page. */
    private static final int POI_PAGE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnGetGeoCoderResultListener listener;

    private GeoCoder()
    {
    }

    public static GeoCoder newInstance()
    {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener)
    {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onGetReverseGeoCodeResult(lookUp(option));
                }
            }
        });
        return true;
    }

    /** Drops results not yet delivered. */
    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option)
    {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        PlaceData.Place at = PlaceData.addressAt(option.location);
        if (at == null)
        {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.address = at.formattedAddress();
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = at.province;
        detail.city = at.city;
        detail.district = at.district;
        detail.street = at.street;
        detail.streetNumber = at.streetNumber;
        result.addressDetail = detail;
        result.poiList = new ArrayList<>();
        result.poiRegionsInfoList = new ArrayList<>();
        List<PlaceData.Place> around = PlaceData.around(option.location, option.radius);
        for (PlaceData.Place p : around.subList(0, Math.min(POI_PAGE, around.size())))
        {
            result.poiList.add(p.toPoiInfo());
        }
        for (PlaceData.Place p : PlaceData.around(option.location, REGION_RANGE))
        {
            result.poiRegionsInfoList.add(new ReverseGeoCodeResult.PoiRegionsInfo(p.name));
        }
        return result;
    }
}
