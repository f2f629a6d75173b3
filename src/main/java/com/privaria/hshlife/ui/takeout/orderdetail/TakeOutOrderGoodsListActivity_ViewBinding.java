/*
 * Binds TakeOutOrderGoodsListActivity's recycler and clears it again. The one-argument constructor
 * searches the window's decor view, and the other searches a given root. unbind nulls the field
 * once and throws if it is called again.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class TakeOutOrderGoodsListActivity_ViewBinding implements Unbinder {
  private TakeOutOrderGoodsListActivity target;

  @UiThread
  public TakeOutOrderGoodsListActivity_ViewBinding(TakeOutOrderGoodsListActivity target) {
    // Needs the content view already set, since the lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutOrderGoodsListActivity_ViewBinding(TakeOutOrderGoodsListActivity target, View source) {
    this.target = target;

    // The layout must hold a RecyclerView under recycler, or binding fails.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutOrderGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference here lets the guard above catch a repeated unbind.
    this.target = null;

    target.mRecycler = null;
  }
}
