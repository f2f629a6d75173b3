/*
 * Connects TakeOverAddressActivity to its layout: it finds the RecyclerView for mRecycler and
 * wires the add-address button to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind clears both bindings and may be called only once.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class TakeOverAddressActivity_ViewBinding implements Unbinder {
  private TakeOverAddressActivity target;

  /**
   * Kept so that unbind can detach the click listener from the add-address button.
   */
  private View view7f090093;

  @UiThread
  public TakeOverAddressActivity_ViewBinding(TakeOverAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOverAddressActivity_ViewBinding(final TakeOverAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addAddress, "method 'onViewClicked'");
    view7f090093 = view;
    // The debouncing listener collapses rapid repeat clicks into a single onViewClicked call.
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
    TakeOverAddressActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    view7f090093.setOnClickListener(null);
    view7f090093 = null;
  }
}
