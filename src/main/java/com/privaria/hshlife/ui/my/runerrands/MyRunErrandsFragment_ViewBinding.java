/*
 * Connects MyRunErrandsFragment's refresh layout and recycler view fields to the views with those
 * ids under the given root, and clears both fields again on unbind.
 */
package com.privaria.hshlife.ui.my.runerrands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRunErrandsFragment_ViewBinding implements Unbinder {
  private MyRunErrandsFragment target;

  @UiThread
  public MyRunErrandsFragment_ViewBinding(MyRunErrandsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRunErrandsFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;
  }
}
