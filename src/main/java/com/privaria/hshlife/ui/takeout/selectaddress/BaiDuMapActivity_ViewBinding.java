/*
 * Wires BaiDuMapActivity's map view to the layout element bmapView when the activity is bound. It
 * clears that reference again on unbind; a second unbind throws because the target is already
 * gone.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.privaria.hshlife.R;

public class BaiDuMapActivity_ViewBinding implements Unbinder {
  private BaiDuMapActivity target;

  @UiThread
  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target) {
    // Binds against the window's decor view, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target, View source) {
    this.target = target;

    // Fails at bind time if bmapView is missing or is not a MapView.
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiDuMapActivity target = this.target;
    // The target is nulled before the field is cleared, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBmapView = null;
  }
}
