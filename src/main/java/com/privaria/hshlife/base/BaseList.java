package com.privaria.hshlife.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The paged list of CtrlActivity and CtrlFragment. Page 1 replaces the adapter's rows and a later
 * page is appended; afterwards the screen's list is the adapter's whole list.
 */
final class BaseList {

    private BaseList() {
    }

    /**
     * Shows adapter in recyclerView (in a vertical list unless the RecyclerView already has a layout
     * manager) and, when refreshLayout is not null, sends its pull-to-refresh and load-more to listener.
     */
    static <L extends OnRefreshListener & OnLoadMoreListener> void attach(RefreshLayout refreshLayout,
            RecyclerView recyclerView, BaseQuickAdapter adapter, L listener) {
        if (recyclerView != null) {
            // A layout manager the screen has already set is kept.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(listener);
            refreshLayout.setOnLoadMoreListener(listener);
        }
    }

    /** The rows arrived for page: shows them, ends the refresh or load-more and answers the list now shown. */
    @SuppressWarnings("unchecked")
    static List loaded(List rows, BaseQuickAdapter adapter, int page, RefreshLayout refreshLayout) {
        // Null counts as empty.
        boolean empty = rows == null || rows.isEmpty();
        if (adapter != null) {
            if (page <= 1) {
                // Page 1 replaces the rows, even when it is empty.
                adapter.setNewData(rows);
            } else if (rows == adapter.getData()) {
                adapter.notifyDataSetChanged();
            } else if (!empty) {
                adapter.addData(rows);
            }
            // From here on, the caller's list and the adapter's list are the same object.
            rows = adapter.getData();
        }
        if (refreshLayout != null) {
            // Both finishes are called because either gesture may have started this load.
            refreshLayout.finishRefresh();
            // An empty later page ends load-more; an empty page 1 leaves load-more enabled.
            if (page > 1 && empty) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        return rows;
    }

    /**
     * The load failed: ends the refresh or load-more (when the server refused a later page, there is
     * no more data) and answers the page to ask next time.
     */
    static int failed(int page, RefreshLayout refreshLayout, boolean refused) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (refused && page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Undoes the increment from onLoadMore: a failed page 3 answers 2, so the next load-more
        // asks for 3 again; page 1 stays 1.
        return page > 1 ? page - 1 : page;
    }
}
