package com.privaria.hshlife.base;

import android.Manifest;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.privaria.hshlife.db.LocationData;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.litepal.LitePal;

/**
 * Base of the map screens: they get their events (it registers them with EventBus) and one
 * location fix on request, after the location permission is granted.
 * <ul>
 * <li>{@link #getLocation(boolean)}: the fix comes back as event 208 carrying the BDLocation;
 * with true it is also kept as the app's location (the LocationData row).</li>
 * <li>{@link #getLocation(String)}: the fix is kept as the app's location and event 207 follows;
 * the screen whose {@link #mTag} is the given tag acts on it.</li>
 * </ul>
 * Without the permission or without a fix no event is sent: the screen's progress is hidden and a
 * message shown. The screen itself forwards its lifecycle to its MapView.
 */
public abstract class MapActivity extends CtrlActivity {

    protected static final int LOCATION_FIX = 208;
    protected static final int LOCATION_SAVED = 207;

    /** Tag of the last getLocation(String) request of this screen. */
    protected String mTag;

    /**
     * Created on the first request and reused for later ones.
     */
    private LocationClient mLocationClient;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Asks for one location fix, sent back as event 208 with the BDLocation.
     *
     * @param save also keep the fix as the app's location (LocationData)
     */
    protected void getLocation(boolean save) {
        // Leaves mTag unchanged.
        locate(save, null);
    }

    /**
     * Asks for one location fix, keeps it as the app's location (LocationData) and then sends
     * event 207 with the tag; mTag is set to the tag first.
     */
    protected void getLocation(String tag) {
        mTag = tag;
        locate(true, tag);
    }

    private void locate(boolean save, String tag) {
        // The permission is asked on every request; RxPermissions reports granted only when both
        // permissions are granted.
        addSubscribe(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        hideProgress();
                        showMsg("请开启定位权限");
                        return;
                    }
                    startClient(save, tag);
                }, e -> {
                    hideProgress();
                    showMsg("定位失败");
                }));
    }

    private void startClient(boolean save, String tag) {
        // The options are set only once, when the client is created; bd09ll gives Baidu latitude
        // and longitude.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        }
        // One listener per request: it answers once and removes itself, so a later request with
        // other arguments is not answered twice.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregistered before anything else, so this listener answers exactly one fix.
                mLocationClient.unRegisterLocationListener(this);
                mLocationClient.stop();
                // A closing screen drops the fix with no message and no event.
                if (isFinishing()) {
                    return;
                }
                // Only GPS and network fixes count; any other type is treated as a failure.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                    hideProgress();
                    showMsg("定位失败");
                    return;
                }
                if (save) {
                    // Saved before event 207 is sent, so its receivers can read the new
                    // LocationData row.
                    saveLocation(location);
                }
                if (tag != null) {
                    EventBusUtil.sendEvent(new Event<>(LOCATION_SAVED, tag));
                } else {
                    EventBusUtil.sendEvent(new Event<>(LOCATION_FIX, location));
                }
            }
        });
        // A running client needs requestLocation; start() on a stopped client produces the fix.
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * The app keeps a single location row.
     */
    private void saveLocation(BDLocation location) {
        // Deleting first keeps LocationData to a single row.
        LitePal.deleteAll(LocationData.class);
        LocationData data = new LocationData();
        data.setLongitude(location.getLongitude());
        data.setLatitude(location.getLatitude());
        data.setArea(location.getDistrict());
        data.setStreet(location.getStreet());
        data.setADCode(location.getAdCode());
        data.save();
    }

    @Override
    protected void onDestroy() {
        // Stops a request that is still pending when the screen goes away.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
