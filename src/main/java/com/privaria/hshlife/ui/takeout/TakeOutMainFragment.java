/*
 * Builds the take-out home screen from one home request: it resolves a location (the stored
 * location row, or fixed defaults), sends it with the user id, and fills a banner, a paged
 * category menu with a dot indicator, a two-column ad grid and a grouped shop list from the same
 * response. The load runs at start, on pull-to-refresh, after the location picker returns, and on
 * sticky event 209. The four location fields are the state every load reads, and initData also
 * shortens adcode and copies the location into AppHolder. The favourite toggle sends a separate
 * request and updates only the tapped row.
 */
package com.privaria.hshlife.ui.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.db.LocationData;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.category.HomeCategoryActivity;
import com.privaria.hshlife.ui.takeout.home.HomeMenuFragment;
import com.privaria.hshlife.ui.takeout.home.TakeOutMainAdAdapter;
import com.privaria.hshlife.ui.takeout.home.TakeOutMainListAdapter;
import com.privaria.hshlife.ui.takeout.moreshop.MoreShopActivity;
import com.privaria.hshlife.ui.takeout.nearby.NearbyShopActivity;
import com.privaria.hshlife.ui.takeout.search.TakeOutSearchActivity;
import com.privaria.hshlife.ui.takeout.selectaddress.GetTakeOutForPositionActivity;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.privaria.hshlife.utils.BannerImageLoader;
import com.privaria.hshlife.widget.adapter.TabPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;
import com.sdwfqin.widget.WrapContentHeightViewPager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class TakeOutMainFragment extends CtrlFragment {
    @BindView(R.id.locationText)
    TextView mLocationText;
    @BindView(R.id.searchImg)
    ImageView mSearchImg;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.smr)
    SmartRefreshLayout mSmr;
    @BindView(R.id.pager)
    WrapContentHeightViewPager mMenuViewPager;
    @BindView(R.id.ll_guide_point_group)
    LinearLayout mLlGuidePointGroup;
    @BindView(R.id.select_point)
    View mSelectPoint;
    @BindView(R.id.menu_indicator)
    RelativeLayout mMenuIndicator;
    @BindView(R.id.center_ad)
    RecyclerView mCenterAd;
    @BindView(R.id.list)
    RecyclerView mList;

    /**
     * Current location as strings, sent with every home request; they are set at start and
     * replaced by the location picker's result.
     */
    private String longitude;
    private String latitude;
    private String name;
    private String adcode;

    private TakeOutMainAdAdapter mAdAdapter;
    private TakeOutMainListAdapter mListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_take_out_main;
    }


    @Override
    protected void initEventAndData() {
        // Makes the banner height half the screen width, e.g. 540 px on a 1080 px wide screen.
        mBanner.getLayoutParams().height = ScreenUtils.getScreenWidth() / 2;
        try {
            // If no location row is stored, findFirst's null makes the getters throw, and the
            // catch falls back to fixed coordinates, area name and adcode, so a load always has
            // values.
            LocationData locationData = LitePal.findFirst(LocationData.class);
            longitude = locationData.getLongitude() + "";
            latitude = locationData.getLatitude() + "";
            name = locationData.getArea() + locationData.getStreet();
            adcode = locationData.getADCode();
        } catch (Exception e) {
            longitude = "116.0241536";
            latitude = "39.1205600";
            name = "白沟公园";
            adcode = "130600";
        }
        mLocationText.setText(name);
        initAdList();
        initMainList();
        // Adapters are created before the first load so the response can hand its lists straight
        // to them.
        initData();
        // Only pull-to-refresh is used; each refresh repeats the full home load.
        mSmr.setEnableLoadMore(false);
        mSmr.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            initData();

        });
    }

    private void initAdList() {
        // Ads show as a two-column grid; nested scrolling is off so the list scrolls with the
        // outer refresh container.
        mCenterAd.setLayoutManager(new GridLayoutManager(mContext,2));
        mCenterAd.setNestedScrollingEnabled(false);
        mAdAdapter = new TakeOutMainAdAdapter(null);
        mCenterAd.setAdapter(mAdAdapter);
        // Tapping an ad opens the category screen with that ad's belong value, title and id.
        mAdAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeTakeOutBean.ActivityListBean bean = mAdAdapter.getItem(position);
            Intent intent = new Intent(mContext, HomeCategoryActivity.class);
            intent.putExtra("belong", bean.getBelong());
            intent.putExtra("categoryName", bean.getTitle());
            intent.putExtra("categoryId", bean.getId());
            startActivity(intent);
        });
    }

    private void initMainList() {
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        mList.setNestedScrollingEnabled(false);
        mListAdapter = new TakeOutMainListAdapter(null);
        mList.setAdapter(mListAdapter);
        // Only the "more" child view is handled: item type 0 opens the shop list for that group
        // with its title and group id, type 2 opens the nearby-shop screen, and other types do
        // nothing.
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeTakeOutBean.ActivityGroupListBean bean = mListAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.more:
                    if (bean.getItemType() == 0) {
                        Intent intent = new Intent(mContext, MoreShopActivity.class);
                            intent.putExtra("title", bean.getTitle());
                        intent.putExtra("groupId",bean.getGroupId());
                        startActivity(intent);
                    } else if (bean.getItemType() == 2) {
                        startActivity(new Intent(mContext, NearbyShopActivity.class));
                    }
                    break;
            }
        });
        mListAdapter.setTakeOutMainListClickListener(new TakeOutMainListAdapter.TakeOutMainListClickListener() {
            @Override
            public void collection(BaseQuickAdapter adapter, int position, HomeTakeOutBean.ActivityGroupListBean.ItemListBean itemListBean) {
                // Favourite toggle sends type "0" with the shop id and the shop's isMhigh value as
                // cateType, leaving name and item id empty so only cafeteriaId is added.
                getCollection("0", "", itemListBean.getShopId(),"",itemListBean.getIsMhigh(), adapter,position);
            }

            @Override
            public void clickShop(HomeTakeOutBean.ActivityGroupListBean.ItemListBean itemListBean) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("title",itemListBean.getShopTitle());
                intent.putExtra("cafeteriaId",itemListBean.getShopId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // On sticky event 209 the home data is reloaded and the sticky event removed, so it is not
        // delivered again when the fragment next registers.
        if (event.getCode() == 209) {
            initData();
            EventBusUtil.removeStickyEvent(event);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void lazyLoadShow(boolean isVisibleToUser) {

    }

    @OnClick({R.id.nearbyLinear, R.id.locationLinear, R.id.searchImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nearbyLinear:
                startActivity(new Intent(mContext, NearbyShopActivity.class));
                break;
            case R.id.locationLinear:
                Intent intent = new Intent(mContext, GetTakeOutForPositionActivity.class);
                // Request code 101 is what onActivityResult matches to take the picked location.
                startActivityForResult(intent, 101);
                break;
            case R.id.searchImg:
                startActivity(new Intent(mContext,TakeOutSearchActivity.class));
                break;
        }
    }

    private void initData() {
        // A six-character adcode keeps its first four characters and ends in "00", e.g. "130681"
        // becomes "130600"; codes of other lengths are sent unchanged as cityId.
        if(adcode.length()==6){
            adcode = adcode.substring(0,4)+"00";
        }
        // Publishes the location so other screens read the same coordinates and code.
        AppHolder.getInstance().setTakeOutLocation(longitude,latitude,adcode);
        // A pull-to-refresh already shows the refresh header, so the progress dialog is shown only
        // for the other loads.
        if (!mSmr.isRefreshing()) {
            mActivity.showProgress();
        }
        Map<String, String> params = new HashMap<>();
        params.put("overType", "1");
        params.put("version", AppUtils.getAppVersionName());
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // Expects a stored User row; its uid is sent as userId.
        params.put("userId",LitePal.findFirst(User.class).getUid());
        params.put("cityId", adcode);
        addSubscribe(
                RetrofitFactoryV1.getInstence().mApiService
                        .HomeCategoryRequest(RetrofitFactoryV1.produceParams(params))
                        .compose(RxUtil.rxObservableSchedulerHelper())
                        .subscribe(homeTakeOutBean -> {
                            // The views are filled only when the result is "200"; on any other
                            // result or an error the old content stays, but the progress dialog
                            // and refresh header are still closed.
                            if (homeTakeOutBean.getResult().equals("200")) {
                                initBanner(homeTakeOutBean);
                                initMenuList(homeTakeOutBean.getHomeCategoryList());
                                mListAdapter.setNewData(homeTakeOutBean.getActivityGroupList());
                                mAdAdapter.setNewData(homeTakeOutBean.getActivityList());
                            }
                            mActivity.hideProgress();
                            mSmr.finishRefresh();
                        }, throwable -> {
                            mActivity.hideProgress();
                            mSmr.finishRefresh();
                            LogUtils.e(throwable);
                        })
        );
    }

    private void initBanner(HomeTakeOutBean homeTakeOutBean) {
        // The banner is set up only when bannerSiteMark is "0"; an empty ad list hides the banner
        // instead.
        if (homeTakeOutBean.getBannerSiteMark().equals("0")) {
            List<HomeTakeOutBean.HomeAdInfoListBean> homeAdInfoList = homeTakeOutBean.getHomeAdInfoList();
            if (homeAdInfoList.size() == 0) {
                mBanner.setVisibility(View.GONE);
            } else {
                // Each image URL is the fixed server prefix followed by the ad's relative app
                // image path.
                List<Object> images = new ArrayList<>();
                for (int i = 0; i < homeAdInfoList.size(); i++) {
                    images.add("http://203.0.113.10:6677" + homeAdInfoList.get(i).getAppImgpath());
                    mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//指标器的样式
                    mBanner.setImageLoader(new BannerImageLoader());//图片加载器
                    mBanner.setImages(images);//图片数据
                    mBanner.setBannerAnimation(Transformer.Default);//切换时的动画效果
                    mBanner.isAutoPlay(true);//自动轮播
                    mBanner.setDelayTime(3000);//指定轮播时间
                    mBanner.setIndicatorGravity(BannerConfig.CENTER);//指标器居中
                    mBanner.start();
                    //轮播图点击事件
                    mBanner.setOnBannerListener(index -> {
                        if (!homeAdInfoList.get(index).getWapUrl().isEmpty()) {
                        }
                    });

                }
            }
        }
    }

    /**
     * Distance in pixels between two neighbouring indicator dots, measured once on the first
     * scroll and reused afterwards.
     */
    private int pWidth;

    private void initMenuList(List<HomeTakeOutBean.HomeCategoryListBean> homeCategoryListBeans) {
        // Splits the categories into pages of eight, one HomeMenuFragment per page; e.g. 19
        // categories give pages of 8, 8 and 3.
        LogUtils.e(homeCategoryListBeans.subList(0, Math.min(8, homeCategoryListBeans.size())));
        List<HomeMenuFragment> fragments = new ArrayList<>();
        for (int i = 0; i < homeCategoryListBeans.size(); i += 8) {
            ArrayList<HomeTakeOutBean.HomeCategoryListBean> page = new ArrayList<>();
            try {
                // For the last short page subList(16, 24) throws on a 19-item list, and the catch
                // takes subList(16, 19) instead.
                page.addAll(homeCategoryListBeans.subList(i, i + 8));
            } catch (Exception e) {
                page.addAll(homeCategoryListBeans.subList(i, homeCategoryListBeans.size()));
            }
            HomeMenuFragment fragment = HomeMenuFragment.newInstance(page);
            fragments.add(fragment);
        }

        // With one page or none the dot indicator is hidden; otherwise one dot is added per page.
        if (fragments.size() <= 1) {
            mMenuIndicator.setVisibility(View.GONE);
        } else {
            mMenuIndicator.setVisibility(View.VISIBLE);
            // 移除之前未移除的所有点
            mLlGuidePointGroup.removeAllViews();

            for (int i = 0; i < fragments.size(); i++) {//有几页添加几个点
                View point = new View(mContext);
                point.setBackgroundResource(R.drawable.point_normal);
                // Each dot is 6 dp square, and every dot after the first has a 6 dp left margin,
                // so dots start 12 dp apart.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6),
                        ConvertUtils.dp2px(6));

                if (i != 0) {
                    params.leftMargin = ConvertUtils.dp2px(6);
                }
                point.setLayoutParams(params);
                mLlGuidePointGroup.addView(point);
            }

        }
        // A new adapter and a new page listener are attached on every reload; the earlier
        // listener is removed first.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        // Child fragment manager is used because the page fragments belong to this fragment.
        mMenuViewPager.setAdapter(adapter);
        mMenuViewPager.clearOnPageChangeListeners();
        mMenuViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Dots exist only with more than one page, so the position is computed only then.
                if (fragments.size() > 1) {
                    if (pWidth == 0) {
                        // With 6 dp dots and 6 dp margins this is the width of 12 dp in pixels,
                        // taken from the laid-out dots.
                        pWidth = mLlGuidePointGroup.getChildAt(1).getLeft() -
                                mLlGuidePointGroup.getChildAt(0).getLeft();
                    }
                    // The selected dot's left margin follows the scroll, e.g. page 1 half-way to
                    // page 2 gives 1.5 × pWidth.
                    int moveDistanceX = (int) (pWidth * (position + positionOffset));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSelectPoint
                            .getLayoutParams();
                    layoutParams.leftMargin = moveDistanceX;
                    mSelectPoint.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the location picker (request 101) is handled; the picker's
        // "data" bundle supplies the new location, which is shown and reloaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                Bundle bundle = data.getBundleExtra("data");
                longitude = bundle.getString("longitude");
                latitude = bundle.getString("latitude");
                name = bundle.getString("name");
                adcode = bundle.getString("adcode");
                mLocationText.setText(name);
                initData();
            }
        }
    }
    /**
     * Sends a favourite toggle for one item; cafeteriaId and itemId are added only when non-empty,
     * and position indexes the adapter that reported the click.
     */
    private void getCollection(String type, String name, String cafeteriaId,String itemId,String cateType, BaseQuickAdapter adapter, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("userId",LitePal.findFirst(User.class).getUid());
        params.put("type", type);
        params.put("name", name);
        if (!TextUtils.isEmpty(cafeteriaId)) {
            params.put("cafeteriaId", cafeteriaId);
        }
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId",itemId);
        }
        params.put("cateType", cateType);
        mActivity.showProgress();
        addSubscribe(
                RetrofitFactoryV1.getInstence().mApiService
                        .goodLifeCollection(RetrofitFactoryV1.produceParams(params))
                        .compose(RxUtil.rxObservableSchedulerHelper())
                        .subscribe(collectionBean -> {
                            // Result "1700" marks the item favourited ("1") and "1703" marks it
                            // not ("0"); any other result leaves the flag, but the row is redrawn
                            // either way.
                            if (collectionBean.getResult().equals("1700")) {
                                    ((HomeTakeOutBean.ActivityGroupListBean.ItemListBean)adapter.getData().get(position)).setIsCollected("1");
                            } else if (collectionBean.getResult().equals("1703")) {
                                ((HomeTakeOutBean.ActivityGroupListBean.ItemListBean)adapter.getData().get(position)).setIsCollected("0");
                            }
                            adapter.notifyItemChanged(position);
                            mActivity.hideProgress();
                        }, throwable -> {
                            LogUtils.i(throwable.getMessage());
                            mActivity.hideProgress();

                        })
        );
    }
}
