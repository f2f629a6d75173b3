/*
 * Connects WalletGetMoneyActivity's seven view fields to a view tree. Two of them, the bank field
 * and the commit button, also get debouncing listeners that forward to onViewClicked. Those two
 * views are kept here so unbind can detach their listeners after clearing the activity's fields,
 * and unbind may run only once.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.sdwfqin.widget.DecimalEditText;

public class WalletGetMoneyActivity_ViewBinding implements Unbinder {
  private WalletGetMoneyActivity target;

  private View view2131296363;

  private View view2131296484;

  @UiThread
  public WalletGetMoneyActivity_ViewBinding(WalletGetMoneyActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletGetMoneyActivity_ViewBinding(final WalletGetMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mGetMoney = Utils.findRequiredViewAsType(source, R.id.get_money, "field 'mGetMoney'", DecimalEditText.class);
    // Fails with a message built from this description if the layout lacks the view, because the
    // activity needs it both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.bank, "field 'mBank' and method 'onViewClicked'");
    target.mBank = Utils.castView(view, R.id.bank, "field 'mBank'", TextView.class);
    // Kept so unbind can remove this view's listener.
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three input fields have no listeners, so unbind only nulls them.
    target.mBankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'mBankNo'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", EditText.class);
    target.mBankCardNo = Utils.findRequiredViewAsType(source, R.id.bank_card_no, "field 'mBankCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGetMoneyActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalance = null;
    target.mGetMoney = null;
    target.mBank = null;
    target.mBankNo = null;
    target.mBankName = null;
    target.mBankCardNo = null;
    target.mCommit = null;

    // Detaching the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
