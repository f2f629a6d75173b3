/*
 * Sets PeripheryListFragment's recycler and refresh layout from a given root view and nulls them
 * in unbind. Each lookup is required and type-checked, so a missing or mistyped view stops the
 * binding.
 */
package com.privaria.hshlife.ui.periphery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeripheryListFragment_ViewBinding implements Unbinder {
  private PeripheryListFragment target;

  @UiThread
  public PeripheryListFragment_ViewBinding(PeripheryListFragment target, View source) {
    // Kept only so unbind can reach the fragment's fields later.
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, any further unbind throws IllegalStateException instead of repeating the
    // cleanup.
    this.target = null;

    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
