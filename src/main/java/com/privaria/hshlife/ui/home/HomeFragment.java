/*
 * Builds the home screen as one RecyclerView whose sections are stacked by a vlayout
 * DelegateAdapter: top bar, five-entry menu grid, notices, three-column ad grid, hint and shop
 * list. initEventAndData creates each section adapter in screen order and hands the list to the
 * delegate. It then calls initData, which signs a request built from the user, the chosen
 * community or the stored location. On success, initData fills the section adapters, broadcasts
 * the community id and saves it as the only Community row. Picking a community or tapping the
 * refresh button, which shows only after a failed load, runs initData again.
 */
package com.privaria.hshlife.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.contract.home.HomeContract;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.db.LocationData;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.CateCafeteriaModel;
import com.privaria.hshlife.entity.CommunityModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverF;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.CommunityListActivity;
import com.privaria.hshlife.ui.community.CommunityNoticeActivity;
import com.privaria.hshlife.ui.home.adapter.HomeAdAdapter;
import com.privaria.hshlife.ui.home.adapter.HomeHintAdapter;
import com.privaria.hshlife.ui.home.adapter.HomeMenuAdapter;
import com.privaria.hshlife.ui.home.adapter.HomeNoticeAdapter;
import com.privaria.hshlife.ui.home.adapter.HomeShopAdapter;
import com.privaria.hshlife.ui.home.adapter.HomeTopBarAdapter;
import com.privaria.hshlife.ui.home.model.HomeMenuModel;
import com.privaria.hshlife.ui.home.paycost.PayCostMainActivity;
import com.privaria.hshlife.ui.home.rental.RentalMainActivity;
import com.privaria.hshlife.ui.home.runerrands.RunErrandsMainActivity;
import com.privaria.hshlife.ui.property.activity.ComplaintMainActivity;
import com.privaria.hshlife.ui.property.activity.RepairAddActivity;
import com.privaria.hshlife.ui.takeout.TakeOutMainActivity;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Fields hold the section adapters that initData refreshes, plus the community state shared by
 * click handlers and reloads.
 */
public class HomeFragment extends CtrlFragment implements HomeContract.View {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Refresh button, hidden after a successful load and shown after a service or network error so
     * the user can retry.
     */
    @BindView(R.id.fab_shuaxin)
    FloatingActionButton fabShuaxin;
    private DelegateAdapter mDelegateAdapter;
    private LinkedList<DelegateAdapter.Adapter> mAdapters;
    private HomeTopBarAdapter homeTopBarAdapter;
    private HomeNoticeAdapter homeNoticeAdapter;
    private HomeAdAdapter homeAdAdapter;
    private HomeShopAdapter homeShopAdapter;
    /**
     * Community picked in CommunityListActivity. It is null until onActivityResult receives one,
     * and once set its id and coordinates replace communityId and the stored location in each
     * request.
     */
    private CommunityModel.CommunityListBean item;
    /**
     * Current community id. It is empty on the first load, then taken from the picked item or the
     * server response, and it is passed to the notice screen.
     */
    private String communityId = "";
    private List<CateCafeteriaModel.CommunityInfoBean> communityInfo;
    private List<CateCafeteriaModel.NoticeListBean> noticeList;
    private List<CateCafeteriaModel.CenterBannerListBean> centerBannerList;
    private List<CateCafeteriaModel.CateCafeteriaListBean> cafeteriaListBeanList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {

        VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        mRecycler.setLayoutManager(manager);
        // Passing false keeps each section adapter's view types separate from the other sections.
        mDelegateAdapter = new DelegateAdapter(manager, false);
        mRecycler.setAdapter(mDelegateAdapter);
        mAdapters = new LinkedList<>();
        // Each init method appends its adapter to mAdapters, so the order of these calls is the
        // top-to-bottom order of the sections.
        initBanner();
        initMenu();
        initNotice();
        initAd();
        initHint();
        initShop();
        // The adapter list is registered once. Later loads only swap the data inside the kept
        // adapters.
        mDelegateAdapter.setAdapters(mAdapters);

        // This must run after the adapters exist, because its success callback writes into them.
        initData();

    }


