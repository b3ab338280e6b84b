// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a plain view that draws its BaiduMap's
// state (markers and "my location" around the centre, Web Mercator at the zoom level) and pans
// it when dragged. No map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Only a one-finger drag is handled, which moves the centre using the first pointer's motion. The
 * SDK's map also zooms on a pinch or a double tap, and this view handles no zoom gesture.
 */
public class MapView extends View
{
    private final BaiduMap map = new BaiduMap(this);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float lastX;

    private float lastY;

    private boolean dragging;

    public MapView(Context context)
    {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaiduMap getMap()
    {
        return map;
    }

    /** Restores the centre and zoom kept by onSaveInstanceState. */
    public void onCreate(Context context, Bundle savedInstanceState)
    {
        if (savedInstanceState != null && savedInstanceState.containsKey("baidumap.zoom"))
        {
            LatLng target = new LatLng(savedInstanceState.getDouble("baidumap.lat"), savedInstanceState.getDouble("baidumap.lng"));
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat("baidumap.zoom")));
        }
    }

    public void onSaveInstanceState(Bundle outState)
    {
        MapStatus status = map.getMapStatus();
        outState.putDouble("baidumap.lat", status.target.latitude);
        outState.putDouble("baidumap.lng", status.target.longitude);
        outState.putFloat("baidumap.zoom", status.zoom);
    }

    /** Nothing runs in the background to pause or resume. */
    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onDestroy()
    {
        map.clear();
    }

    /** This renderer draws no scale or zoom controls, so hiding them changes nothing. */
    public void showScaleControl(boolean show)
    {
    }

    public void showZoomControls(boolean show)
    {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        map.onTouch(event);
        switch (event.getActionMasked())
        {
        case MotionEvent.ACTION_DOWN:
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!dragging)
            {
                dragging = true;
                map.gestureStart();
            }
            MapStatus status = map.getMapStatus();
            double size = worldSize(status.zoom);
            double x = lngToX(status.target.longitude, size) - (event.getX() - lastX);
            double y = latToY(status.target.latitude, size) - (event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            map.gestureMove(new LatLng(yToLat(y, size), x / size * 360.0 - 180.0));
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging)
            {
                dragging = false;
                map.gestureEnd();
            }
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(Color.rgb(0xF1, 0xEF, 0xE8));
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double cx = lngToX(status.target.longitude, size) - getWidth() / 2.0;
        double cy = latToY(status.target.latitude, size) - getHeight() / 2.0;
        for (Marker marker : map.getMarkers())
        {
            float x = (float) (lngToX(marker.getPosition().longitude, size) - cx);
            float y = (float) (latToY(marker.getPosition().latitude, size) - cy);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null)
            {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            }
            else
            {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null)
        {
            float x = (float) (lngToX(data.longitude, size) - cx);
            float y = (float) (latToY(data.latitude, size) - cy);
            MyLocationConfiguration config = map.getLocationConfiguration();
            Bitmap icon = config == null || config.customMarker == null ? null : config.customMarker.getBitmap();
            if (icon != null)
            {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, paint);
            }
            else
            {
                // The accuracy circle always takes this fixed colour and has no outline. The SDK
                // fills and strokes it with the colours given in MyLocationConfiguration, which
                // this view never reads.
                paint.setColor(Color.argb(0x40, 0x20, 0x80, 0xFF));
                canvas.drawCircle(x, y, (float) (data.accuracy / metresPerPixel(data.latitude, size)), paint);
                paint.setColor(Color.rgb(0x20, 0x80, 0xFF));
                canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    /** Width of the whole world in pixels at this zoom. */
    private double worldSize(float zoom)
    {
        return 256.0 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density;
    }

    private static double lngToX(double lng, double size)
    {
        return (lng + 180.0) / 360.0 * size;
    }

    private static double latToY(double lat, double size)
    {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    private static double yToLat(double y, double size)
    {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
    }

    private static double metresPerPixel(double lat, double size)
    {
        return 40075016.686 * Math.cos(Math.toRadians(lat)) / size;
    }
}
