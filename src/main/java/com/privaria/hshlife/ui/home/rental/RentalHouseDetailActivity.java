/*
 * Loads one house listing by the houseId passed in the intent extras and fills a detail screen
 * with its text fields, equipment labels, a picture banner and a Baidu map centred on the house.
 * initEventAndData reads the id, sets up the top bar, prepares the map controller in initView and
 * then sends a signed detail request. Every visible field is written from the onSuccess callback.
 * That callback passes the coordinates to initMyLocation and the picture URLs to initBanner, and
 * picks the owner card or the agent card by comparing the stored user with the listing's member.
 * The map view follows the activity through onPause, onResume and onDestroy.
 */
package com.privaria.hshlife.ui.home.rental;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.RentalDetail;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.utils.BannerImageLoader;
import com.privaria.hshlife.utils.DateUtils;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sdwfqin.imageloader.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class RentalHouseDetailActivity extends CtrlActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.house_title)
    TextView houseTitle;
    @BindView(R.id.release_time)
    TextView releaseTime;
    @BindView(R.id.viewed)
    TextView viewed;
    @BindView(R.id.rental_type)
    TextView rentalType;
    @BindView(R.id.hall_room)
    TextView hallRoom;
    @BindView(R.id.rising_sun)
    TextView risingSun;
    @BindView(R.id.rental_way)
    EditText rentalWay;
    @BindView(R.id.house_money)
    TextView houseMoney;
    @BindView(R.id.label_flexbox)
    WarpLinearLayout labelFlexbox;
    @BindView(R.id.bmapView)
    MapView bMapView;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.zone)
    TextView zone;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.user_img)
    QMUIRadiusImageView userImg;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.add_img_lay)
    PercentRelativeLayout addImgLay;
    @BindView(R.id.user_lay)
    PercentRelativeLayout user_lay;
    @BindView(R.id.rental_info_lay)
    PercentLinearLayout rentalInfoLay;
    @BindView(R.id.hall_room_lay)
    PercentLinearLayout hallRoomLay;
    @BindView(R.id.floor_lay)
    PercentLinearLayout floorLay;
    @BindView(R.id.risingsun_lay)
    PercentLinearLayout risingsunLay;
    @BindView(R.id.entrust_lay)
    PercentRelativeLayout entrustLay;
    @BindView(R.id.entrust_title)
    TextView entrustTitle;
    @BindView(R.id.entrust_img)
    QMUIRadiusImageView entrustImg;
    @BindView(R.id.entrust_name)
    TextView entrustName;
    @BindView(R.id.entrust_phone)
    TextView entrustPhone;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.floor_tv)
    TextView floorTv;
    @BindView(R.id.adress_tv)
    TextView adressTv;
    @BindView(R.id.zone_tv)
    TextView zoneTv;

    /**
     * Holds the map controller taken from bMapView in initView; initMyLocation and onDestroy both
     * use it, so initView must run before either of them.
     */
    private BaiduMap mBaiduMap = null;
    public LocationClient locationClient = null;
    BitmapDescriptor mCurrentMarker = null;
    boolean isFirstLoc = true;

    private RentalDetail rentalDetail;

    /**
     * Stays null when the intent carries no extras, and is then sent as a null houseId.
     */
    private String houseId;

    @Override
    protected int getLayout() {
        return R.layout.rental_house_detail;
    }

    @Override
    protected void initEventAndData() {
        //接收房源id
        Bundle bundle = getIntent().getExtras();
        // Without this check, getString would be called on a null bundle when the activity is
        // started with no extras.
        if (bundle != null) {
            houseId = bundle.getString("houseId");
        }
        //返回上一层
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.rental_detail));

        // initView must come first because the response callback reaches mBaiduMap through
        // initMyLocation.
        initView();
        initData();
    }

    //地图控件初始化
    private void initView() {
        //初始化百度地图
        SDKInitializer.initialize(getApplicationContext());
        // The controller is read once from the bound MapView and reused for every later map
        // update.
        mBaiduMap = bMapView.getMap();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.house.queryHouseDetail");
        map.putAll(Constants.getAllSystemParam());
        map.put("houseId", houseId);
        // Signing comes after houseId and the system parameters so that all of them are covered by
        // the signature.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse
                .getInstence()
                .getRentalHouseInfo(map, new RetrofitObserverA<ResponseHead<RentalDetail>>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    protected void onSuccess(ResponseHead<RentalDetail> response) {
                        RentalDetail.HouseInfoBean houseInfo = response.getData().getHouseInfo();
                        List<RentalDetail.EquipmentListBean> equipmentList = response.getData().getEquipmentList();

                        houseTitle.setText(houseInfo.getTitle());
                        // createTime must be a whole-number string, because Long.valueOf throws on
                        // anything else before DateUtils formats it.
                        releaseTime.setText("发布于" + DateUtils.TimeAndDate(Long.valueOf(houseInfo.getCreateTime())));
                        viewed.setText("浏览" + houseInfo.getReadNum() + "次");
                        rentalType.setText(houseInfo.getPayType());
                        hallRoom.setText(houseInfo.getRoom());
                        risingSun.setText(houseInfo.getArea() + "平米");
                        // Sell type "1" is a rental priced per month; any other value, null
                        // included, is treated as a sale priced in ten-thousands of yuan. For
                        // example, price 3000 with type "1" shows "3000元/月", and price 120 with
                        // type "2" shows "120万元".
                        if ("1".equals(houseInfo.getSellType())) {
                            rentalWay.setText("出租");
                            houseMoney.setText(houseInfo.getPrice() + "元/月");
                        }else {
                            rentalWay.setText("出售");
                            houseMoney.setText(houseInfo.getPrice() + "万元");
                        }
                        floor.setText(houseInfo.getFloor());
                        zone.setText(houseInfo.getCommunityName());
                        adress.setText(houseInfo.getAddress());

                        // Latitude and longitude arrive as strings and are parsed only inside
                        // initMyLocation.
                        initMyLocation(houseInfo.getLatitude(), houseInfo.getLongitude());

                        // Old labels are removed first so that a repeated response does not add
                        // duplicates to the ones already shown.
                        if (labelFlexbox.getChildCount() > 0) {
                            labelFlexbox.removeAllViews();
                        }

                        // One common_label_item is inflated per equipment entry, in response
                        // order; an empty list leaves the label area empty.
                        for (int i = 0; i < equipmentList.size(); i++) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.common_label_item, null);
                            TextView tv = view.findViewById(R.id.label);
                            tv.setText(equipmentList.get(i).getEquipmentName());

                            labelFlexbox.addView(view);
                        }

                        // Collects up to five picture URLs in slot order and skips null or empty
                        // ones. For example, if only slots 1 and 3 are filled, the banner gets two
                        // images.
                        List<String> list = new ArrayList<>();
                        if (houseInfo.getPictureUrl1() != null && !"".equals(houseInfo.getPictureUrl1())) {
                            list.add(houseInfo.getPictureUrl1());
                        }
                        if (houseInfo.getPictureUrl2() != null && !"".equals(houseInfo.getPictureUrl2())) {
                            list.add(houseInfo.getPictureUrl2());
                        }
                        if (houseInfo.getPictureUrl3() != null && !"".equals(houseInfo.getPictureUrl3())) {
                            list.add(houseInfo.getPictureUrl3());
                        }
                        if (houseInfo.getPictureUrl4() != null && !"".equals(houseInfo.getPictureUrl4())) {
                            list.add(houseInfo.getPictureUrl4());
                        }
                        if (houseInfo.getPictureUrl5() != null && !"".equals(houseInfo.getPictureUrl5())) {
                            list.add(houseInfo.getPictureUrl5());
                        }
                        // The banner is set up anew from the collected list on every successful
                        // response.
                        initBanner(list);

                        //判断是否是业主
                        if (LitePal.findFirst(User.class).getUid().equals(houseInfo.getMemberId())) {
                            // When the stored user owns the listing, the owner card is always
                            // filled. The avatar path is appended to a fixed server prefix, unlike
                            // the agent image URL, which is used as given.
                            ImageLoader.init(userImg).load("http://203.0.113.10:6677" + houseInfo.getAvatar(), R.drawable.ic_1_1);
                            user_name.setText(houseInfo.getMemberName());
                            user_phone.setText(houseInfo.getMemberMobile());
                            //是否有经纪人
                            if (houseInfo.getHavaAgent() != null && "1".equals(houseInfo.getHavaAgent())) {
                                // The agent card is filled only when havaAgent is exactly "1";
                                // otherwise it is hidden.
                                ImageLoader.init(entrustImg).load(houseInfo.getImgUrl(), R.drawable.ic_1_1);
                                entrustName.setText(houseInfo.getClientName());
                                entrustPhone.setText(houseInfo.getClientMobile());
                            } else {
                                entrustLay.setVisibility(View.GONE);
                            }
                        } else {//不是业主
                            //是否有经纪人
                            if (houseInfo.getHavaAgent() != null && "1".equals(houseInfo.getHavaAgent())) {
                                // A viewer who is not the owner sees exactly one card: the agent
                                // card when havaAgent is "1", and the owner card otherwise.
                                user_lay.setVisibility(View.GONE);
                                ImageLoader.init(entrustImg).load(houseInfo.getImgUrl(), R.drawable.ic_1_1);
                                entrustName.setText(houseInfo.getClientName());
                                entrustPhone.setText(houseInfo.getClientMobile());
                            } else {
                                entrustLay.setVisibility(View.GONE);
                                ImageLoader.init(userImg).load("http://203.0.113.10:6677" + houseInfo.getAvatar(), R.drawable.ic_1_1);
                                user_name.setText(houseInfo.getMemberName());
                                user_phone.setText(houseInfo.getMemberMobile());
                            }
                        }
                    }
                });
    }

    /**
     * Shows the given URLs in order through BannerImageLoader, auto-advancing every 3000 ms with a
     * centred circle indicator. All settings are applied before start is called.
     */
    private void initBanner(List<String> images) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //点击事件
        banner.setOnBannerListener(position -> {

        });
    }

    //地图控件配置
    private void initMyLocation(String latitude, String longitude) {
        // The house position is shown as the map's location marker with fixed accuracy 100 and
        // direction 90. Both strings must parse as decimals, because Double.parseDouble throws on
        // null or non-numeric text.
        mBaiduMap.setMyLocationEnabled(true);
        //定位数据
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(100) //定位精度（范围）
                .direction(90)
                .latitude(Double.parseDouble(latitude))
                .longitude(Double.parseDouble(longitude))
                .build();
        // The camera zoom is two steps below the map's maximum; if the maximum were 21, the map
        // would animate to level 19.
        float zoom = mBaiduMap.getMaxZoomLevel();
        //设置定位数据
        mBaiduMap.setMyLocationData(data);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        //移动到某经纬度
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // The same parsed coordinates centre the camera, so the marker and the view line up.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, zoom - 2);
        mBaiduMap.animateMapStatus(mapStatusUpdate); // 地图移动到设定的经纬度
    }

    @Override
    protected void onPause() {
        // The MapView receives pause and resume along with the activity, as the Baidu map SDK
        // expects its view to follow the activity lifecycle.
        bMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        bMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The location layer is turned off through the controller before its view is destroyed,
        // and the reference is then dropped.
        bMapView.onDestroy();
        bMapView = null;
        super.onDestroy();
    }
}
