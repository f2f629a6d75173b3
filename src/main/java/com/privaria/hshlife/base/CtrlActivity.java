package com.privaria.hshlife.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdwfqin.quicklib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's base screen on top of quicklib's BaseActivity: the layout's top bar, and a paged list
 * for screens that show one.
 * <p>
 * Paged list: a screen builds {@link #baseAdapter} over {@link #baseDataList}, hands both views to
 * {@link #setBaseSwipeLayout}, requests page {@link #page} (1-based), stores the rows it gets in
 * baseDataList and calls {@link #loadSuccess()} (or {@link #loadFail()} / {@link #loadFail(int)}).
 * Page 1 replaces the adapter's rows and a later page is appended; afterwards baseDataList is the
 * adapter's whole list. Pull-to-refresh and load-more come to {@link #onRefresh} (back to page 1)
 * and {@link #onLoadMore} (next page), which a screen overrides to reload after calling super.
 */
public abstract class CtrlActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /** The layout's top bar (id topbar), found whenever the content view is set; null if the layout has none. */
    protected QMUITopBar mTopBar;

    /** Rows of the paged list: the page just received until loadSuccess, then all rows shown. */
    protected List baseDataList = new ArrayList();
    /**
     * When null, loadSuccess leaves baseDataList as it is and only ends the refresh.
     */
    protected BaseQuickAdapter baseAdapter;
    /** The page to request, starting at 1. */
    protected int page = 1;
    /**
     * Null until setBaseSwipeLayout is called; every use checks for null.
     */
    private RefreshLayout mBaseRefreshLayout;

    /**
     * Runs on every setContentView, so mTopBar follows the current layout.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View topBar = findViewById(R.id.topbar);
        mTopBar = topBar instanceof QMUITopBar ? (QMUITopBar) topBar : null;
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
        // Incremented before the screen sends its request; loadFail rolls it back.
        page++;
    }

    /** The rows in baseDataList arrived for page: shows them and ends the refresh or load-more. */
    protected void loadSuccess() {
        hideProgress();
        // The screen may either assign the new page's rows to baseDataList or add them to it in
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
}
