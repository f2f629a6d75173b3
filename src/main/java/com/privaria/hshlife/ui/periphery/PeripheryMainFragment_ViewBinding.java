/*
 * Binds the fragment's ten view fields to views of the inflated layout and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which fails, naming the
 * quoted field, when a view is missing or has the wrong type. unbind nulls the held target first,
 * so a second call throws instead of clearing twice.
 */
package com.privaria.hshlife.ui.periphery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.IndicatorView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.widget.WrapContentHeightViewPager;
import com.youth.banner.Banner;

public class PeripheryMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private PeripheryMainFragment target;

  @UiThread
  public PeripheryMainFragment_ViewBinding(PeripheryMainFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared class, so a layout change of view type breaks
    // binding here.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", WrapContentHeightViewPager.class);
    target.mRbA = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'mRbA'", RadioButton.class);
    target.mRbB = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'mRbB'", RadioButton.class);
    target.mRbC = Utils.findRequiredViewAsType(source, R.id.rb_c, "field 'mRbC'", RadioButton.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mSelectRg = Utils.findRequiredViewAsType(source, R.id.select_rg, "field 'mSelectRg'", RadioGroup.class);
    target.mainHomeEntranceVp = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_vp, "field 'mainHomeEntranceVp'", ViewPager.class);
    target.mainHomeEntranceIndicator = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'mainHomeEntranceIndicator'", IndicatorView.class);
    target.homeEntrance = Utils.findRequiredViewAsType(source, R.id.home_entrance, "field 'homeEntrance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryMainFragment target = this.target;
    // Reading the target into a local before clearing the field lets the nulling below proceed
    // while repeat calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the layout's views once they are
    // unbound.
    target.mTopbar = null;
    target.mContentViewPager = null;
    target.mRbA = null;
    target.mRbB = null;
    target.mRbC = null;
    target.banner = null;
    target.mSelectRg = null;
    target.mainHomeEntranceVp = null;
    target.mainHomeEntranceIndicator = null;
    target.homeEntrance = null;
  }
}
