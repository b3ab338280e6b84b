package com.huawei.espace.extend.sign;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.framework.Services;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.customs.CustomsServer;
import stubs.im.ImServer;

/**
 * What the attendance tests share: the customs stand-in with extra sign records and the IM stand-in
 * on its data, the user signed in there, the device position and reading what a
 * calendar draws.
 */
public final class SignTestSupport {

    /** userGuid of 张伟 (job number 10001), who has an early and a late class every day. */
    public static final String ZHANG_WEI = "3f2b7c1e-0a41-4d5e-9b1a-100010000001";

    private static ImServer im;

    private SignTestSupport() {
    }

    /** Starts the stand-ins on loopback with the data plus the records, and points the app at them. */
    public static CustomsServer startServer(JsonObject... records) throws IOException {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                CustomsServer.class.getResourceAsStream("customs-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject record : records) {
            data.getAsJsonObject("attendance").getAsJsonArray("records").add(record);
        }
        CustomsServer server = CustomsServer.start(0, new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8)));
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, server.baseUrl());
        im = ImServer.start(0, server.data());
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        return server;
    }

    public static void stopServer(CustomsServer server) {
        if (Services.getService() != null) {
            Services.getService().logout(true);
            Services.set(null);
        }
        im.stop();
        server.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    /** A sign of 张伟 at a sign address; time is yyyy-MM-dd HH:mm:ss of the day. */
    public static JsonObject record(String classId, String type, String time) {
        JsonObject record = new JsonObject();
        record.addProperty("userGuid", ZHANG_WEI);
        record.addProperty("classId", classId);
        record.addProperty("checkDate", time.substring(0, 10));
        record.addProperty("type", type);
        record.addProperty("time", time);
        record.addProperty("address", "北京海关");
        return record;
    }

    /** Logs in to the IM stand-in as the login screen does. */
    public static void signIn(String account, String password) {
        ServiceProxy service = new ServiceProxy();
        service.login(account, password);
        assertTrue(SelfDataHandler.getIns().getSelfData().isConnect());
        Services.set(service);
    }

    /** The device's GPS position (WGS84), with the location permission granted. */
    public static void placeDevice(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(20);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Taps the view at x, y. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A canvas that keeps the texts and circles drawn on it, with their place and colour. */
    public static class Drawn extends Canvas {

        public static class Item {
            public final String text;
            public final float x;
            public final float y;
            public final int color;

            Item(String text, float x, float y, int color) {
                this.text = text;
                this.x = x;
                this.y = y;
                this.color = color;
            }
        }

        public final List<Item> items = new ArrayList<>();

        public static Drawn of(View view) {
            Drawn drawn = new Drawn();
            view.draw(drawn);
            return drawn;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            items.add(new Item(text, x, y, paint.getColor()));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            items.add(new Item(paint.getStyle() == Paint.Style.STROKE ? "ring" : "dot", cx, cy, paint.getColor()));
        }

        /** The day's number as drawn. */
        public Item day(int day) {
            for (Item item : items) {
                if (item.text.equals(String.valueOf(day))) {
                    return item;
                }
            }
            throw new AssertionError("day " + day + " not drawn");
        }

        /** The mark drawn in the day's cell, under its number (null when it has none). */
        public Item markOf(int day) {
            Item number = day(day);
            Item below = null;
            for (Item item : items) {
                if (item.x == number.x && item.y > number.y && !item.text.equals("ring")
                        && (below == null || item.y < below.y)) {
                    below = item;
                }
            }
            return below == null || below.text.matches("\\d+") ? null : below;
        }
    }
}
