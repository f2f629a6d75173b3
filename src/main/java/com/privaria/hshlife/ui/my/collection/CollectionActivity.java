/*
 * Shows the signed-in user's collected shops as a paged list with pull-to-refresh and load-more,
 * and opens a shop screen when a row is tapped. initEventAndData sets up the top bar, then
 * initList wires the refresh layout and adapter before initData sends the first request, so mSrl
 * and mAdapter exist before any response arrives. The refresh and load-more listeners only change
 * mCurrentPage and call initData. The response handler reads mCurrentPage to decide whether to
 * replace or append rows and whether more pages remain.
 */
package com.privaria.hshlife.ui.my.collection;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;

import org.litepal.LitePal;

public class CollectionActivity extends CtrlActivity {
    @BindView(R.id.recycler)
    RecyclerView              mRecycler;
    @BindView(R.id.srl)
    SmartRefreshLayout        mSrl;
    private   CollectionAdapter mAdapter;
    /**
     * Zero-based page index sent as currentPage. Refresh resets it to 0, load more increments it,
     * and a failed load-more steps it back by one so the next attempt asks for the same page.
     */
    private   int               mCurrentPage = 0;

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("我的收藏");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // initList must run first, because initData reads mSrl state and its success handler
        // writes into mAdapter.
        initList();
        initData();
    }

    private void initList() {
        mSrl.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts at page 0 so the success handler replaces the list instead of
            // appending to it. No-more-data is cleared so load more works again after an earlier
            // last page.
            mCurrentPage = 0;
            initData();
            mSrl.setNoMoreData(false);
        });
        mSrl.setOnLoadMoreListener(refreshlayout -> {
            mCurrentPage++;
            initData();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Starts with no data; rows arrive later through setNewData or addData in initData.
        mAdapter = new CollectionAdapter(null);
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's title and id go to ShopActivity, with the id under the cafeteriaId
            // key.
            CollectModel          item   = mAdapter.getItem(position);
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("cafeteriaId", item.getId());
            startActivity(intent);
        });
    }

    /**
     * Builds the request from the current page, a fixed page size of 10, the stored user's uid and
     * the coordinates held in AppHolder, then ties the subscription to the activity through
     * addSubscribe.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", mCurrentPage+"");
        map.put("pageNum", "10");
        // Reads uid from the first stored User row, so a user record must already be saved before
        // this screen loads.
        map.put("userId", LitePal.findFirst(User.class).getUid());
        map.put("longitude", AppHolder.getInstance().longitude);
        map.put("latitude", AppHolder.getInstance().latitude);

        // The blocking progress indicator is shown only when neither the refresh header nor the
        // load-more footer is already animating, which in practice means the initial load.
        if (!mSrl.isRefreshing() && !mSrl.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.getCollection(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(model -> {
                    // Page 0 replaces the list and any later page appends to it. Each branch
                    // finishes only the animation that its own gesture started.
                    if (mCurrentPage == 0) {
                        mAdapter.setNewData(model.getContent());
                        if (mSrl.isRefreshing()) {
                            mSrl.finishRefresh();
                        }
                    } else if (mCurrentPage > 0) {
                        mAdapter.addData(model.getContent());
                        if (mSrl.isLoading()) {
                            mSrl.finishLoadMore();
                        }
                    }

                    // When mCurrentPage equals totalPage from the response, no-more-data is set;
                    // otherwise it is cleared, so the footer state follows every response.
                    if (model.getTotalPage() == mCurrentPage) {
                        mSrl.setNoMoreData(true);
                    } else {
                        mSrl.setNoMoreData(false);
                    }
                    hideProgress();
                }, throwable -> {
                    // On failure the page counter is rolled back only for load-more, and both
                    // animations are stopped, since either one may be running.
                    LogUtils.e(throwable.getMessage());
                    hideProgress();
                    if (mCurrentPage > 0) {
                        mCurrentPage--;
                    }
                    if (mSrl.isRefreshing()) {
                        mSrl.finishRefresh();
                    }
                    if (mSrl.isLoading()) {
                        mSrl.finishLoadMore();
                    }
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

}
