/* Part of the Baidu map/location/search stand-ins (not a Baidu class): the small list of known places read from the
   classpath file /stubs/places.json (stubs/data/places.json), shared by PoiSearch, GeoCoder and LocationClient. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {
    public static final class Place {
        public String uid;
        public String name;
        public String address;
        public String province;
        public String city;
        public String cityCode;
        public String district;
        public String street;
        public String adcode;
        public double latitude;
        public double longitude;

        /**
         * Fills only name, uid, address, province, city, area and location; other fields of the
         * real PoiInfo, such as phoneNum and postCode, are left unset.
         */
        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.uid = uid;
            info.name = name;
            info.address = address;
            info.province = province;
            info.city = city;
            info.area = district;
            info.location = new LatLng(latitude, longitude);
            return info;
        }
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            InputStream in = Places.class.getResourceAsStream("/stubs/places.json");
            if (in == null) throw new IllegalStateException("/stubs/places.json is not on the classpath");
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                places = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(reader, Place[].class)));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The places within maxMetres of the point, nearest first. */
    public static List<Place> near(double lat, double lng, double maxMetres) {
        List<Place> out = new ArrayList<>();
        for (Place p : all()) {
            if (distance(lat, lng, p.latitude, p.longitude) <= maxMetres) out.add(p);
        }
        Collections.sort(out, (a, b) -> Double.compare(distance(lat, lng, a.latitude, a.longitude),
                distance(lat, lng, b.latitude, b.longitude)));
        return out;
    }

    /** The nearest place, or null when the list is empty. */
    public static Place nearest(double lat, double lng) {
        List<Place> sorted = near(lat, lng, Double.MAX_VALUE);
        return sorted.isEmpty() ? null : sorted.get(0);
    }
}
