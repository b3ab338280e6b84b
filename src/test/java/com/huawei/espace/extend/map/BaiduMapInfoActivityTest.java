/*
 * Opens the location detail screen with a place's name, address and GCJ-02 coordinates as extras,
 * then checks what it shows and what its navigation menu starts. The map must carry one marker at
 * the BD-09 form of the point, which is also the map centre, at zoom 18. navigate opens the menu
 * dialog, finds a button by its label through a recursive view search and returns the intent
 * started. Installing packages through the shadow PackageManager switches each menu entry from the
 * download page to the app's own URI.
 */
package com.huawei.espace.extend.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.map.ui.BaiduMapInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A received location (GCJ-02, as the picker sends it): shown on the Baidu map, and handed to the
 * map app picked in the navigation menu, or its download page when that app is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapInfoActivityTest {

    private BaiduMapInfoActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // LAT and LNG go in as GCJ-02 doubles; the title and address are only shown as text.
        Intent open = new Intent(app, BaiduMapInfoActivity.class)
                .putExtra("MAP_TITLE", "北京海关")
                .putExtra("ADDRESS", "北京市东城区建国门内大街6号")
                .putExtra("LAT", 39.908911)
                .putExtra("LNG", 116.432476);
        activity = Robolectric.buildActivity(BaiduMapInfoActivity.class, open).setup().get();
    }

    @Test
    public void showsTheLocationAndNavigatesWithTheInstalledMapApp() {
        assertEquals("北京海关", ((TextView) activity.findViewById(R.id.tv_name_map_item)).getText().toString());
        assertEquals("北京市东城区建国门内大街6号",
                ((TextView) activity.findViewById(R.id.tv_address_map_item)).getText().toString());
        // marked and centred at its Baidu (BD-09) point
        BaiduMap map = ((MapView) activity.findViewById(R.id.mapView_show_mapInfo)).getMap();
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        // The marker differs from the extras by the BD-09 shift, about 0.006 in each coordinate
        // here: 39.908911 becomes 39.914863 and 116.432476 becomes 116.438983.
        assertEquals(39.914863, marker.getPosition().latitude, 1e-5);
        assertEquals(116.438983, marker.getPosition().longitude, 1e-5);
        assertEquals(marker.getPosition().latitude, map.getMapStatus().target.latitude, 1e-9);
        // A zero delta means the zoom must be exactly 18.
        assertEquals(18f, map.getMapStatus().zoom, 0f);

        // no map app: the download page
        assertEquals(Uri.parse("http://map.baidu.com/zt/client/index/"), navigate("百度地图").getData());

        // Installing all three packages lets each menu entry start its app instead of a download
        // page.
        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        install("com.tencent.map");
        Intent baidu = navigate("百度地图");
        assertEquals(Intent.ACTION_VIEW, baidu.getAction());
        String uri = baidu.getData().toString();
        // The Baidu URI carries the BD-09 point, checked to four decimals, with bd09ll as the
        // coordinate type. The other two apps below get the GCJ-02 values from the extras
        // unchanged.
        assertTrue(uri, uri.startsWith("baidumap://map/direction?destination=latlng:39.9148"));
        assertTrue(uri, uri.contains(",116.4389") && uri.contains("|name:北京海关&mode=driving&coord_type=bd09ll"));
        assertEquals("amapuri://route/plan/?dlat=39.908911&dlon=116.432476&dev=0&t=0",
                navigate("高德地图").getData().toString());
        assertTrue(navigate("腾讯地图").getData().toString()
                .startsWith("qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&tocoord=39.908911,116.432476"));
    }

    /** Opens the navigation menu, taps the app's button and gives the intent started. */
    private Intent navigate(String app) {
        activity.findViewById(R.id.iv_icon_map_item).performClick();
        // Each navigate click opens the menu again, so the latest dialog is the one just shown.
        Dialog menu = ShadowDialog.getLatestDialog();
        find(menu.getWindow().getDecorView(), app).performClick();
        // The started intent is consumed here, so each navigate call returns only its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null; a
     * null makes the click in navigate throw.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A PackageInfo with only a package name is enough for the shadow PackageManager to report
     * that app as installed.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
