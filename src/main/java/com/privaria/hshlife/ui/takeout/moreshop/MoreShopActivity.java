/*
 * Shows one group's shops as a paged list and lets the user collect or uncollect a shop or open
 * its detail page. initEventAndData reads the title and groupId extras, builds the list in
 * initList, then calls initData for page 1. Pull-to-refresh resets mCurrentPage to 1, and
 * load-more raises it by one. initData sends mCurrentPage as pageNum and reads it again in the
 * callback to choose between replacing and appending rows, so mCurrentPage is the state that all
 * three share. getCollection changes the isCollected flag on the tapped row's bean in place and
 * redraws that row.
 */
package com.privaria.hshlife.ui.takeout.moreshop;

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
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class MoreShopActivity extends CtrlActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    /**
     * Created once in initList, which must run before initData because the response callback
     * writes into this adapter.
     */
    private MoreShopAdapter mAdapter;
    /**
     * A 1-based page number sent as pageNum. Refresh sets it to 1, load-more increments it, and a
     * failed load-more decrements it again.
     */
    private int mCurrentPage = 1;
    private String pageSize = "10";
    /**
     * The default "0" is overwritten in initEventAndData by the "groupId" intent extra before the
     * first request.
     */
    private String groupId = "0";

    @Override
    protected int getLayout() {
        return R.layout.activity_more_shop;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getIntent().getStringExtra("title"));
        groupId = getIntent().getStringExtra("groupId");
        initList();
        initData();
    }

    private void initList() {
        // Clearing no-more-data after a refresh lets load-more work again once an earlier empty
        // page has ended the list.
        mSrl.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            mCurrentPage = 1;
            initData();
            mSrl.setNoMoreData(false);
        });

        // The page is incremented before the request. The error callback undoes this only if the
        // layout is still loading.
        mSrl.setOnLoadMoreListener(refreshlayout -> {
            mCurrentPage++;
            initData();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The null check keeps an existing adapter and its rows if initList runs again.
        if (mAdapter == null) {
            mAdapter = new MoreShopAdapter(null);
        }
        mRecycler.setAdapter(mAdapter);
        // Only the ids registered with addOnClickListener in MoreShopAdapter.convert reach this
        // listener.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MoreShopModel.ItemListBean item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.collection:
                    // getCollection drops the empty itemId, so only cafeteriaId names the shop.
                    // The row's isMhigh is sent as cateType.
                    getCollection("0", "", item.getShopId(), "", item.getIsMhigh(), position);
                    break;
                case R.id.root_view:
                    // The shop id is passed to ShopActivity under the key "cafeteriaId", along
                    // with the shop title.
                    Intent intent = new Intent(mContext, ShopActivity.class);
                    intent.putExtra("title", item.getShopTitle());
                    intent.putExtra("cafeteriaId", item.getShopId());
                    startActivity(intent);
                    break;
            }
        });

    }

    private void initData() {
        // userId comes from the first stored User row, and location and city id come from
        // AppHolder. All values are sent as strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("overType", "1");
        map.put("version", AppUtils.getAppVersionName());
        map.put("longitude", AppHolder.getInstance().longitude);
        map.put("latitude", AppHolder.getInstance().latitude);
        map.put("itemType", "0");
        map.put("userId", LitePal.findFirst(User.class).getUid());
        map.put("cityId", AppHolder.getInstance().adcode);
        map.put("groupId", groupId);
        // For example, after two load-mores from page 1, pageNum is "3" with pageSize "10".
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", pageSize);


        // The subscription goes through addSubscribe on the base activity. The scheduler helper
        // delivers both callbacks for the view updates below.
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.grpActInfoList(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(moreShopModel -> {
                    // Page 1 replaces the whole list. Any later page is appended to the rows
                    // already shown.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(moreShopModel.getItemList());
                        if (mSrl.isEnableRefresh()) {
                            mSrl.finishRefresh();
                        }
                    } else if (mCurrentPage > 1) {
                        mAdapter.addData(moreShopModel.getItemList());
                        if (mSrl.isEnableLoadMore()) {
                            mSrl.finishLoadMore();
                        }
                    }
                    // An empty page marks the end and stops further load-more. A page of even 4
                    // rows keeps load-more enabled, so the end is found only by a following
                    // request that returns 0 rows.
                    if (moreShopModel.getItemList().size() == 0) {
                        mSrl.setNoMoreData(true);
                    } else {
                        mSrl.setNoMoreData(false);
                    }
                    // initData never calls showProgress itself. This hides any progress shown
                    // elsewhere, such as by getCollection.
                    hideProgress();
                }, throwable -> {
                    // Ends whichever animation is running so the layout does not stay stuck in
                    // refresh or load-more.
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
     * 收藏与取消收藏
     *
     * @param type        0代表收藏商铺
     * @param name        商铺名称
     * @param cafeteriaId 商铺ID
     * @param itemId      菜品ID
     */
    private void getCollection(String type, String name, String cafeteriaId, String itemId, String cateType, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LitePal.findFirst(User.class).getUid());
        map.put("type", type);
        map.put("name", name);
        // A null or empty shop id or item id is left out of the request. name and cateType are
        // always sent, even when empty.
        if (!TextUtils.isEmpty(cafeteriaId))
            map.put("cafeteriaId", cafeteriaId);
        if (!TextUtils.isEmpty(itemId))
            map.put("itemId", itemId);
        map.put("cateType", cateType);
        // The bean is captured before the request, so the callback updates this object rather than
        // whatever row sits at position when the response arrives.
        MoreShopModel.ItemListBean item = mAdapter.getItem(position);
        // Both callbacks below call hideProgress, so the indicator clears on success and on error.
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .goodLifeCollection(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(collection -> {
                    // A result other than these two codes leaves the flag unchanged, though the
                    // row is still redrawn if present.
                    if (collection.getResult().equals("1700")) {//收藏成功
                        // Sets the flag on the row tapped; a refresh meanwhile has replaced it,
                        // and then no row is redrawn.
                        item.setIsCollected("1");
                    } else if (collection.getResult().equals("1703")) {//取消收藏成功
                        item.setIsCollected("0");
                    }
                    // indexOf finds the bean's current position. It returns -1 once the bean is no
                    // longer in the list, and then nothing is redrawn.
                    if (mAdapter.getData().indexOf(item) >= 0) {
                        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(item));
                    }
                    hideProgress();
                }, throwable -> {
                    // On error the flag is left as it was and the icon is not touched.
                    LogUtils.i(throwable.getMessage());
                    hideProgress();
                }));
    }

}
