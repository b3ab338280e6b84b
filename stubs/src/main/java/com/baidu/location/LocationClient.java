// Stand-in for the Baidu Location SDK (com.baidu.location): locates with Android's LocationManager
// (the newest last known position of the GPS, network and passive providers) and reports the fix,
// converted to the coordinate type asked for and with its address from stubs.baidu.PlaceData, to
// the listeners on the main thread: once per start, or every scanSpan ms (>= 1000) until stopped.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

import stubs.baidu.PlaceData;

public class LocationClient
{
    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<BDLocationListener> listeners = new ArrayList<>();

    private LocationClientOption option = new LocationClientOption();

    private boolean started;

    private final Runnable report = new Runnable()
    {
        @Override
        public void run()
        {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners))
            {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000)
            {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option)
    {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener)
    {
        listeners.add(listener);
    }

    public void start()
    {
        if (!started)
        {
            started = true;
            handler.post(report);
        }
    }

    public void stop()
    {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted()
    {
        return started;
    }

    private BDLocation locate()
    {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try
        {
            // Only each provider's last known position is read and the newest kept, so with no
            // cached position this stub reports TypeCriteriaException at once, unlike the Baidu
            // SDK, which starts a fresh fix of its own.
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER})
            {
                Location last = option.openGps || !LocationManager.GPS_PROVIDER.equals(provider) ? manager.getLastKnownLocation(provider) : null;
                if (last != null && (best == null || last.getTime() > best.getTime()))
                {
                    best = last;
                }
            }
        }
        catch (SecurityException e)
        {
            result.locType = BDLocation.TypeServerError;
            return result;
        }
        if (best == null)
        {
            result.locType = BDLocation.TypeCriteriaException;
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        LatLng bd09 = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
            .coord(new LatLng(best.getLatitude(), best.getLongitude())).convert();
        LatLng point = "bd09ll".equalsIgnoreCase(option.coorType) ? bd09
            : new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL).coord(bd09).convert();
        result.latitude = point.latitude;
        result.longitude = point.longitude;
        result.radius = best.getAccuracy();
        result.direction = best.hasBearing() ? best.getBearing() : -1;
        boolean inChina = !CoordinateConverter.outOfChina(best.getLatitude(), best.getLongitude());
        result.locationWhere = inChina ? BDLocation.LOCATION_WHERE_IN_CN : BDLocation.LOCATION_WHERE_OUT_CN;
        PlaceData.Place at = option.isNeedAddress && inChina ? PlaceData.addressAt(bd09) : null;
        if (at != null)
        {
            result.address = new Address(at.province, at.city, at.district, at.street, at.streetNumber);
            result.addrStr = "中国" + at.formattedAddress();
        }
        return result;
    }
}
