/*
 * Connects the order-confirmation screen's views to fields of an OrderConfirmActivity and sends
 * clicks from eight of them to its single onViewClicked(View) handler. The constructor looks up
 * each required view under the source view, casts it to the widget type of its field, and stores
 * it on the activity. For each clickable view it also keeps a private reference here, so that
 * unbind() can remove the listener again. unbind() may run only once after construction: it nulls
 * all 22 bound fields, detaches the eight listeners and drops its own references, and a second
 * call throws IllegalStateException.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can release every binding through the single
 * unbind() call.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  private OrderConfirmActivity target;

  /**
   * This field and the seven like it keep each clickable view so that unbind() can reach it even
   * after the activity's own fields are nulled.
   */
  private View view2131296607;

  private View view2131296579;

  private View view2131297138;

  private View view2131296736;

  private View view2131296844;

  private View view2131297007;

  private View view2131296885;

  private View view2131296422;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups find nothing.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: look it up, cast and store it on the
    // activity, remember it here, then attach a listener; the description string is the text
    // reported if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.exit, "field 'mExit' and method 'onViewClicked'");
    target.mExit = Utils.castView(view, R.id.exit, "field 'mExit'", ImageButton.class);
    view2131296607 = view;
    // The listener is debounced, so a quick second tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the eight listeners calls the same handler with the tapped view, so the activity
        // must tell the sources apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not remembered here,
    // because there is no listener to remove later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_address, "field 'mEmptyaddress' and method 'onViewClicked'");
    target.mEmptyaddress = Utils.castView(view, R.id.empty_address, "field 'mEmptyaddress'", TextView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectorAddr = Utils.findRequiredViewAsType(source, R.id.tv_selector_addr, "field 'mTvSelectorAddr'", TextView.class);
    target.mTvSelectorCall = Utils.findRequiredViewAsType(source, R.id.tv_selector_call, "field 'mTvSelectorCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'mSelectAddress' and method 'onViewClicked'");
    target.mSelectAddress = Utils.castView(view, R.id.select_address, "field 'mSelectAddress'", ConstraintLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice, "field 'mInvoice' and method 'onViewClicked'");
    target.mInvoice = Utils.castView(view, R.id.invoice, "field 'mInvoice'", TextView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messkit_tv, "field 'mMesskitTv' and method 'onViewClicked'");
    target.mMesskitTv = Utils.castView(view, R.id.messkit_tv, "field 'mMesskitTv'", TextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", RecyclerView.class);
    target.mGoodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'mGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ps_time, "field 'mPsTime' and method 'onViewClicked'");
    target.mPsTime = Utils.castView(view, R.id.ps_time, "field 'mPsTime'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "field 'mNote' and method 'onViewClicked'");
    target.mNote = Utils.castView(view, R.id.note, "field 'mNote'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPsJuli = Utils.findRequiredViewAsType(source, R.id.ps_juli, "field 'mPsJuli'", TextView.class);
    target.mPsMoney = Utils.findRequiredViewAsType(source, R.id.ps_money, "field 'mPsMoney'", TextView.class);
    target.mPsCanhe = Utils.findRequiredViewAsType(source, R.id.ps_canhe, "field 'mPsCanhe'", TextView.class);
    target.mAllMoneyB = Utils.findRequiredViewAsType(source, R.id.all_money_b, "field 'mAllMoneyB'", TextView.class);
    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'mAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The discount list, its total text and the layout around them are bound last and get no click
    // handling.
    target.manjian_rec = Utils.findRequiredViewAsType(source, R.id.manjian_rec, "field 'manjian_rec'", RecyclerView.class);
    target.all_manjian = Utils.findRequiredViewAsType(source, R.id.all_manjian, "field 'all_manjian'", TextView.class);
    target.all_manjian_layout = Utils.findRequiredViewAsType(source, R.id.all_manjian_layout, "field 'all_manjian_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Guards against a second unbind: the target is taken into a local first, so this check and
    // the clearing below see the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field work makes any later call fail fast at the check above.
    this.target = null;

    // Nulling every bound field means the activity no longer holds its views once unbind() has
    // run.
    target.mExit = null;
    target.mTitle = null;
    target.mEmptyaddress = null;
    target.mTvSelectorAddr = null;
    target.mTvSelectorCall = null;
    target.mSelectAddress = null;
    target.mInvoice = null;
    target.mMesskitTv = null;
    target.mShopTitle = null;
    target.mGoodsImage = null;
    target.mGoodsCount = null;
    target.mPsTime = null;
    target.mNote = null;
    target.mPsJuli = null;
    target.mPsMoney = null;
    target.mPsCanhe = null;
    target.mAllMoneyB = null;
    target.mAllMoney = null;
    target.mBtnSubmit = null;
    target.manjian_rec = null;
    target.all_manjian = null;
    target.all_manjian_layout = null;

    // Each anonymous listener captured the activity, so removing it breaks the link from the view
    // back to the activity before this reference is also dropped.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
