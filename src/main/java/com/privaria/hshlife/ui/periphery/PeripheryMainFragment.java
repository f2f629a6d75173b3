/*
 * Loads the nearby-services page from the server and fills a banner, a paged grid of category
 * entries and three goods tabs. initEventAndData builds the tab pager and wires the radio group.
 * With type 2 in the arguments it also adds a back button and calls loadData at once; otherwise
 * data waits for an event with code 1, which stores a community id and sets load for lazyLoadShow
 * to consume. loadData fills the header and banner and hands the list to the current tab, while
 * each radio choice switches the tab and refetches only that list with a sort type, both requests
 * sharing communityId.
 */
package com.privaria.hshlife.ui.periphery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.db.LocationData;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverF;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.periphery.adapter.CagegoryViewPagerAdapter;
import com.privaria.hshlife.ui.periphery.adapter.PeripheryMainHeaderAdapter;
import com.privaria.hshlife.ui.periphery.fragment.PeripheryGoodsFragment;
import com.privaria.hshlife.utils.BannerImageLoader;
import com.privaria.hshlife.utils.ScreenUtil;
import com.privaria.hshlife.widget.IndicatorView;
import com.privaria.hshlife.widget.adapter.TabPagerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.widget.WrapContentHeightViewPager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class PeripheryMainFragment extends CtrlFragment {
    /**
     * Categories per entrance page; with the 4-column grid in initHeader, 8 items fill two rows.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 8;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.contentViewPager)
    WrapContentHeightViewPager mContentViewPager;
    @BindView(R.id.rb_a)
    RadioButton mRbA;
    @BindView(R.id.rb_b)
    RadioButton mRbB;
    @BindView(R.id.rb_c)
    RadioButton mRbC;
    @BindView(R.id.select_rg)
    RadioGroup mSelectRg;
    @BindView(R.id.main_home_entrance_vp)
    ViewPager mainHomeEntranceVp;
    @BindView(R.id.main_home_entrance_indicator)
    IndicatorView mainHomeEntranceIndicator;
    @BindView(R.id.home_entrance)
    LinearLayout homeEntrance;


    /**
     * Taken from the arguments for type 2 or from a code-1 event, and sent with both requests.
     */
    private String communityId;
    /**
     * Set by receiveEvent and cleared by lazyLoadShow after it calls loadData, so one event
     * triggers one reload.
     */
    private boolean load;
    /**
     * Created in initPagers; both success callbacks cast its current item to
     * PeripheryGoodsFragment, so initPagers must have run before a response is handled.
     */
    private TabPagerAdapter tabPagerAdapter;

    private List<PeripheryModel.BannerListBean> bannerList;

    /**
     * Only type 2 makes initEventAndData add the back button and load right away.
     */
    public static PeripheryMainFragment newInstance(int type, String comId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("communityId", comId);
        PeripheryMainFragment fragment = new PeripheryMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_periphery_main;
    }

    @Override
    protected void initEventAndData() {
        // A missing type reads as -1 and skips the immediate load.
        if (getArguments().getInt("type", -1) == 2) {

            mTopbar.addLeftBackImageButton().setOnClickListener((v) -> mActivity.finish());
            communityId = getArguments().getString("communityId");
            loadData();
        }
        mTopbar.setTitle("周边服务");
        initPagers();
        // Each button maps to page 0, 1 or 2 and the same sortType. The page is set before the
        // request because the callback reads getCurrentItem when the reply arrives, which sends
        // the list to the newly chosen tab.
        mSelectRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_a:
                    mContentViewPager.setCurrentItem(0);
                    reLoadProList(0);
                    break;
                case R.id.rb_b:
                    mContentViewPager.setCurrentItem(1);
                    reLoadProList(1);
                    break;
                case R.id.rb_c:
                    mContentViewPager.setCurrentItem(2);
                    reLoadProList(2);
                    break;
            }
        });

    }

    @Override
    protected void receiveEvent(Event event) {
        // Only code 1 is handled; it stores the id and defers the request to lazyLoadShow.
        if (1 == event.getCode()) {
            communityId = event.getData().toString();
            load = true;
        }
    }


    @Override
    protected void lazyLoadShow(boolean isVisiable) {
        // The visibility flag is ignored; load alone decides whether to fetch.
        if (load) {
            //动态添加数据
            loadData();
            load = false;
        }
    }


    private void initHeader(List<PeripheryModel.ProductCategoryListBean> productCategoryList) {
        // The pager is half the screen width tall and its container 70 pixels taller, e.g. 1080
        // wide gives 540 and 610.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 2f));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 2f + 70));
        homeEntrance.setLayoutParams(layoutParams2);
        mainHomeEntranceVp.setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Rounds up so a partial page still gets a grid: 17 categories give ceil(2.125) = 3 pages,
        // and an empty list gives 0 pages.
        int totalPage = (int) Math.ceil(productCategoryList.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);//分类页数
        List<View> pageList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            RecyclerView homeEntrancePage = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp, mainHomeEntranceVp, false);
            homeEntrancePage.setLayoutParams(layoutParams);
            homeEntrancePage.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Every page adapter gets the whole list plus its page index and page size.
            PeripheryMainHeaderAdapter myAdapter = new PeripheryMainHeaderAdapter(productCategoryList, i, HOME_ENTRANCE_PAGE_SIZE);
            homeEntrancePage.setAdapter(myAdapter);
            pageList.add(homeEntrancePage);
        }
        CagegoryViewPagerAdapter myVpAdapter = new CagegoryViewPagerAdapter(pageList);
        mainHomeEntranceVp.setAdapter(myVpAdapter);
        // The indicator shows one dot per page and starts at the pager's current item.
        mainHomeEntranceIndicator.setIndicatorCount(mainHomeEntranceVp.getAdapter().getCount());
        mainHomeEntranceIndicator.setCurrentIndicator(mainHomeEntranceVp.getCurrentItem());
        // The listener of an earlier load is removed first, so each reload keeps just one.
        mainHomeEntranceVp.clearOnPageChangeListeners();
        mainHomeEntranceVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mainHomeEntranceIndicator.setCurrentIndicator(position);
            }
        });

    }


    private void loadData() {
        super.showProgress();
        Map<String, Object> params = new HashMap<>();
        // The request method name travels in the same map as the other parameters.
        params.put(Constants.METHOD, "pm.ppt.init.aroundService");
        params.putAll(Constants.getAllSystemParam());
        params.put("communityId", communityId);
        params.put("longitude", "116.0241536");
        params.put("latitude", "39.1205600");
        // The signature is computed last so that it covers every other entry; anything put after
        // this line would be outside it.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getCategoryinfo(params, new RetrofitObserverF<ResponseHead<PeripheryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PeripheryModel> result) {
                // serviceCharge is read by turning the response data back into JSON and taking
                // that field, and is kept in a static shared through Constants.
                Constants.PERIPHER_SERIVCE_PRICE = new JsonParser().parse(new Gson().toJson(result.getData())).getAsJsonObject().get("serviceCharge").getAsDouble();
                List<PeripheryModel.ProductCategoryListBean> productCategoryList = result.getData().getProductCategoryList();
                bannerList = result.getData().getBannerList();
                List<PeripheryModel.CateCafeteriaListBean> cateCafeteriaList = result.getData().getCateCafeteriaList();

                List images = new ArrayList();
                // When bannerList is null or empty, images stays empty and the banner is still
                // started with no pictures.
                if (bannerList != null && bannerList.size() > 0) {
                    for (int i = 0; i < bannerList.size(); i++) {
                        images.add(bannerList.get(i).getImgUrl());
                    }
                }

                // The header is built before the banner, and the cafeteria list goes to whichever
                // tab is current when the reply arrives.
                initHeader(productCategoryList);
                initBanner(images);
                ((PeripheryGoodsFragment) tabPagerAdapter.getItem(mContentViewPager.getCurrentItem())).setData(cateCafeteriaList);
            }
        });


    }


    /**
     * Unlike loadData, this request takes its coordinates from the first stored LocationData row.
     */
    private void reLoadProList(Integer sortType) {
        super.showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.product.listSort");
        params.putAll(Constants.getAllSystemParam());
        params.put("sortType", sortType);
        params.put("communityId", communityId);
        try {

            // If no row is stored, data is null and the getter call throws, so the catch puts the
            // same fixed coordinates that loadData uses.
            LocationData data = LitePal.findFirst(LocationData.class);
            params.put("longitude", data.getLongitude());
            params.put("latitude", data.getLatitude());
        } catch (Exception e) {
            params.put("longitude", "116.0241536");
            params.put("latitude", "39.1205600");
        }
        params.put("currentPage", Constants.CURRENT_PAGE);
        // With 1000 rows per page, a single request returns the whole sorted list for the current
        // page number.
        params.put("rowCountPerPage", 1000);
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getCategoryinfo(params, new RetrofitObserverF<ResponseHead<PeripheryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PeripheryModel> result) {
                List<PeripheryModel.CateCafeteriaListBean> cateCafeteriaList = result.getData().getCateCafeteriaList();
                ((PeripheryGoodsFragment) tabPagerAdapter.getItem(mContentViewPager.getCurrentItem())).setData(cateCafeteriaList);
            }
        });


    }


    //加载轮播图
    private void initBanner(List<String> images) {
        // Reconfigured on every load; start is called after all settings and images are set.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        banner.setOnBannerListener(position -> {
            //点击事件
        });
    }


    private void initPagers() {
        // The goods fragments are created with 1, 2 and 3, while the radio group sends sortType 0,
        // 1 and 2.
        List<Fragment> fragmentList = new ArrayList<>(3);
        fragmentList.add(PeripheryGoodsFragment.newInstance(1));
        fragmentList.add(PeripheryGoodsFragment.newInstance(2));
        fragmentList.add(PeripheryGoodsFragment.newInstance(3));
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList);
        mContentViewPager.setNoScroll(true);
        // A limit of 3 keeps all three tab fragments alive, so getItem and the visible tab stay
        // the same instance that receives setData.
        mContentViewPager.setOffscreenPageLimit(3);
        mContentViewPager.setAdapter(tabPagerAdapter);
    }


}
