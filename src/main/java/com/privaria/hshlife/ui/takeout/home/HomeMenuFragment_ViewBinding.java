/*
 * Binds HomeMenuFragment's recycler from a given root view and clears it in unbind, which may run
 * only once.
 */
package com.privaria.hshlife.ui.takeout.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class HomeMenuFragment_ViewBinding implements Unbinder {
  private HomeMenuFragment target;

  @UiThread
  public HomeMenuFragment_ViewBinding(HomeMenuFragment target, View source) {
    this.target = target;

    // Required lookup: a missing recycler id or a view of another type throws here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a second unbind throws instead of passing silently.
    this.target = null;

    target.mRecycler = null;
  }
}
