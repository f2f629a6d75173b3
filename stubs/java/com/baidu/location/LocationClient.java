/* Stand-in for the Baidu location SDK's LocationClient: the position is Android's LocationManager last known location
   (the newer of the GPS and network providers; a Robolectric test sets it with ShadowLocationManager.setLastKnownLocation),
   and the address fields come from the nearest place in stubs/data/places.json. start() and requestLocation() each deliver
   one BDLocation to the registered listeners later on the main thread; with no fix it has getLocType() ==
   TypeCriteriaException (62) and zero coordinates. Nothing is delivered after stop(). */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        deliverLater();
    }

    public void stop() {
        started = false;
    }

    /** Returns 0 when a location will be delivered, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        deliverLater();
        return 0;
    }

    private void deliverLater() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation location = locate();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location gps = lastKnown(LocationManager.GPS_PROVIDER);
        Location net = lastKnown(LocationManager.NETWORK_PROVIDER);
        Location fix = gps == null ? net : (net == null || gps.getTime() >= net.getTime() ? gps : net);
        if (fix == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        result.setLocType(fix == gps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        result.setRadius(fix.hasAccuracy() ? fix.getAccuracy() : 30f);
        Places.Place place = Places.nearest(fix.getLatitude(), fix.getLongitude());
        if (place != null) {
            result.addrStr = place.address;
            result.province = place.province;
            result.city = place.city;
            result.cityCode = place.cityCode;
            result.district = place.district;
            result.street = place.street;
            result.adCode = place.adcode;
        }
        return result;
    }

    private Location lastKnown(String provider) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm == null ? null : lm.getLastKnownLocation(provider);
        } catch (RuntimeException e) { // no permission or no such provider
            return null;
        }
    }
}
