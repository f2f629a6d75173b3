/*
 * Fills PeripheryRefundScheduleActivity's three text fields and its recycler from the layout, and
 * empties them in unbind. Lookups go through the decor view, or through a given root in the
 * two-argument constructor. Each view is required, so a missing id stops the binding. After one
 * unbind, this object cannot unbind again.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class PeripheryRefundScheduleActivity_ViewBinding implements Unbinder {
  private PeripheryRefundScheduleActivity target;

  @UiThread
  public PeripheryRefundScheduleActivity_ViewBinding(PeripheryRefundScheduleActivity target) {
    // Delegates with the decor view, so it is only valid once the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryRefundScheduleActivity_ViewBinding(PeripheryRefundScheduleActivity target, View source) {
    this.target = target;

    // Each lookup casts to TextView, so a view of another type under this id also fails the
    // binding.
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryRefundScheduleActivity target = this.target;
    // Guards against a second unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is cleared here, so a later use of any of them in the activity meets
    // null.
    target.orderNum = null;
    target.orderPrice = null;
    target.productName = null;
    target.mRecycler = null;
  }
}
