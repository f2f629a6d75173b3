/* Small working version of SmartRefreshLayout's OnRefreshLoadMoreListener for this build: both callbacks in one. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
