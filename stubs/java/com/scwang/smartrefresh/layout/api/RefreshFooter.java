/* Small working version of SmartRefreshLayout's RefreshFooter for this build: the view SmartRefreshLayout shows
   below its content while it is pulled up or loading more. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The library passes footer states as RefreshState values through onStateChanged, and no-more-data
 * through setNoMoreData.
 */
public interface RefreshFooter {
    View getView();

    /** Called by the layout: 0 idle, 1 pulling, 2 released far enough, 3 loading. */
    void onLoadState(int state, boolean noMoreData);

    /** Background and text colours from setPrimaryColorsId (0 leaves a colour unchanged). */
    void setPrimaryColors(int primary, int accent);
}
