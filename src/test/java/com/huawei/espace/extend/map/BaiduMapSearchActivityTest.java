/*
 * Searches a keyword on the place-search screen, opened with a city name, checks the result rows
 * and their order, then hands the picked row to the picker. Clicking a row starts BaiduMapActivity
 * rather than returning a result. The test therefore builds a picker and delivers that intent
 * through newIntent, as happens to an activity that is single in its task. The picked place must
 * then head the list and sit at the map centre.
 */
package com.huawei.espace.extend.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.map.ui.BaiduMapActivity;
import com.huawei.espace.extend.map.ui.BaiduMapSearchActivity;
import com.huawei.espace.module.chat.logic.map.PoiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The place search opened from the picker in Beijing: a keyword lists the matching places, those
 * of the city first, from the first one on; the one picked goes back to the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapSearchActivityTest {

    @Test
    public void findsPlacesInTheCityAndHandsThePickedOneToThePicker() {
        // The name extra is the city whose matches are listed first.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaiduMapSearchActivity.class)
                .putExtra("name", "北京市");
        BaiduMapSearchActivity search = Robolectric.buildActivity(BaiduMapSearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.et_input_mapSearch)).setText("海关");
        search.findViewById(R.id.tv_search_mapSearch).performClick();
        idle();

        ListView list = search.findViewById(R.id.lv_show_mapSearch);
        // Three matches are expected, the one in the searched city at row 0.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("北京海关", ((PoiEntity) list.getAdapter().getItem(0)).name);
        assertEquals("上海海关", ((PoiEntity) list.getAdapter().getItem(1)).name);

        list.performItemClick(null, 0, 0);
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), back.getComponent().getClassName());

        // the picker (single in its task) gets it as a new intent and lists it first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The picker reads the location at start-up, which is why the permission is granted just
        // before it is built.
        ActivityController<BaiduMapActivity> picker = Robolectric.buildActivity(BaiduMapActivity.class).setup();
        idle();
        // newIntent delivers the intent to the picker already created instead of building a second
        // one.
        picker.newIntent(back);
        idle();
        ListView rows = picker.get().findViewById(R.id.lv_show_map);
        PoiEntity first = (PoiEntity) rows.getAdapter().getItem(0);
        assertEquals("北京海关", first.name);
        MapView map = picker.get().findViewById(R.id.mapView_show_map);
        // The map centre latitude must equal the first row's to nine decimals.
        assertEquals(first.lat, map.getMap().getMapStatus().target.latitude, 1e-9);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
