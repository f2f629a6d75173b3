/*
 * Binds the activity's release_detail view so that clicks on it call target.onViewClicked, and
 * removes that listener again in unbind.
 */
package com.privaria.hshlife.ui.home.paycost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class PayCostResultActivity_ViewBinding implements Unbinder {
  private PayCostResultActivity target;

  private View releaseDetailView;

  @UiThread
  public PayCostResultActivity_ViewBinding(PayCostResultActivity target) {
    // With no source view given, the window's decor view is the root searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCostResultActivity_ViewBinding(final PayCostResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the layout has no release_detail view;
    // the text names the target method in that error.
    view = Utils.findRequiredView(source, R.id.release_detail, "method 'onViewClicked'");
    releaseDetailView = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCostResultActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    releaseDetailView.setOnClickListener(null);
    releaseDetailView = null;
  }
}
