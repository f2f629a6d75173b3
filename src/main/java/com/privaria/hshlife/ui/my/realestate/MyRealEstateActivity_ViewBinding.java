/*
 * Binds MyRealEstateActivity's top bar and list from its layout, starting at the decor view, and
 * nulls both on unbind. It adds no listeners, so unbind has nothing to detach.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyRealEstateActivity_ViewBinding implements Unbinder {
  private MyRealEstateActivity target;

  @UiThread
  public MyRealEstateActivity_ViewBinding(MyRealEstateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRealEstateActivity_ViewBinding(MyRealEstateActivity target, View source) {
    this.target = target;

    // Binds the activity's own mTopbar field to R.id.topbar; a missing id or a wrong view type
    // throws here.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRealEstateActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding keeps no reference to the activity.
    this.target = null;

    target.mTopbar = null;
    target.recycleview = null;
  }
}
