/*
 * Wires ComplaintMainActivity to its layout. The constructor finds six views by id under a root
 * view and stores them in the activity's fields. Three of them get click listeners that forward to
 * onViewClicked, and each of those three is also kept here so unbind can detach its listener.
 * unbind clears the fields and listeners and may run once per instance; a second call throws.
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

public class ComplaintMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ComplaintMainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View view2131297139;

  private View view2131297141;

  private View view2131297239;

  @UiThread
  public ComplaintMainActivity_ViewBinding(ComplaintMainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintMainActivity_ViewBinding(final ComplaintMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails here with the quoted field description.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
    target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", TextView.class);
    view2131297139 = view;
    // The clicked view is passed straight through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_error_type, "field 'mSelectErrorType' and method 'onViewClicked'");
    target.mSelectErrorType = Utils.castView(view, R.id.select_error_type, "field 'mSelectErrorType'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintMainActivity target = this.target;
    // Guards against releasing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.mSelectArea = null;
    target.mSelectErrorType = null;
    target.mSubmit = null;
    target.content = null;
    target.imgFlexbox = null;

    // Listeners are detached through the views stored here, since the activity fields were already
    // nulled above.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
