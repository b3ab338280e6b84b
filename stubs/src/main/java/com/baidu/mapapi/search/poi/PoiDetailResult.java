// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi): a result type the search listener
// declares; these stand-ins start no such search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult
{
}
