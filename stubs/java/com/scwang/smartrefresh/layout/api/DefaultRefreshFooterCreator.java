/* Small working version of SmartRefreshLayout's DefaultRefreshFooterCreator for this build: builds the footer
   each new SmartRefreshLayout uses. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
