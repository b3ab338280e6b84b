// Stand-in for Baidu's place search and reverse geocoding service, used by the Baidu SDK stand-ins
// (PoiSearch, GeoCoder, LocationClient): answers from the place file /stubs/baidu/places.csv on the
// classpath (src/test/resources; WGS84 there, served in BD09LL like the Baidu services).
package stubs.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData
{
    /** A point further than this from every place has no known address. */
    private static final double ADDRESS_RANGE = 3000;

    private static List<Place> places;

    public static final class Place
    {
        public final String name;

        public final String tag;

        public final String province;

        public final String city;

        public final String district;

        public final String street;

        public final String streetNumber;

        /** BD09LL */
        public final LatLng location;

        Place(String[] f)
        {
            name = f[0];
            tag = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            street = f[5];
            streetNumber = f[6];
            location = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(Double.parseDouble(f[7]), Double.parseDouble(f[8]))).convert();
        }

        /** e.g. 北京市东城区建国门内大街6号 (the province left out where it is the city). */
        public String formattedAddress()
        {
            return (province.equals(city) ? "" : province) + city + district + street + streetNumber;
        }

        public PoiInfo toPoiInfo()
        {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = district + street + streetNumber;
            info.city = city;
            info.location = location;
            return info;
        }

        /** Any of the "$"- or ";"-separated keywords (e.g. a list of categories) in the name, tag or address. */
        boolean matches(String keyword)
        {
            for (String k : keyword.split("[$;]"))
            {
                k = k.trim();
                if (!k.isEmpty() && (name.contains(k) || tag.contains(k) || (district + street + streetNumber).contains(k)))
                {
                    return true;
                }
            }
            return false;
        }

        boolean inCity(String cityName)
        {
            String c = cityName.endsWith("市") ? cityName.substring(0, cityName.length() - 1) : cityName;
            return !c.isEmpty() && city.startsWith(c);
        }
    }

    private static synchronized List<Place> places()
    {
        if (places == null)
        {
            List<Place> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PlaceData.class.getResourceAsStream("/stubs/baidu/places.csv"), StandardCharsets.UTF_8)))
            {
                for (String line; (line = in.readLine()) != null;)
                {
                    if (!line.isEmpty() && !line.startsWith("#"))
                    {
                        list.add(new Place(line.split(",", -1)));
                    }
                }
            }
            catch (IOException e)
            {
                throw new IllegalStateException("places.csv: " + e.getMessage(), e);
            }
            places = list;
        }
        return places;
    }

    /** Metres between two points (haversine). */
    public static double distance(LatLng a, LatLng b)
    {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> around(LatLng point, double radius)
    {
        List<Place> list = new ArrayList<>();
        for (Place p : byDistance(point))
        {
            if (distance(point, p.location) <= radius)
            {
                list.add(p);
            }
        }
        return list;
    }

    /** The place whose address a point takes: the nearest one within ADDRESS_RANGE, else null. */
    public static Place addressAt(LatLng point)
    {
        List<Place> near = around(point, ADDRESS_RANGE);
        return near.isEmpty() ? null : near.get(0);
    }

    /**
     * Places matching the keyword, nearest first; with radiusLimit only those within radius
     * metres, else all of them ranked by distance.
     */
    public static List<Place> nearby(LatLng point, String keyword, double radius, boolean radiusLimit)
    {
        List<Place> list = new ArrayList<>();
        for (Place p : byDistance(point))
        {
            if (p.matches(keyword) && (!radiusLimit || distance(point, p.location) <= radius))
            {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Places matching the keyword in the city, in file order; with cityLimit off the matches of
     * other cities follow them.
     */
    public static List<Place> inCity(String city, String keyword, boolean cityLimit)
    {
        List<Place> in = new ArrayList<>();
        List<Place> out = new ArrayList<>();
        for (Place p : places())
        {
            if (p.matches(keyword))
            {
                (p.inCity(city) ? in : out).add(p);
            }
        }
        if (!cityLimit)
        {
            in.addAll(out);
        }
        return in;
    }

    private static List<Place> byDistance(final LatLng point)
    {
        List<Place> list = new ArrayList<>(places());
        Collections.sort(list, new Comparator<Place>()
        {
            @Override
            public int compare(Place a, Place b)
            {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        return list;
    }
}
