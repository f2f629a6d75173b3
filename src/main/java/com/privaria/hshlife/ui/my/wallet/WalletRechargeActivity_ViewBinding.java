/*
 * Binds WalletRechargeActivity's amount input, pay-type group and commit text from the layout,
 * starting at the decor view, and sends commit clicks to onViewClicked. unbind nulls the three
 * fields and detaches the listener, and it may run only once.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.sdwfqin.widget.DecimalEditText;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  private WalletRechargeActivity target;

  /**
   * Kept so unbind can detach the click listener from the commit view.
   */
  private View viewCommit;

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a DecimalEditText; a missing id or another view type throws here.
    target.mRechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'mRechargeMoney'", DecimalEditText.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
    viewCommit = view;
    // Debounced, so a click right after another is dropped and a double tap does not start two
    // recharge orders.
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
    WalletRechargeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeMoney = null;
    target.mPayType = null;
    target.mCommit = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
