/*
 * Binds MoreShopActivity's recycler and srl fields to views found in a source view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as the
 * source. unbind is allowed only once.
 */
package com.privaria.hshlife.ui.takeout.moreshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreShopActivity_ViewBinding implements Unbinder {
  private MoreShopActivity target;

  @UiThread
  public MoreShopActivity_ViewBinding(MoreShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreShopActivity_ViewBinding(MoreShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or has another type, rather
    // than leaving the field null.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreShopActivity target = this.target;
    // Because target is nulled below, a second unbind call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSrl = null;
  }
}
