/*
 * Finds HomeFragment's recycler and refresh button in the root view and sends debounced refresh
 * clicks to onViewClicked. unbind clears both references and the click listener, and it may run
 * only once.
 */
package com.privaria.hshlife.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View fabShuaxinView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_shuaxin, "field 'fabShuaxin' and method 'onViewClicked'");
    target.fabShuaxin = Utils.castView(view, R.id.fab_shuaxin, "field 'fabShuaxin'", FloatingActionButton.class);
    fabShuaxinView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.fabShuaxin = null;

    fabShuaxinView.setOnClickListener(null);
    fabShuaxinView = null;
  }
}
