/*
 * Fills CommunityFragment's four view fields from its inflated layout by id and type, and sets
 * them back to null on unbind.
 */
package com.privaria.hshlife.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        // The target is kept so unbind can clear the fields of the same fragment.
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RecyclerView.class);
        target.nodeRecycler = Utils.findRequiredViewAsType(source, R.id.node_recycler, "field 'nodeRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind throws instead of clearing again, because the first unbind nulled the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mHeader = null;
        target.nodeRecycler = null;
        target.refreshLayout = null;
    }
}
