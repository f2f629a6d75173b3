/*
 * Binds RentalStickActivity's list, price labels and pay view from a root view and routes clicks
 * on pay to onViewClicked; unbind clears those references. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.privaria.hshlife.ui.home.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class RentalStickActivity_ViewBinding implements Unbinder {
  private RentalStickActivity target;

  /**
   * Keeps the pay view after the target's fields are cleared so unbind can still remove its
   * listener.
   */
  private View view2131296940;

  @UiThread
  public RentalStickActivity_ViewBinding(RentalStickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalStickActivity_ViewBinding(final RentalStickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
    target.cost_price = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'cost_price'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view2131296940 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap opens payment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalStickActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.cost_price = null;
    target.pay_money = null;
    target.pay = null;

    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
