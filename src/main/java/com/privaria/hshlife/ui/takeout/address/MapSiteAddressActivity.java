/*
 * Lets the user pick a delivery place on a Baidu map and hands it, with a city code, back to the
 * screen that opened it. When a map move ends, the map centre is reverse-geocoded and the nearby
 * POIs fill the map list. Typing two or more characters instead switches to the input list and
 * fills it from a keyword POI search. Tapping a row in either list stores that PoiInfo in mPoiInfo
 * and calls getAdCode, which looks the city up in the adcode.json asset and posts event 2580.
 * receiveEvent turns that event plus mPoiInfo into a result bundle and finishes, so mPoiInfo must
 * be set before the event arrives.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.MapActivity;
import com.privaria.hshlife.entity.AdCodeBean;
import com.privaria.hshlife.utils.CtrlUtils;
import com.google.gson.Gson;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：选址定位页
 */

public class MapSiteAddressActivity extends MapActivity
{

    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.ed_address)
    EditText mEdAddress;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.get_location)
    ImageView mGetLocation;
    @BindView(R.id.map_list)
    RecyclerView mMapList;
    @BindView(R.id.map_root_layout)
    LinearLayout mMapRootLayout;
    @BindView(R.id.input_map_list)
    RecyclerView mInputMapList;
    @BindView(R.id.input_root_layout)
    LinearLayout mInputRootLayout;

    private BaiduMap mBaiduMap;
    private GeoCoder mGeoCoder = null;
    private PoiSearch mPoiSearch = null;

    private MapSitePoiAdapter mMapSitePoiAdapter;
    private MapSitePoiAdapter mInputAdapter;

    /**
     * The POI tapped last. The list click handlers set it, and receiveEvent's 2580 case reads it
     * to fill the result bundle, so it has to outlive the asynchronous code lookup.
     */
    private PoiInfo mPoiInfo;

    /**
     * Builds the map, the search clients, both lists and every listener. The GeoCoder and
     * PoiSearch created here are the ones the listeners and receiveEvent use, and onDestroy
     * releases them.
     */
    @Override
    protected void initEventAndData()
    {
        this.getLocation(false);
        this.mBaiduMap = this.mMapView.getMap();

        //设置不显示比例尺
        this.mMapView.showScaleControl(false);
        //不显示缩放按钮
        this.mMapView.showZoomControls(false);
        //开启定位图层
        this.mBaiduMap.setMyLocationEnabled(true);

        //设置地图缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16);
        // Starts the map at zoom level 16 before any location arrives.
        this.mBaiduMap.setMapStatus(msu);


        this.mGeoCoder = GeoCoder.newInstance();
        this.mPoiSearch = PoiSearch.newInstance();


        this.mMapList.setLayoutManager(new LinearLayoutManager(this.mContext));

        this.mMapList.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds the dp_px_2 dimension as a bottom gap under every row; the input list below
                // uses the same gap.
                outRect.bottom = MapSiteAddressActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_px_2);
            }
        });

        this.mInputMapList.setLayoutManager(new LinearLayoutManager(this.mContext));

        this.mInputMapList.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = MapSiteAddressActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_px_2);
            }
        });


        // Both adapters start empty. They are filled later by setNewData from the geocoder and POI
        // search callbacks.
        this.mMapSitePoiAdapter = new MapSitePoiAdapter(null);
        this.mInputAdapter = new MapSitePoiAdapter(null);

        this.mMapList.setAdapter(this.mMapSitePoiAdapter);
        this.mInputMapList.setAdapter(this.mInputAdapter);

        //列表点击事件
        this.mMapSitePoiAdapter.setOnItemClickListener((adapter, view, position) ->
        {

            // Keeps the row's PoiInfo before the lookup starts, because the result bundle is only
            // built from it when the 2580 event comes back.
            mPoiInfo=this.mMapSitePoiAdapter.getItem(position);

            //获取区域code
            this.getAdCode(mPoiInfo.city);


        });
        this.mInputAdapter.setOnItemClickListener((adapter, view, position) ->
        {

            // Same flow as the map list, for rows found by the keyword search.
            mPoiInfo=this.mInputAdapter.getItem(position);
            this.getAdCode(mPoiInfo.city);


        });

        this.mEdAddress.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                // Blank or one-character input shows the map panel and skips searching. For
                // example, "a" or two spaces stay on the map, while "ab" switches to the input
                // list and starts a search.
                if (s.toString().trim().equals("") || s.toString().length() <= 1)
                {
                    MapSiteAddressActivity.this.switchSearchUI(0);
                    return;
                }

                MapSiteAddressActivity.this.switchSearchUI(1);

                // Each qualifying keystroke starts a new search in the fixed city name, capped at
                // 30 results. The results arrive later in onGetPoiResult, not here.
                MapSiteAddressActivity.this.mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city("保定")
                        .keyword(s.toString())
                        .pageCapacity(30));


            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        //地图监听事件
        this.mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener()
        {

            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             *
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) { }

            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             *
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status, int i) { }

            /**
             * 地图状态变化中
             *
             * @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) { }

            /**
             * 地图状态改变结束
             *
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status)
            {
                //判断当前Activity是否处于顶层
                if (!CtrlUtils.ifCurrentActivityTopStack(MapSiteAddressActivity.this))
                {
                    return;
                }

                // Reverse-geocodes the point where the pan or zoom ended, provided the
                // top-of-stack check above passed. The answer fills the map list through the
                // geocoder listener below.
                MapSiteAddressActivity.this.mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().
                        location(new LatLng(status.target.latitude, status.target.longitude)));

            }
        });

        //获取地址
        this.mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener()
        {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) { }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
            {
                // A missing or failed result leaves the current map list unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
                {
                    return;
                }

                //判断当前Activity是否处于顶层
                if (!CtrlUtils.ifCurrentActivityTopStack(MapSiteAddressActivity.this))
                {
                    return;
                }


                // Replaces the map list with the POIs around the geocoded point. This same
                // listener serves both map moves and the LOCATION_FIX event.
                MapSiteAddressActivity.this.mMapSitePoiAdapter.setNewData(result.getPoiList());

            }
        });

        //设置城市检索监听
        this.mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener()
        {
            @Override
            public void onGetPoiResult(PoiResult poiResult)
            {
                //判断当前Activity是否处于顶层
                if (!CtrlUtils.ifCurrentActivityTopStack(MapSiteAddressActivity.this))
                {
                    return;
                }

                // Replaces the input list with every POI in the search result that just arrived.
                MapSiteAddressActivity.this.mInputAdapter.setNewData(poiResult.getAllPoi());

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) { }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) { }
        });

    }

    /**
     * 通过城市名获取城市RUA_CODE
     *
     * @param address
     */
    public void getAdCode(String address)
    {

        // Shows progress for the whole lookup. Both subscriber branches hide it again, so neither
        // branch may skip hideProgress.
        this.showProgress();
        this.addSubscribe(Observable.create(emitter ->
        {

            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = this.mContext.getAssets();
            // Reads the whole asset line by line into one string, dropping the line breaks, which
            // the JSON parse does not need. A read error is only printed.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("adcode.json"))))
            {
                String line;
                while ((line = bf.readLine()) != null)
                {
                    stringBuilder.append(line);
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }

            Gson gson = new Gson();
            // Parses the asset as a JSON array of AdCodeBean entries.
            List<AdCodeBean> adCodeBeans = Arrays.asList(gson.fromJson(stringBuilder.toString(), AdCodeBean[].class));

            for (AdCodeBean adCodeBean : adCodeBeans)
            {
                // Picks the first entry whose city name begins with the given text. For example,
                // "Ab" matches an entry "Abc" but not "XAb", and when several entries match, their
                // order in the file decides.
                if (adCodeBean.getCityName().startsWith(address))
                {
                    // At most one code is emitted. With no match only onComplete fires, which
                    // switchIfEmpty below turns into the error path, and no 2580 event is sent.
                    emitter.onNext(adCodeBean.getCityCode());
                    break;
                }
            }

            emitter.onComplete();
        }).switchIfEmpty(Observable.error(new IllegalArgumentException("no city code for " + address)))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(s ->
                {
                    // Passes the code on as event 2580 instead of building the result here;
                    // receiveEvent's 2580 case reads it together with mPoiInfo.
                    EventBusUtil.sendEvent(new Event(2580, s));

                    this.hideProgress();
                }, e ->
                {

                    // Every failure, including the no-match error from switchIfEmpty, is logged,
                    // shown to the user as a failure message, and ends the progress display.
                    LogUtils.i(e.getMessage());
                    this.showMsg("获取失败");
                    this.hideProgress();

                }));
    }


    /**
     * 切换界面
     *
     * @param type
     */
    public void switchSearchUI(int type)
    {
        // Type 0 shows the map panel and hides the search panel, and type 1 does the reverse. Any
        // other value leaves both panels as they are.
        if (type == 0)
        {
            this.mMapRootLayout.setVisibility(View.VISIBLE);
            this.mInputRootLayout.setVisibility(View.GONE);
        } else if (type == 1)
        {
            this.mMapRootLayout.setVisibility(View.GONE);
            this.mInputRootLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void receiveEvent(Event event)
    {
        // Handles the two event codes this screen uses and ignores all others.
        switch (event.getCode())
        {
            case LOCATION_FIX: //获取当前位置

                // LOCATION_FIX carries a BDLocation. The map animates to it, and the surroundings
                // are reverse-geocoded straight away to fill the map list.
                BDLocation bdLocation = (BDLocation) event.getData();

                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                this.mBaiduMap.animateMapStatus(msu);
                this.mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

                break;

            case 2580: //获取城市rua码
                // Event 2580 carries the city code from getAdCode. Together with mPoiInfo it
                // becomes the "data" bundle, which TakeOverAddAddressActivity.onActivityResult
                // reads back by the same keys.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();

                bundle.putString("proId",mPoiInfo.province);
                bundle.putString("cityIds",event.getData().toString());
                bundle.putString("areaId",mPoiInfo.area);
                bundle.putString("address",mPoiInfo.address);
                bundle.putString("name",mPoiInfo.name);
                // The doubles are turned into strings by concatenating them with "". The address
                // form later posts these strings as mapx and mapy.
                bundle.putString("longitude",mPoiInfo.location.longitude+"");
                bundle.putString("latitude",mPoiInfo.location.latitude+"");

                intent.putExtra("data",bundle);

                // Returns RESULT_OK with the bundle and closes, so the caller only receives a
                // place after a successful code lookup.
                this.setResult(RESULT_OK,intent);
                this.finish();

                break;
        }
    }

    @OnClick({R.id.back_btn, R.id.get_location})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.get_location: //定位

                // Repeats the location request that initEventAndData makes at start-up.
                this.getLocation(false);

                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Passes each lifecycle step on to the MapView so it resumes, pauses and frees its
        // resources along with the activity.
        this.mMapView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        this.mMapView.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the map view and both search clients created in initEventAndData.
        this.mMapView.onDestroy();
        this.mGeoCoder.destroy();
        this.mPoiSearch.destroy();
    }

    @Override
    protected int getLayout()
    {
        return R.layout.activity_map_site_address;
    }

    @Override
    protected boolean isRegisterEventBus()
    {
        // Returns true; receiveEvent handles the location and 2580 events this screen depends on.
        return true;
    }
}
