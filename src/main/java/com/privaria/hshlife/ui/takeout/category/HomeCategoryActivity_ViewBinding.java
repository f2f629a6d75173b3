/*
 * Binds HomeCategoryActivity's pager and tab layout from a given root view and clears them in
 * unbind. Only the root-view constructor exists here.
 */
package com.privaria.hshlife.ui.takeout.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class HomeCategoryActivity_ViewBinding implements Unbinder {
  private HomeCategoryActivity target;

  @UiThread
  public HomeCategoryActivity_ViewBinding(HomeCategoryActivity target, View source) {
    this.target = target;

    // Each view must exist under its id with the expected type, or binding throws.
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so a repeated unbind finds null and throws instead of nulling fields twice.
    this.target = null;

    // Both fields go back to null; anything still using the pager or tabs after this meets null.
    target.mContentViewPager = null;
    target.mTabLayout = null;
  }
}
