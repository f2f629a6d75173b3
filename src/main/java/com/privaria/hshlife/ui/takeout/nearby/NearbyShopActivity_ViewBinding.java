/*
 * Butter Knife binding for NearbyShopActivity: it finds the recycler and the refresh layout by id
 * under a root view and assigns them to the activity's fields, and unbind sets them back to null.
 */
package com.privaria.hshlife.ui.takeout.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyShopActivity_ViewBinding implements Unbinder {
  private NearbyShopActivity target;

  @UiThread
  public NearbyShopActivity_ViewBinding(NearbyShopActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopActivity_ViewBinding(NearbyShopActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyShopActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSrl = null;
  }
}
