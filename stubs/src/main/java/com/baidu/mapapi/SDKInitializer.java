// Stand-in for the Baidu Map SDK (com.baidu.mapapi): keeps the application context the SDK parts
// need (e.g. to decode resources for the map).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer
{
    private static Context context;

    public static void initialize(Context appContext)
    {
        context = appContext.getApplicationContext();
    }

    /**
     * The stand-ins speak BD09LL only, the one type the app sets (and the SDK's default).
     */
    public static void setCoordType(CoordType type)
    {
    }

    /** Stand-in only: the context given to initialize. */
    public static Context getContext()
    {
        return context;
    }
}
