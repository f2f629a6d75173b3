/*
 * Shows a paged list of shops near the user's stored location and lets the user open a shop or
 * toggle whether it is collected. initEventAndData sets up the top bar, then calls initList and
 * then initData. initList wires the refresh and load-more listeners and creates the adapter.
 * initData requests page mCurrentPage and either replaces or appends the adapter's rows.
 * mCurrentPage is shared by the listeners and by both response paths of initData, so the page
 * number set before a request decides how its response is applied. getCollection updates one row's
 * collected flag from the server's answer and redraws that row.
 */
package com.privaria.hshlife.ui.takeout.nearby;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.NearbyShopBean;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * @ Describe 附近商家
 */
public class NearbyShopActivity extends CtrlActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    /**
     * One-based page number sent as pageNum; 1 makes the response replace the list, and any higher
     * value makes it append.
     */
    private int mCurrentPage = 1;
    /**
     * Kept as a String because every request parameter goes into a Map of strings.
     */
    private String pageSize = "10";
    private NearbyShopAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_nearby_shop;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("附近商家");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // initList runs first so that mAdapter exists before initData's response writes into it.
        initList();
        initData();
    }

    private void initList() {
        mSrl.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the next response replace the rows instead of appending
            // to them.
            mCurrentPage = 1;
            initData();
            // Turns load-more back on after an earlier last page; the new request's response may
            // set no-more-data again.
            mSrl.setNoMoreData(false);
        });
        mSrl.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, and rolled back when the request fails.
            mCurrentPage++;
            initData();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (mAdapter == null) {
            // The adapter starts with no data; rows arrive from initData's responses.
            mAdapter = new NearbyShopAdapter(null);
        }
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Positions come from the adapter's own data list; getCollection takes the row at
            // this position when it is called.
            NearbyShopBean.CafeteriaListBean item = mAdapter.getItem(position);
            switch (view.getId()) {
                // 收藏
                case R.id.collection:
                    // Collects the whole shop with type "0" and an empty name and itemId, so
                    // getCollection sends cafeteriaId but no itemId, and the row's isMhigh value
                    // goes as cateType.
                    getCollection("0", "", item.getShopId(), "", item.getIsMhigh(), position);
                    break;
                // 商家点击
                case R.id.root_view:
                    // 进入商家
                    Intent intent = new Intent(mContext, ShopActivity.class);
                    // The shop's title and id are passed to ShopActivity under the keys "title"
                    // and "cafeteriaId".
                    intent.putExtra("title", item.getShopTitle());
                    intent.putExtra("cafeteriaId", item.getShopId());
                    startActivity(intent);

                    break;

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("overType", "1");
        params.put("version", AppUtils.getAppVersionName());
        params.put("longitude", AppHolder.getInstance().longitude);
        params.put("latitude", AppHolder.getInstance().latitude);
        // The user id comes from the first User row stored through LitePal.
        params.put("userId", LitePal.findFirst(User.class).getUid());
        // Position and city code are read from the AppHolder singleton when each request is built,
        // so every page uses the current values.
        params.put("cityId", AppHolder.getInstance().adcode);
        // The page number is copied into the request here; a later change to mCurrentPage does not
        // alter a request already sent.
        params.put("pageNum", mCurrentPage + "");
        params.put("pageSize", pageSize);
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .nearbyShopList(RetrofitFactoryV1.produceParams(params))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(bean -> {
                    // Page 1 replaces all rows and ends the refresh animation; pages above 1
                    // append the new rows and end the load-more animation.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(bean.getCafeteriaList());
                        if (mSrl.isEnableRefresh()) {
                            mSrl.finishRefresh();
                        }
                    } else if (mCurrentPage > 1) {
                        mAdapter.addData(bean.getCafeteriaList());
                        if (mSrl.isEnableLoadMore()) {
                            mSrl.finishLoadMore();
                        }
                    }
                    // Compares with the total page count, so for example page 3 of 3, or page 1
                    // of 0 for no shops, turns load-more off.
                    if (bean.getTotalPage() <= mCurrentPage) {
                        mSrl.setNoMoreData(true);
                    } else {
                        mSrl.setNoMoreData(false);
                    }
                    hideProgress();

                }, throwable -> {
                    // On failure the rows stay as they were, and only the indicator that is
                    // running is stopped.
                    LogUtils.e(throwable.getMessage());
                    hideProgress();
                    if (mSrl.isRefreshing()) {
                        mSrl.finishRefresh();
                    }
                    if (mSrl.isLoading()) {
                        // A failed load-more asks for the same page next time.
                        mCurrentPage--;
                        mSrl.finishLoadMore();
                    }
                }));
    }

    /**
     * 收藏/取消收藏
     *
     * @param type        收藏类型
     * @param name        名称
     * @param cafeteriaId 商家id
     * @param itemId      产品id
     * @param cateType    商家分类
     * @param position    列表位置
     */
    private void getCollection(String type, String name, String cafeteriaId,
                               String itemId, String cateType, int position) {
        Map<String, String> params = new HashMap<>();
        // As in initData, the user id comes from the first stored User row.
        params.put("userId", LitePal.findFirst(User.class).getUid());
        params.put("type", type);
        params.put("name", name);
        // Empty ids are left out of the request rather than sent as empty strings.
        if (!TextUtils.isEmpty(cafeteriaId)) {
            params.put("cafeteriaId", cafeteriaId);
        }
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }

        params.put("cateType", cateType);
        // The row object is taken before the request, so the response updates that same object
        // even if the rows shift meanwhile.
        NearbyShopBean.CafeteriaListBean item = mAdapter.getItem(position);
        // The progress shown here is hidden on both the success path and the error path.
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .goodLifeCollection(RetrofitFactoryV1.produceParams(params))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(collection -> {
                    // "1700" sets isCollected to "1" and "1703" sets it to "0"; any other result
                    // leaves the flag as it was but still reaches the redraw below.
                    if (collection.getResult().equals("1700")) {
                        item.setIsCollected("1");
                    } else if (collection.getResult().equals("1703")) {
                        item.setIsCollected("0");
                    }
                    // Only this row is redrawn, and convert picks the icon from isCollected; a
                    // refresh meanwhile has replaced the row, and then none is redrawn.
                    if (mAdapter.getData().indexOf(item) >= 0) {
                        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(item));
                    }

                    hideProgress();
                }, throwable -> {
                    // A failed request leaves the row's flag and icon unchanged.
                    LogUtils.i(throwable.getMessage());
                    hideProgress();
                }));
    }

}
