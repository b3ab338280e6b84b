// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi): a search for places in a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption
{
    String city;

    boolean cityLimit = true;

    String keyword;

    /** From 0. */
    int pageNum;

    int pageCapacity = 10;

    public PoiCitySearchOption city(String city)
    {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit)
    {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword)
    {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum)
    {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity)
    {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** 1 basic, 2 detailed results; the stand-in's results are the same for both. */
    public PoiCitySearchOption scope(int scope)
    {
        return this;
    }
}
