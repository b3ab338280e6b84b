// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi): place search, answered from the
// place data of stubs.baidu.PlaceData; the result reaches the listener later on the main thread,
// as from the network.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import stubs.baidu.PlaceData;

public class PoiSearch
{
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnGetPoiSearchResultListener listener;

    private PoiSearch()
    {
    }

    public static PoiSearch newInstance()
    {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener)
    {
        this.listener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option)
    {
        if (option.keyword == null || option.location == null || option.radius <= 0)
        {
            throw new IllegalArgumentException("BDMapSDKException: option or keyword or location or radius can not be null");
        }
        return deliver(PlaceData.nearby(option.location, option.keyword, option.radius, option.radiusLimit),
            option.pageNum, option.pageCapacity);
    }

    public boolean searchInCity(PoiCitySearchOption option)
    {
        if (option.city == null || option.keyword == null)
        {
            throw new IllegalArgumentException("BDMapSDKException: option or city or keyword can not be null");
        }
        return deliver(PlaceData.inCity(option.city, option.keyword, option.cityLimit), option.pageNum, option.pageCapacity);
    }

    /** Drops results not yet delivered. */
    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private boolean deliver(List<PlaceData.Place> matches, int pageNum, int pageCapacity)
    {
        final List<PoiInfo> page = new ArrayList<>();
        for (int i = pageNum * pageCapacity; i >= 0 && i < matches.size() && i < (pageNum + 1) * pageCapacity; i++)
        {
            page.add(matches.get(i).toPoiInfo());
        }
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onGetPoiResult(new PoiResult(page));
                }
            }
        });
        return true;
    }
}
