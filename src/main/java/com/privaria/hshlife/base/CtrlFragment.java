package com.privaria.hshlife.base;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdwfqin.quicklib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's base fragment on top of quicklib's BaseFragment.
 * <p>
 * lazyLoadShow(isLoad) is called each time the fragment becomes visible to the user, with
 * {@link #isLoad}: a fragment that sets isLoad once its data is in loads only until then.
 * <p>
 * Paged list, as in CtrlActivity: a fragment builds {@link #baseAdapter} over
 * {@link #baseDataList}, hands both views to {@link #setBaseSwipeLayout}, requests page
 * {@link #page} (1-based), stores the rows it gets in baseDataList and calls
 * {@link #loadSuccess()} (or {@link #loadFail()} / {@link #loadFail(int)}). Page 1 replaces the
 * adapter's rows and a later page is appended; afterwards baseDataList is the adapter's whole
 * list. Pull-to-refresh and load-more come to {@link #onRefresh} (back to page 1) and
 * {@link #onLoadMore} (next page), which a fragment overrides to reload after calling super.
 */
public abstract class CtrlFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /** Set by a fragment once its data is loaded; passed to lazyLoadShow. */
    protected boolean isLoad;

    /** Rows of the paged list: the page just received until loadSuccess, then all rows shown. */
    protected List baseDataList = new ArrayList();
    /**
     * When null, loadSuccess leaves baseDataList as it is and only ends the refresh.
     */
    protected BaseQuickAdapter baseAdapter;
    /** The page to request, starting at 1. */
    protected int page = 1;
    private RefreshLayout mBaseRefreshLayout;

    /**
     * Runs only when the fragment becomes visible; hiding it does nothing.
     */
    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            lazyLoadShow(isLoad);
        }
    }

    /**
     * Shows adapter in recyclerView and, when refreshLayout is not null, sends its pull-to-refresh
     * and load-more to onRefresh and onLoadMore.
     */
    protected void setBaseSwipeLayout(RefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        mBaseRefreshLayout = refreshLayout;
        BaseList.attach(refreshLayout, recyclerView, adapter, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always starts again from page 1.
        page = 1;
        if (mBaseRefreshLayout != null) {
            // Turns load-more back on after an earlier page ended with no more data.
            mBaseRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the fragment sends its request; loadFail rolls it back.
        page++;
    }

    /** The rows in baseDataList arrived for page: shows them and ends the refresh or load-more. */
    protected void loadSuccess() {
        hideProgress();
        // The fragment may either assign the new page's rows to baseDataList or add them to it in
        // place; BaseList.loaded handles both.
        baseDataList = BaseList.loaded(baseDataList, baseAdapter, page, mBaseRefreshLayout);
    }

    /** The request failed on the network: ends the refresh or load-more; load-more asks for the same page next time. */
    protected void loadFail() {
        hideProgress();
        page = BaseList.failed(page, mBaseRefreshLayout, false);
    }

    /** The server answered with error code: ends the refresh; a failed load-more means there is no more data. */
    protected void loadFail(int code) {
        hideProgress();
        // Rolls page back like loadFail(), and also ends load-more for a refused later page.
        page = BaseList.failed(page, mBaseRefreshLayout, true);
    }

    @Override
    public void onDestroyView() {
        // After the view is gone, late loadSuccess and loadFail calls skip the old refresh layout
        // until setBaseSwipeLayout is called again.
        mBaseRefreshLayout = null;
        super.onDestroyView();
    }
}
