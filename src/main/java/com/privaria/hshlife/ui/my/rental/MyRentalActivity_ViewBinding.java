/*
 * Finds the refresh layout and recycler view in the activity's view tree and assigns them to its
 * bound fields. unbind clears those fields again. The one-argument constructor uses the window's
 * decor view as the search root. findRequiredViewAsType reports the quoted field description when
 * a view is missing or of the wrong type.
 */
package com.privaria.hshlife.ui.my.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRentalActivity_ViewBinding implements Unbinder {
  private MyRentalActivity target;

  @UiThread
  public MyRentalActivity_ViewBinding(MyRentalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRentalActivity_ViewBinding(MyRentalActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRentalActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;
  }
}
