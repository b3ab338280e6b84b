// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the map's state (centre, zoom, markers,
// "my location") behind a MapView, which draws it. Status changes call the status listener.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap
{
    public interface OnMapTouchListener
    {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener
    {
        int REASON_GESTURE = 1;

        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;

    private final UiSettings uiSettings = new UiSettings();

    // Tiananmen, Beijing at city zoom, where the SDK map starts
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);

    private final List<Marker> markers = new ArrayList<>();

    private boolean myLocationEnabled;

    private MyLocationConfiguration myLocationConfiguration;

    private MyLocationData myLocationData;

    private OnMapTouchListener touchListener;

    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view)
    {
        this.view = view;
    }

    public UiSettings getUiSettings()
    {
        return uiSettings;
    }

    public MapStatus getMapStatus()
    {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update)
    {
        changeStatus(update.applyTo(status), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    /** Moves at once: the stand-in renderer does not animate. */
    public void animateMapStatus(MapStatusUpdate update)
    {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener)
    {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener)
    {
        touchListener = listener;
    }

    public Marker addOverlay(MarkerOptions options)
    {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Stand-in only: the markers added and not cleared. */
    public List<Marker> getMarkers()
    {
        return new ArrayList<>(markers);
    }

    /** Removes all markers. */
    public void clear()
    {
        markers.clear();
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled)
    {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled()
    {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration)
    {
        myLocationConfiguration = configuration;
        view.invalidate();
    }

    MyLocationConfiguration getLocationConfiguration()
    {
        return myLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data)
    {
        myLocationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData()
    {
        return myLocationData;
    }

    void onTouch(MotionEvent event)
    {
        if (touchListener != null)
        {
            touchListener.onTouch(event);
        }
    }

    /** A gesture began to move the map. */
    void gestureStart()
    {
        if (statusListener != null)
        {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    /** The gesture moved the centre. */
    void gestureMove(LatLng target)
    {
        status = new MapStatus(target, status.zoom);
        view.invalidate();
        if (statusListener != null)
        {
            statusListener.onMapStatusChange(status);
        }
    }

    void gestureEnd()
    {
        if (statusListener != null)
        {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    private void changeStatus(MapStatus next, int reason)
    {
        if (statusListener != null)
        {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, reason);
        }
        status = next;
        view.invalidate();
        if (statusListener != null)
        {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }
}
