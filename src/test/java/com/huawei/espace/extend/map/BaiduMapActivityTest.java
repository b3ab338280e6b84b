/*
 * Tests the location picker under Robolectric with a GPS position preset in the shadow
 * LocationManager and fine-location permission granted, so the screen starts from that position
 * without a device. Each step acts on the map or list, then runs one second of the main looper so
 * posted searches and list updates finish before the checks. The first test covers the opening
 * rows, two pages loaded from the refresh layout, a drag that reloads around the new map centre,
 * and the card returned for a picked row. The second shows that a plain tap leaves the rows alone.
 */
package com.huawei.espace.extend.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.braralio.dfht.customs.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.espace.extend.map.ui.BaiduMapActivity;
import com.huawei.espace.module.chat.logic.map.PoiEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The location picker: the phone's position (at the Beijing customs house, WGS84 from the
 * location manager) and the places around it, paging, reloading after a drag, and the card
 * returned for the chosen place.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before any activity is built, so the location read at start-up
        // is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.90752);
        here.setLongitude(116.42625);
        here.setAccuracy(20);
        here.setTime(System.currentTimeMillis());
        // The position is set as the GPS provider's last known location, which the shadow returns
        // without any update request.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void listsPlacesAroundAndReturnsTheChosenOneAsACard() {
        BaiduMapActivity activity = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        idle();
        MapView mapView = activity.findViewById(R.id.mapView_show_map);
        BaiduMap map = mapView.getMap();
        ListView list = activity.findViewById(R.id.lv_show_map);

        // the fix first, shown and centred on the map, then its address and the places around it
        PoiEntity here = row(list, 0);
        // Row 0 is the device position itself. Its latitude must match the map's location layer
        // and its longitude the map centre to nine decimals, so all three use the same converted
        // point.
        assertEquals(here.lat, map.getLocationData().latitude, 1e-9);
        assertEquals(here.lng, map.getMapStatus().target.longitude, 1e-9);
        // Row 1 holds the position's address, so the first nearby place sits at row 2.
        assertEquals("北京海关", row(list, 2).name);
        // The count after the first load is the base for the paging checks below.
        int around = list.getAdapter().getCount();

        // each pull-up adds the next page of ten places of the listed kinds
        SmartRefreshLayout more = activity.findViewById(R.id.smart_map);
        more.autoLoadMore();
        idle();
        // Each autoLoadMore must add exactly ten rows, so two calls give around plus 20.
        assertEquals(around + 10, list.getAdapter().getCount());
        more.autoLoadMore();
        idle();
        assertEquals(around + 20, list.getAdapter().getCount());

        // a drag reloads the list around the new centre
        long t = SystemClock.uptimeMillis();
        // Down, a 200 px move to the right and up, all at one timestamp, form a drag. The map
        // centre moves west, which the longitude check below relies on.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 100, 0));
        idle();
        // Fewer rows than the first load plus one page shows that the list was replaced, not
        // appended to.
        assertTrue(list.getAdapter().getCount() < around + 10);
        assertEquals(map.getMapStatus().target.longitude, row(list, 0).lng, 1e-9);
        assertTrue(row(list, 0).lng < here.lng);

        // pick stays -1 if no row has the name; the loop keeps the last match.
        int pick = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("长安大戏院".equals(row(list, i).name)) {
                pick = i;
            }
        }
        list.performItemClick(null, pick, pick);
        // tv_btn confirms the chosen row; the activity must then finish with RESULT_OK and the
        // card as its result.
        activity.findViewById(R.id.tv_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MediaResource card = (MediaResource) shadowOf(activity).getResultIntent().getSerializableExtra("dataMap");
        JsonObject body = JsonParser.parseString(card.getOriginalContent()).getAsJsonObject();
        // The card body is JSON in the resource's original content; the test expects cardType 20
        // and the place under cardContext.
        assertEquals(20, body.get("cardType").getAsInt());
        JsonObject place = body.getAsJsonObject("cardContext");
        assertEquals("长安大戏院", place.get("name").getAsString());
        assertEquals("东城区建国门内大街7号", place.get("address").getAsString());
        // GCJ-02 (WGS84 39.90795, 116.42555 shifted), not the Baidu BD-09 point of the list
        assertEquals(39.90934, place.get("lat").getAsDouble(), 1e-5);
        assertEquals(116.43178, place.get("lng").getAsDouble(), 1e-5);
    }

    @Test
    public void aTapWithoutDragKeepsTheListWhenARowIsPicked() {
        // a tap on the map is no drag: picking a row afterwards keeps the rows
        BaiduMapActivity activity = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        idle();
        MapView mapView = activity.findViewById(R.id.mapView_show_map);
        ListView list = activity.findViewById(R.id.lv_show_map);
        int count = list.getAdapter().getCount();
        PoiEntity picked = row(list, 2);

        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Down and up at the same point with no move in between is a tap, not a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
        list.performItemClick(null, 2, 2);
        idle();
        // assertSame proves the row object itself was kept, not merely reloaded as an equal place.
        assertSame(picked, row(list, 2));
        assertEquals(count, list.getAdapter().getCount());
    }

    private static PoiEntity row(ListView list, int i) {
        return (PoiEntity) list.getAdapter().getItem(i);
    }

    private static void idle() {
        // One second of virtual time on the paused main looper runs whatever was posted; every
        // step of both tests uses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
