/*
 * Binds the fragment's view fields from its root view and connects the search icon, nearby row and
 * location row to onViewClicked. Each lookup fails with an exception if the layout lacks the id.
 * The three clickable views are kept in fields so unbind can detach their listeners after clearing
 * every bound field.
 */
package com.privaria.hshlife.ui.takeout;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdwfqin.widget.WrapContentHeightViewPager;
import com.youth.banner.Banner;

public class TakeOutMainFragment_ViewBinding implements Unbinder {
  private TakeOutMainFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131297116;

  private View view2131296870;

  private View view2131296799;

  @UiThread
  public TakeOutMainFragment_ViewBinding(final TakeOutMainFragment target, View source) {
    this.target = target;

    View view;
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'mLocationText'", TextView.class);
    // The search icon is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.searchImg, "field 'mSearchImg' and method 'onViewClicked'");
    target.mSearchImg = Utils.castView(view, R.id.searchImg, "field 'mSearchImg'", ImageView.class);
    view2131297116 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mSmr = Utils.findRequiredViewAsType(source, R.id.smr, "field 'mSmr'", SmartRefreshLayout.class);
    target.mMenuViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mMenuViewPager'", WrapContentHeightViewPager.class);
    target.mLlGuidePointGroup = Utils.findRequiredViewAsType(source, R.id.ll_guide_point_group, "field 'mLlGuidePointGroup'", LinearLayout.class);
    target.mSelectPoint = Utils.findRequiredView(source, R.id.select_point, "field 'mSelectPoint'");
    target.mMenuIndicator = Utils.findRequiredViewAsType(source, R.id.menu_indicator, "field 'mMenuIndicator'", RelativeLayout.class);
    target.mCenterAd = Utils.findRequiredViewAsType(source, R.id.center_ad, "field 'mCenterAd'", RecyclerView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    // The nearby and location rows are click targets only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.nearbyLinear, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationLinear, "method 'onViewClicked'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and detaches the three click listeners so the fragment no longer
   * holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeOutMainFragment target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationText = null;
    target.mSearchImg = null;
    target.mBanner = null;
    target.mSmr = null;
    target.mMenuViewPager = null;
    target.mLlGuidePointGroup = null;
    target.mSelectPoint = null;
    target.mMenuIndicator = null;
    target.mCenterAd = null;
    target.mList = null;

    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
  }
}
