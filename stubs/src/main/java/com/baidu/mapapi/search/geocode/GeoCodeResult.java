// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): result of an address-to-point
// search, which the geocoding listener declares; these stand-ins start no such search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult
{
}
