/* Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding against the small place list in stubs/data/places.json.
   The nearest place (if within 50 km) gives the address; the places within 3 km, nearest first, are the POI list.
   Results are delivered later on the main thread, like the real SDK; nothing is delivered after destroy(). */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    static final double ADDRESS_RANGE_METRES = 50000;
    static final double POI_RANGE_METRES = 3000;

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final double lat = option.location.latitude, lng = option.location.longitude;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.location = option.location;
            Places.Place nearest = Places.nearest(lat, lng);
            if (nearest == null || Places.distance(lat, lng, nearest.latitude, nearest.longitude) > ADDRESS_RANGE_METRES) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            } else {
                result.address = nearest.address;
                ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
                detail.province = nearest.province;
                detail.city = nearest.city;
                detail.district = nearest.district;
                detail.street = nearest.street;
                detail.adcode = Integer.parseInt(nearest.adcode);
                result.addressDetail = detail;
                List<PoiInfo> pois = new ArrayList<>();
                for (Places.Place p : Places.near(lat, lng, POI_RANGE_METRES)) pois.add(p.toPoiInfo());
                result.poiList = pois;
            }
            listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
