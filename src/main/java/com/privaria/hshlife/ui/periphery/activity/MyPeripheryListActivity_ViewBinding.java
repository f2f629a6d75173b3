/*
 * Connects MyPeripheryListActivity to its layout. The constructor finds the three tab TextViews
 * and the pager by id, stores them in the activity's fields, and routes clicks on each tab to
 * onViewClicked. unbind reverses this by clearing the fields and the listeners, and it can run
 * only once per binding.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.sdwfqin.widget.NoScrollViewPager;

public class MyPeripheryListActivity_ViewBinding implements Unbinder {
  private MyPeripheryListActivity target;

  private View view2131297289;

  private View view2131297288;

  private View view2131297045;

  @UiThread
  public MyPeripheryListActivity_ViewBinding(MyPeripheryListActivity target) {
    // With only the activity given, the window's decor view becomes the search root, so ids are
    // found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPeripheryListActivity_ViewBinding(MyPeripheryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. A layout without this tab therefore fails
    // here, at bind time, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.to_be_used, "field 'mToBeUsed' and method 'onViewClicked'");
    target.mToBeUsed = Utils.castView(view, R.id.to_be_used, "field 'mToBeUsed'", TextView.class);
    // The view is kept here so unbind can still detach its listener after the activity's field has
    // been cleared.
    view2131297289 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_be_evaluated, "field 'mToBeEvaluated' and method 'onViewClicked'");
    target.mToBeEvaluated = Utils.castView(view, R.id.to_be_evaluated, "field 'mToBeEvaluated'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund, "field 'mRefund' and method 'onViewClicked'");
    target.mRefund = Utils.castView(view, R.id.refund, "field 'mRefund'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click handler, so it is found and type-checked in one step and no extra
    // reference to it is kept here.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPeripheryListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToBeUsed = null;
    target.mToBeEvaluated = null;
    target.mRefund = null;
    target.mPager = null;

    // Listeners are removed through the references held here, because the activity's own fields
    // were nulled just above.
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