    /**
     * @method 加载小区信息
     */
    private void initData() {

        showProgress();

        // New lists are made on every load. communityInfo then holds only the freshly returned
        // entry, and the other three fields are replaced by the server's lists.
        communityInfo = new ArrayList<>();
        noticeList = new ArrayList<>();
        centerBannerList = new ArrayList<>();
        cafeteriaListBeanList = new ArrayList<>();

        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.init.communityInit");
        map.putAll(Constants.getAllSystemParam());
        // memberId is sent only when a User row is stored.
        if (LitePal.findFirst(User.class) != null) {
            map.put("memberId", LitePal.findFirst(User.class).getUid());
        }
        // A picked community sends its own id and coordinates. Otherwise the current communityId,
        // empty on the first load, goes with the stored location.
        if (item != null) {
            map.put("communityId", item.getId());
            map.put("longitude", item.getLongitude());
            map.put("latitude", item.getLatitude());
        } else {
            map.put("communityId", communityId);
            // With no LocationData row, findFirst returns null and the getter throws, so the catch
            // falls back to fixed coordinates.
            try {
                LocationData locationData = LitePal.findFirst(LocationData.class);
                map.put("longitude", locationData.getLongitude());
                map.put("latitude", locationData.getLatitude());
            } catch (Exception e) {
                map.put("longitude", "116.0241536");
                map.put("latitude", "39.1205600");
            }
        }
        // The signature covers every entry added so far, so it must be computed last, and nothing
        // may be put into the map after it.
        String sign = SecretUtils.sign(map, Constants.SECRET_VALUE);
        map.put("sign", sign);

        ApiServerResponse.getInstence().getCateCafeteriaList(map, new RetrofitObserverF<ResponseHead<CateCafeteriaModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<CateCafeteriaModel> bean) {

                fabShuaxin.setVisibility(View.GONE);

                // Stored in the shared static Constants so other screens can read the service
                // phone.
                Constants.SERIVCE_PHONE = bean.getData().getServicePhone();

                CateCafeteriaModel.CommunityInfoBean communityInfoBean = bean.getData().getCommunityInfo();
                // communityInfo was re-created empty in initData, so it holds exactly this one
                // entry, and the top bar reads the banner list attached to it.
                communityInfo.add(communityInfoBean);
                // A picked community keeps its own name and id. Otherwise the id resolved by the
                // server becomes current, so the next load sends it.
                if (item != null) {
                    communityInfoBean.setNewCommunityName(item.getCommunityName());
                    communityId = item.getId();
                } else {
                    communityId = bean.getData().getCommunityInfo().getId();
                }
                communityInfo.get(0).setBannerListBeanList(bean.getData().getBannerList());

                noticeList = bean.getData().getNoticeList();

                centerBannerList = bean.getData().getCenterBannerList();

                cafeteriaListBeanList = bean.getData().getCateCafeteriaList();

                homeTopBarAdapter.setNewData(communityInfo);

                homeNoticeAdapter.setNewData(noticeList);

                homeAdAdapter.setNewData(centerBannerList);

                homeShopAdapter.setNewData(cafeteriaListBeanList);

                // Event code 1 carries the new community id to EventBus subscribers.
                EventBusUtil.sendEvent(new Event<>(1, communityId));

                // All old Community rows are deleted before saving, so only the current id is
                // kept.
                LitePal.deleteAll(Community.class);
                Community community = new Community();
                community.setCommunityId(communityId);
                community.save();

            }

            @Override
            protected void onServiceError(ResponseHead<CateCafeteriaModel> error) {
                fabShuaxin.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onNetError(Throwable throwable) {
                fabShuaxin.setVisibility(View.VISIBLE);
            }
        });


    }


    /**
     * 顶部
     */
    private void initBanner() {
        // The top bar starts with no data until initData gives it the single community entry.
        homeTopBarAdapter = new HomeTopBarAdapter(new LinearLayoutHelper(), R.layout.item_home_topbar, null);
        homeTopBarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.area:
                    // Request code 101 is matched in onActivityResult to reload with the picked
                    // community.
                    startActivityForResult(new Intent(mContext, CommunityListActivity.class),101);
                    break;
                case R.id.msg:
                    Bundle bundle = new Bundle();
                    bundle.putString("communityId", communityId);
                    startActivity(new Intent(mContext, CommunityNoticeActivity.class).putExtras(bundle));
                    break;
                default:
                    break;
            }
        });
        mAdapters.add(homeTopBarAdapter);
    }

    /**
     * 快捷菜单
     */
    private void initMenu() {
        // Five columns let the five entries below fill a single row. Padding and gap are 10dp
        // each.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        gridLayoutHelper.setPaddingTop(ConvertUtils.dp2px(10));
        gridLayoutHelper.setPaddingLeft(ConvertUtils.dp2px(10));
        gridLayoutHelper.setPaddingRight(ConvertUtils.dp2px(10));
        gridLayoutHelper.setPaddingBottom(ConvertUtils.dp2px(10));
        gridLayoutHelper.setGap(ConvertUtils.dp2px(10));
        gridLayoutHelper.setAutoExpand(false);
        List<HomeMenuModel> homeMenuModels = new ArrayList<>();
        homeMenuModels.add(new HomeMenuModel(R.mipmap.home_pair, "事故报修"));
        homeMenuModels.add(new HomeMenuModel(R.mipmap.home_wallet, "便民缴费"));
        homeMenuModels.add(new HomeMenuModel(R.mipmap.home_visitor, "访客通行"));
        homeMenuModels.add(new HomeMenuModel(R.mipmap.home_house, "租售发布"));
        homeMenuModels.add(new HomeMenuModel(R.mipmap.home_fb, "投诉建议"));

        HomeMenuAdapter menuAdapter = new HomeMenuAdapter(gridLayoutHelper, R.layout.item_home_menu, homeMenuModels);
        mAdapters.add(menuAdapter);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // findOffsetPosition converts the list-wide position into this section's index, so
            // cases 0 to 4 follow the order of homeMenuModels.
            switch (mDelegateAdapter.findOffsetPosition(position)) {
                case 0:
                    // Repair and complaint screens open only when CtrlUtils.isLogin returns true.
                    // A false result does nothing here.
                    if (CtrlUtils.isLogin(mContext)) {
                        startActivity(new Intent(mContext, RepairAddActivity.class));
                    }
                    break;
                case 1:
                    startActivity(new Intent(mContext, PayCostMainActivity.class));
                    break;
                case 2:
                    // The visitor entry only shows a toast.
                    ToastUtils.showShort("敬请期待");
                    break;
                case 3:
                    startActivity(new Intent(mContext, RentalMainActivity.class));
                    break;
                case 4:
                    if (CtrlUtils.isLogin(mContext)) {
                        startActivity(new Intent(mContext, ComplaintMainActivity.class));
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 通知提醒
     */
    private void initNotice() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginTop(ConvertUtils.dp2px(10));
        linearLayoutHelper.setMarginBottom(ConvertUtils.dp2px(10));

        // noticeList is still null here because initData runs after the sections are built.
        // Notices arrive later through setNewData.
        homeNoticeAdapter = new HomeNoticeAdapter(linearLayoutHelper, R.layout.item_home_notice, noticeList);
        // Any notice opens the notice screen for the current community, not for the tapped item.
        homeNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("communityId", communityId);
            startActivity(new Intent(mContext, CommunityNoticeActivity.class).putExtras(bundle));
        });
        mAdapters.add(homeNoticeAdapter);
    }

    /**
     * 广告图
     */
    private void initAd() {
        // Three columns match the three ad cases handled below. The gray background shows through
        // the horizontal gap between cells.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.gray1));
        gridLayoutHelper.setHGap(getResources().getDimensionPixelSize(R.dimen.dp_px_1));
        gridLayoutHelper.setAutoExpand(false);
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        homeAdAdapter = new HomeAdAdapter(gridLayoutHelper, R.layout.item_home_ad, null, layoutParams);
        mAdapters.add(homeAdAdapter);
        homeAdAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Offset positions 0 to 2 are the first three banners of this section. Any further
            // banner falls to the default case and does nothing.
            switch (mDelegateAdapter.findOffsetPosition(position)) {
                case 0:
                    if (CtrlUtils.isLogin(mContext)) {
                        startActivity(new Intent(mContext, TakeOutMainActivity.class));
                    }
                    break;
                case 1:
                    ToastUtils.showShort("敬请期待");
                    break;
                case 2:
                    startActivity(new Intent(mContext, RunErrandsMainActivity.class));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 温馨提示
     */
    private void initHint() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The hint section gets no data and no listener, and it is never updated after creation.
        HomeHintAdapter homeHintAdapter = new HomeHintAdapter(linearLayoutHelper, R.layout.item_home_hint, null);
        mAdapters.add(homeHintAdapter);
    }

    /**
     * 小区商家
     */
    private void initShop() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Shop rows start empty and are filled with the cafeteria list in initData.
        homeShopAdapter = new HomeShopAdapter(linearLayoutHelper, R.layout.item_home_shop, null);
        mAdapters.add(homeShopAdapter);
    }

    @Override
    protected void lazyLoadShow(boolean isInit) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry extras are used. A pick that returns no data leaves the
        // page unchanged.
        if (requestCode == 101 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //获取选中社区信息
                item = bundle.getParcelable("communityInfo");
                //重新加载页面
                initData();
            }
        }
    }

    @OnClick(R.id.fab_shuaxin)
    public void onViewClicked() {
        // Retries the same request with the current item or communityId.
        initData();
    }
}
