/*
 * Connects PeripheryDetailActivity to its layout. The constructor finds each bound view by id,
 * checks its type and stores it in the activity's field. For the four clickable views (phone,
 * address, rating row, booking button) it also attaches a listener that calls onViewClicked. Those
 * four views are kept here as well, so unbind can remove their listeners. unbind clears all
 * eighteen activity fields and the four listeners, and it may run only once per binding.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.StarLayoutView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.youth.banner.Banner;

public class PeripheryDetailActivity_ViewBinding implements Unbinder {
  private PeripheryDetailActivity target;

  private View view2131296957;

  private View view2131296304;

  private View view2131296973;

  private View view2131297436;

  @UiThread
  public PeripheryDetailActivity_ViewBinding(PeripheryDetailActivity target) {
    // With only the activity given, the window's decor view becomes the search root, so every id
    // is looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryDetailActivity_ViewBinding(PeripheryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the expected class.
    // A layout mismatch therefore fails here, at bind time, with the field name in the message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Clickable views are first found as a plain View and cast afterwards, because the same View
    // is needed both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", ImageView.class);
    // Kept so unbind can detach this listener after the activity's field is cleared.
    view2131296957 = view;
    // Debouncing drops rapid repeat taps, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infomation = Utils.findRequiredViewAsType(source, R.id.infomation, "field 'infomation'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // mH1 and mH2 are declared as plain View, so they are found without any cast.
    target.mH1 = Utils.findRequiredView(source, R.id.h1, "field 'mH1'");
    target.mFwxm = Utils.findRequiredViewAsType(source, R.id.fwxm, "field 'mFwxm'", LinearLayout.class);
    target.mSyxz = Utils.findRequiredViewAsType(source, R.id.syxz, "field 'mSyxz'", LinearLayout.class);
    target.avgStar = Utils.findRequiredViewAsType(source, R.id.avgStar, "field 'avgStar'", StarLayoutView.class);
    target.mPjNum = Utils.findRequiredViewAsType(source, R.id.pj_num, "field 'mPjNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pingjia, "field 'mPingjia' and method 'onViewClicked'");
    target.mPingjia = Utils.castView(view, R.id.pingjia, "field 'mPingjia'", RelativeLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mH2 = Utils.findRequiredView(source, R.id.h2, "field 'mH2'");
    target.mEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'mEvaluate'", RecyclerView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuyue, "field 'mYuyue' and method 'onViewClicked'");
    target.mYuyue = Utils.castView(view, R.id.yuyue, "field 'mYuyue'", TextView.class);
    // Like the other three clickable views, the booking button is remembered here for unbind.
    view2131297436 = view;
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
    PeripheryDetailActivity target = this.target;
    // target is cleared before anything else, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field on the activity is null, so activity code that touches
    // those fields must run only while the binding is live.
    target.mTopbar = null;
    target.banner = null;
    target.mTitle = null;
    target.mPhone = null;
    target.mName = null;
    target.mAddress = null;
    target.infomation = null;
    target.remark = null;
    target.mH1 = null;
    target.mFwxm = null;
    target.mSyxz = null;
    target.avgStar = null;
    target.mPjNum = null;
    target.mPingjia = null;
    target.mH2 = null;
    target.mEvaluate = null;
    target.mMoney = null;
    target.mYuyue = null;

    // Listeners are detached through the references held here, because the activity's own fields
    // were cleared just above.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
