/* Small working version of SmartRefreshLayout's RefreshHeader for this build: the view SmartRefreshLayout shows
   above its content while it is pulled or refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The library passes header states as RefreshState values through onStateChanged, not as int
 * codes.
 */
public interface RefreshHeader {
    View getView();

    /** Called by the layout: 0 idle, 1 pulling, 2 released far enough, 3 refreshing. */
    void onRefreshState(int state);

    /** Background and text colours from setPrimaryColorsId (0 leaves a colour unchanged). */
    void setPrimaryColors(int primary, int accent);
}
