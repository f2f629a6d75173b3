/*
 * Binds the note EditText of an OrderRemarkActivity and sends clicks on the ok view to its
 * no-argument onViewClicked(). unbind() clears the field and listener once and throws
 * IllegalStateException if called again.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  private View view2131296903;

  @UiThread
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRemarkActivity_ViewBinding(final OrderRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
    // The ok view has no field on the activity, so the reference kept here is the only one
    // unbind() can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the tapped view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
