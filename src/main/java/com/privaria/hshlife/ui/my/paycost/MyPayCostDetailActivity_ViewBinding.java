/*
 * Assigns the nine @BindView fields of MyPayCostDetailActivity by id and releases them on unbind.
 * The one-argument constructor looks them up under the activity window's decor view; the
 * two-argument form accepts any root view. After the first unbind, target is null and a further
 * call throws IllegalStateException.
 */
package com.privaria.hshlife.ui.my.paycost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MyPayCostDetailActivity_ViewBinding implements Unbinder {
  private MyPayCostDetailActivity target;

  @UiThread
  public MyPayCostDetailActivity_ViewBinding(MyPayCostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayCostDetailActivity_ViewBinding(MyPayCostDetailActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    // The id account_name maps to the field accountName. The quoted text is the field name
    // reported if the lookup fails.
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.paytype = Utils.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // order_price_lay is bound as a PercentLinearLayout, so the view with that id in the layout
    // must be of that type.
    target.orderPriceLay = Utils.findRequiredViewAsType(source, R.id.order_price_lay, "field 'orderPriceLay'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while its fields are cleared after this.target
    // has been nulled.
    MyPayCostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the nine fields set in the constructor is nulled here. The two lists must stay in
    // step, so a field added to one must be added to the other.
    target.topbar = null;
    target.title = null;
    target.unit = null;
    target.room = null;
    target.accountName = null;
    target.money = null;
    target.paytype = null;
    target.remark = null;
    target.orderPriceLay = null;
  }
}
