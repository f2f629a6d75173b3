/*
 * Connects WalletMainActivity's four view fields to a view tree. The withdraw and recharge views
 * also get debouncing listeners that call onViewClicked. Those two views are kept here so that
 * unbind, which may run only once, can remove their listeners.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class WalletMainActivity_ViewBinding implements Unbinder {
  private WalletMainActivity target;

  private View view2131296645;

  private View view2131297032;

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    // Searches from the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTvH1 = Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'mTvH1'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    // Fails with a message built from this description when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.get_money, "field 'mGetMoney' and method 'onViewClicked'");
    target.mGetMoney = Utils.castView(view, R.id.get_money, "field 'mGetMoney'", TextView.class);
    view2131296645 = view;
    // A click that follows another before the listener resets is ignored, so a double tap starts
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'mRecharge' and method 'onViewClicked'");
    target.mRecharge = Utils.castView(view, R.id.recharge, "field 'mRecharge'", TextView.class);
    view2131297032 = view;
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
    WalletMainActivity target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvH1 = null;
    target.mMoney = null;
    target.mGetMoney = null;
    target.mRecharge = null;

    // Removing the listeners drops their captured reference to the activity from the views.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
  }
}
