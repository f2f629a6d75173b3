/*
 * Butter Knife binding for MyRealEstateAddActivity. The constructor looks up each annotated view
 * by id under the source view, assigns it to the activity's field, and routes clicks on the five
 * layout rows to onViewClicked through debouncing listeners. The row views are kept in this object
 * only so that unbind can detach their listeners. The constructor must run after the activity's
 * content view is set, because each required lookup throws when its id is missing or has the wrong
 * type.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MyRealEstateAddActivity_ViewBinding implements Unbinder {
  private MyRealEstateAddActivity target;

  private View communityLay;

  private View buildingNumLay;

  private View unitCodeLay;

  private View addressesNumLay;

  private View nextBtnLay;

  @UiThread
  public MyRealEstateAddActivity_ViewBinding(MyRealEstateAddActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRealEstateAddActivity_ViewBinding(final MyRealEstateAddActivity target, View source) {
    this.target = target;

    View view;
    // The string argument appears only in the exception message when the view is missing or is not
    // the expected class.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", PercentRelativeLayout.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.community_tv, "field 'communityTv'", TextView.class);
    target.buildingNumTv = Utils.findRequiredViewAsType(source, R.id.building_num_tv, "field 'buildingNumTv'", TextView.class);
    target.unitCodeTv = Utils.findRequiredViewAsType(source, R.id.unit_code_tv, "field 'unitCodeTv'", TextView.class);
    target.addressesNumTv = Utils.findRequiredViewAsType(source, R.id.addresses_num_tv, "field 'addressesNumTv'", TextView.class);
    // These five rows are bound only for clicks, not as fields, so their View references are kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.community_lay, "method 'onViewClicked'");
    communityLay = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, which keeps a double tap from
    // firing two requests or opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.building_num_lay, "method 'onViewClicked'");
    buildingNumLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_code_lay, "method 'onViewClicked'");
    unitCodeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addresses_num_lay, "method 'onViewClicked'");
    addressesNumLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn_lay, "method 'onViewClicked'");
    nextBtnLay = view;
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
    MyRealEstateAddActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in this method still leaves the binding marked
    // as cleared.
    this.target = null;

    target.mTopbar = null;
    target.parent = null;
    target.communityTv = null;
    target.buildingNumTv = null;
    target.unitCodeTv = null;
    target.addressesNumTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    communityLay.setOnClickListener(null);
    communityLay = null;
    buildingNumLay.setOnClickListener(null);
    buildingNumLay = null;
    unitCodeLay.setOnClickListener(null);
    unitCodeLay = null;
    addressesNumLay.setOnClickListener(null);
    addressesNumLay = null;
    nextBtnLay.setOnClickListener(null);
    nextBtnLay = null;
  }
}
