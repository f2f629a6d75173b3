/*
 * Connects a RepairDetailActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and wires the submit button to the activity's
 * no-argument onViewClicked. unbind may run once, after construction; it clears those fields and
 * removes the submit listener.
 */
package com.privaria.hshlife.ui.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.StarBar;

public class RepairDetailActivity_ViewBinding implements Unbinder {
  private RepairDetailActivity target;

  /**
   * Kept only so that unbind can detach the submit button's listener.
   */
  private View view2131297239;

  @UiThread
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set first. A
    // missing or wrongly typed view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImgs = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImgs'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.repairTime = Utils.findRequiredViewAsType(source, R.id.repairTime, "field 'repairTime'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.repairType = Utils.findRequiredViewAsType(source, R.id.repairType, "field 'repairType'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.totalraiting = Utils.findRequiredViewAsType(source, R.id.totalraiting, "field 'totalraiting'", StarBar.class);
    target.evaluationInfo = Utils.findRequiredViewAsType(source, R.id.evaluationInfo, "field 'evaluationInfo'", EditText.class);
    // The submit view is found once and used both as the field and as the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297239 = view;
    // Debounced, so rapid repeat taps on submit reach onViewClicked once instead of posting the
    // evaluation again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.evaluationLay = Utils.findRequiredViewAsType(source, R.id.evaluationLay, "field 'evaluationLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgs = null;
    target.status = null;
    target.repairTime = null;
    target.phone = null;
    target.repairType = null;
    target.room = null;
    target.content = null;
    target.totalraiting = null;
    target.evaluationInfo = null;
    target.submit = null;
    target.evaluationLay = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
