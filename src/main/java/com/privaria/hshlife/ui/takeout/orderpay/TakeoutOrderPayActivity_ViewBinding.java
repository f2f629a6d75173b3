/*
 * Looks up the views of the order pay layout by id, assigns them to TakeoutOrderPayActivity's
 * fields and attaches click handling to the balance, wx, alipay and submit views, all of which
 * forward to the activity's single onViewClicked. The constructor does all the binding at once,
 * and unbind undoes it by clearing every field and detaching the four listeners. The four View
 * fields keep the clickable views reachable after the activity's own fields are nulled. The target
 * field doubles as the bound or unbound flag, so unbind may run only once per binding.
 */
package com.privaria.hshlife.ui.takeout.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

/**
 * Lookups in the constructor search under the given source view, so an instance must be created
 * after the activity's layout is in place.
 */
public class TakeoutOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TakeoutOrderPayActivity target;

  /**
   * Keeps the balance layout so unbind can remove its listener after the activity field is
   * cleared.
   */
  private View view2131296360;

  private View view2131297432;

  private View view2131296330;

  private View view2131297242;

  @UiThread
  public TakeoutOrderPayActivity_ViewBinding(TakeoutOrderPayActivity target) {
    // Without an explicit root view, this searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeoutOrderPayActivity_ViewBinding(final TakeoutOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the layout and these fields must stay in step.
    target.mCancelOrderTipTextview = Utils.findRequiredViewAsType(source,
        R.id.cancel_order_tip_textview, "field 'mCancelOrderTipTextview'", TextView.class);
    target.mTvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'mTvTmp'", TextView.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'mRightButton'", Button.class);
    target.mTradeTv = Utils.findRequiredViewAsType(source, R.id.trade_tv, "field 'mTradeTv'", TextView.class);
    target.mTradeName = Utils.findRequiredViewAsType(source, R.id.trade_name, "field 'mTradeName'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
    target.mZdPriceTv = Utils.findRequiredViewAsType(source, R.id.zd_price_tv, "field 'mZdPriceTv'", TextView.class);
    target.mTvNoFull = Utils.findRequiredViewAsType(source, R.id.tv_no_full, "field 'mTvNoFull'", TextView.class);
    // Clickable views are fetched as a plain View and then cast, so the same reference can fill
    // the field, be kept for unbind and receive a listener.
    view = Utils.findRequiredView(source, R.id.balance_pay_layout, "field 'mBalancePayLayout' and method 'onViewClicked'");
    target.mBalancePayLayout = Utils.castView(view, R.id.balance_pay_layout, "field 'mBalancePayLayout'", RelativeLayout.class);
    view2131296360 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onViewClicked once; the activity has to tell the four views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAlreadyPayTv = Utils.findRequiredViewAsType(source, R.id.already_pay_tv, "field 'mAlreadyPayTv'", TextView.class);
    target.mAlreadyPayLayout = Utils.findRequiredViewAsType(source, R.id.already_pay_layout, "field 'mAlreadyPayLayout'", RelativeLayout.class);
    target.mStillPriceTv = Utils.findRequiredViewAsType(source, R.id.still_price_tv, "field 'mStillPriceTv'", TextView.class);
    target.mWxIcon = Utils.findRequiredViewAsType(source, R.id.wx_icon, "field 'mWxIcon'", TextView.class);
    target.mWxCheckTv = Utils.findRequiredViewAsType(source, R.id.wx_check_tv, "field 'mWxCheckTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_layout, "field 'mWxLayout' and method 'onViewClicked'");
    target.mWxLayout = Utils.castView(view, R.id.wx_layout, "field 'mWxLayout'", RelativeLayout.class);
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAlipayIcon = Utils.findRequiredViewAsType(source, R.id.alipay_icon, "field 'mAlipayIcon'", TextView.class);
    target.mAlipayCheckTv = Utils.findRequiredViewAsType(source, R.id.alipay_check_tv, "field 'mAlipayCheckTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'mAlipayLayout' and method 'onViewClicked'");
    target.mAlipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'mAlipayLayout'", RelativeLayout.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn_1, "field 'mSubmitBtn1' and method 'onViewClicked'");
    target.mSubmitBtn1 = Utils.castView(view, R.id.submit_btn_1, "field 'mSubmitBtn1'", Button.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPayRootLayout = Utils.findRequiredViewAsType(source, R.id.pay_root_layout, "field 'mPayRootLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutOrderPayActivity target = this.target;
    // A second call fails rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding reads as unbound before the fields are reset.
    this.target = null;

    target.mCancelOrderTipTextview = null;
    target.mTvTmp = null;
    target.mRightButton = null;
    target.mTradeTv = null;
    target.mTradeName = null;
    target.mTotalPriceTv = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv01 = null;
    target.mZdPriceTv = null;
    target.mTvNoFull = null;
    target.mBalancePayLayout = null;
    target.mAlreadyPayTv = null;
    target.mAlreadyPayLayout = null;
    target.mStillPriceTv = null;
    target.mWxIcon = null;
    target.mWxCheckTv = null;
    target.mWxLayout = null;
    target.mAlipayIcon = null;
    target.mAlipayCheckTv = null;
    target.mAlipayLayout = null;
    target.mSubmitBtn1 = null;
    target.mPayRootLayout = null;

    // Removing the listeners drops their references to the activity, so views that outlive it no
    // longer hold it.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
  }
}
