/*
 * Connects each annotated view field of TakeOutOrderDetailActivity to its view inside a given root
 * and clears them again later. The constructor looks up each id in the root, and
 * findRequiredViewAsType throws with the field named in the message when an id is missing or the
 * view has another type, so the layout must contain all thirty views. unbind drops the activity
 * reference first and then nulls each field; a second unbind throws because the reference is
 * already null.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class TakeOutOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeat unbind is
   * detected.
   */
  private TakeOutOrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup below fails.
   */
  @UiThread
  public TakeOutOrderDetailActivity_ViewBinding(TakeOutOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed in; every id below is searched only within it.
   */
  @UiThread
  public TakeOutOrderDetailActivity_ViewBinding(TakeOutOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted text serves only to name the field in the exception message; the class argument
    // is the type the found view is checked and cast against.
    target.mIvStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'mIvStatus1'", ImageView.class);
    target.mIvStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status2, "field 'mIvStatus2'", ImageView.class);
    target.mEllipsis = Utils.findRequiredViewAsType(source, R.id.ellipsis, "field 'mEllipsis'", ImageView.class);
    target.mIvStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status3, "field 'mIvStatus3'", ImageView.class);
    target.mIvStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status4, "field 'mIvStatus4'", ImageView.class);
    target.mIvStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status5, "field 'mIvStatus5'", ImageView.class);
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'mTvStatus1'", TextView.class);
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'mTvStatus2'", TextView.class);
    target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'mTvStatus3'", TextView.class);
    target.mTvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'mTvStatus4'", TextView.class);
    target.mTvStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_status5, "field 'mTvStatus5'", TextView.class);
    target.mTvDeliverPerson = Utils.findRequiredViewAsType(source, R.id.tv_deliver_person, "field 'mTvDeliverPerson'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'mTvShopName'", TextView.class);
    target.mRlOpenStore = Utils.findRequiredViewAsType(source, R.id.rl_open_store, "field 'mRlOpenStore'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mLlActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'mLlActive'", LinearLayout.class);
    target.mTvPackageFee = Utils.findRequiredViewAsType(source, R.id.tv_package_fee, "field 'mTvPackageFee'", TextView.class);
    target.mTvDeliverFee = Utils.findRequiredViewAsType(source, R.id.tv_deliver_fee, "field 'mTvDeliverFee'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_shopName, "field 'mTvOrderShopName'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'mTvOrderPerson'", TextView.class);
    target.mTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mTvOrderAddress'", TextView.class);
    target.mTvOrderPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_payment, "field 'mTvOrderPayment'", TextView.class);
    target.mTvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_time, "field 'mTvOrderDeliveryTime'", TextView.class);
    // The order of lookups follows the field order in the activity and does not change the result;
    // each one depends only on its own id.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mLayoutDeliverInfo = Utils.findRequiredViewAsType(source, R.id.layout_deliver_info, "field 'mLayoutDeliverInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fields can still be nulled after this.target is cleared.
    TakeOutOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call throws at the check above.
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; code that reads them
    // after this gets null.
    target.mIvStatus1 = null;
    target.mIvStatus2 = null;
    target.mEllipsis = null;
    target.mIvStatus3 = null;
    target.mIvStatus4 = null;
    target.mIvStatus5 = null;
    target.mTvStatus1 = null;
    target.mTvStatus2 = null;
    target.mTvStatus3 = null;
    target.mTvStatus4 = null;
    target.mTvStatus5 = null;
    target.mTvDeliverPerson = null;
    target.mTvPhone = null;
    target.mTvShopName = null;
    target.mRlOpenStore = null;
    target.mRecyclerView = null;
    target.mTvCount = null;
    target.mLlActive = null;
    target.mTvPackageFee = null;
    target.mTvDeliverFee = null;
    target.mTvTotal = null;
    target.mTvOrderShopName = null;
    target.mTvOrderId = null;
    target.mTvOrderTime = null;
    target.mTvOrderPerson = null;
    target.mTvOrderAddress = null;
    target.mTvOrderPayment = null;
    target.mTvOrderDeliveryTime = null;
    target.mSwipeLayout = null;
    target.mLayoutDeliverInfo = null;
  }
}
