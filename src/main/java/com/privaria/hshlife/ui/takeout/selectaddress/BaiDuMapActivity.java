/*
 * Shows a map centred on the device's position and lets the user long-press to pick a point, which
 * is sent to the SDK's reverse geocoder. The press handler stores the point in currentPt and
 * starts the lookup. The geocoder callback then draws one marker at the returned location and
 * opens an info window with the address. Tapping that window returns the coordinates, address and
 * area code to the caller and finishes. Location fixes arrive as LOCATION_FIX events from the base
 * class and only move the map and its location layer.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.MapActivity;
import com.sdwfqin.quicklib.utils.eventbus.Event;

/**
 * Registers itself as the geocoder's listener in initView, so both geocode callbacks below run on
 * this activity.
 */
public class BaiDuMapActivity extends MapActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.bmapView)
    MapView mBmapView;

    private BaiduMap mBaiduMap = null;
    /**
     * Marker icon, loaded once in initView and reused for the marker of every lookup.
     */
    private BitmapDescriptor bd = null;
    /**
     * Created in initView and released in onDestroy; it is not null between those two calls.
     */
    private GeoCoder mSearch = null;
    /**
     * Rebuilt on each successful lookup; shown by showInfoWindow and hidden again by the button's
     * click handler.
     */
    private InfoWindow mInfoWindow;
    /**
     * The point of the last long press, set before the reverse geocode is sent. The marker and the
     * returned coordinates come from the answer's location, so they match its address.
     */
    private LatLng currentPt;
    private Marker mMarker;
    private OverlayOptions ooA = null;

    @Override
    protected void initEventAndData() {
        // The top bar's back button only finishes, so no result is set and the caller receives no
        // RESULT_OK.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        mTopBar.setTitle("地图");
        initView();
    }

    /**
     * Runs in this order: the geocoder listener is attached before the long-press listener exists,
     * so no request can be sent before its answer has somewhere to go.
     */
    public void initView() {
        mBaiduMap = mBmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        getLocation(false);
        bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        setListener();
    }

    public void setListener() {
        // The lambda parameter shadows the field, so the explicit this. is what stores the pressed
        // point for updateMapState.
        mBaiduMap.setOnMapLongClickListener(currentPt -> {
            this.currentPt = currentPt;
            updateMapState();
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        // Other event codes are ignored; the event data is cast to BDLocation, so a LOCATION_FIX
        // event is expected to carry one.
        if (event.getCode() == LOCATION_FIX) {
            noticeChildLocationComplete((BDLocation) event.getData());
        }
    }

    private void updateMapState() {
        // currentPt is never null here, because the long-press handler sets it just before this
        // call.
        LatLng ll = new LatLng(currentPt.latitude,
                currentPt.longitude);
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
    }

    @Override
    protected void onPause() {
        // Forwards lifecycle changes to the map view, which needs them to pause and resume its
        // rendering.
        mBmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBmapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map view and the geocoder are released before the superclass teardown.
        mBmapView.onDestroy();
        mSearch.destroy();
        super.onDestroy();
    }

    public void noticeChildLocationComplete(BDLocation location) {
        // Skips the update when there is no fix, or when the map view is not bound.
        if (location != null && mBmapView != null) {
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // Moves the camera to the fix without changing the zoom. The call is wrapped so that a
            // failure only prints a stack trace.
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            try {
                mBaiduMap.animateMapStatus(u);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_baidumap;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A missing result or any error code other than NO_ERROR ends the lookup with a toast and
        // leaves the map as it was.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
            return;
        }

        // Removes the previous marker, so each successful long press leaves exactly one marker on
        // the map.
        mBaiduMap.clear();

        // 在mMapView中添加新的标注并返回添加成功后的对象
        ooA = new MarkerOptions().position(result.getLocation()).icon(bd).zIndex(9)
                .draggable(true);
        mMarker = (Marker) mBaiduMap.addOverlay(ooA);

        Toast.makeText(this, result.getAddress(), Toast.LENGTH_LONG).show();
        // The address is shown as a button inside the info window, so the user confirms the choice
        // by tapping it.
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText(result.getAddress());
        button.setTextColor(getResources().getColor(R.color.text_gray3));
        button.setOnClickListener(v -> {
            mBaiduMap.hideInfoWindow();
            Bundle bundle = new Bundle();
            // Numbers become strings by concatenation: a longitude of 117.0 becomes "117.0". The
            // area code is stored under "city", and the whole bundle goes under an extra named
            // after the calling screen.
            bundle.putString("longitude", result.getLocation().longitude + "");
            bundle.putString("latitude", result.getLocation().latitude + "");
            bundle.putString("name", result.getAddress());
            bundle.putString("city", result.getAddressDetail().adcode + "");
            Intent intent = new Intent();
            intent.putExtra("GetTakeOutForPositionActivity", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The window is anchored at the geocoded location rather than the pressed point, with an
        // offset of -110 on the y axis so it sits above the marker.
        LatLng p = result.getLocation();

        // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        mInfoWindow = new InfoWindow(button, p, -110);

        // 显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }
}
