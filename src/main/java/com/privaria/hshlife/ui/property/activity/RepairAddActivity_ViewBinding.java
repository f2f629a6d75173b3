/*
 * Connects a RepairAddActivity to the views in its layout and later detaches them. The constructor
 * looks up each required view by id and stores it in the activity's fields. Clicks on the area
 * selector, the fault type selector and the submit button all go to the activity's single
 * onViewClicked(View), which receives the clicked view. unbind may run only once, after
 * construction, and clears the fields and the three click listeners.
 */
package com.privaria.hshlife.ui.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.WarpLinearLayout;

public class RepairAddActivity_ViewBinding implements Unbinder {
  private RepairAddActivity target;

  /**
   * Only the click-bound views are kept, so that unbind can remove their listeners; views found by
   * plain lookup need no such handle.
   */
  private View view2131297139;

  private View view2131297141;

  private View view2131297239;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be
   * set. Otherwise a required view is missing and the lookup throws.
   */
  @UiThread
  public RepairAddActivity_ViewBinding(RepairAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairAddActivity_ViewBinding(final RepairAddActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // All three clickable views share one handler that takes the clicked view, so the activity
    // must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
    target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", TextView.class);
    view2131297139 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_error_type, "field 'mSelectErrorType' and method 'onViewClicked'");
    target.mSelectErrorType = Utils.castView(view, R.id.select_error_type, "field 'mSelectErrorType'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", EditText.class);
    target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairAddActivity target = this.target;
    // A second unbind fails fast here instead of clearing fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.mSelectArea = null;
    target.mSelectErrorType = null;
    target.mSubmit = null;
    target.content = null;
    target.phone = null;
    target.adress = null;
    target.imgFlexbox = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
