/* Small working version of SmartRefreshLayout's DefaultRefreshHeaderCreator for this build: builds the header
   each new SmartRefreshLayout uses. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
