/*
 * Binds views for TakeoutOrderListActivity. The constructor finds the recycler and the refresh
 * layout by id and stores them in the activity's fields, and unbind sets those fields back to
 * null.
 */
package com.privaria.hshlife.ui.takeout.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeoutOrderListActivity_ViewBinding implements Unbinder {
  private TakeoutOrderListActivity target;

  @UiThread
  public TakeoutOrderListActivity_ViewBinding(TakeoutOrderListActivity target) {
    // With no source view given, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeoutOrderListActivity_ViewBinding(TakeoutOrderListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutOrderListActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSrl = null;
  }
}
