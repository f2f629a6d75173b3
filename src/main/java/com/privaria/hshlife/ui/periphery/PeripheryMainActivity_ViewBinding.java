/*
 * Connects PeripheryMainActivity's frame field to its view and clears it again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * unbind nulls the field and may run only once.
 */
package com.privaria.hshlife.ui.periphery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class PeripheryMainActivity_ViewBinding implements Unbinder {
  private PeripheryMainActivity target;

  @UiThread
  public PeripheryMainActivity_ViewBinding(PeripheryMainActivity target) {
    // The decor view is searched, so this must run after the activity's content view is set, or
    // the frame is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryMainActivity_ViewBinding(PeripheryMainActivity target, View source) {
    this.target = target;

    target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryMainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrame = null;
  }
}
