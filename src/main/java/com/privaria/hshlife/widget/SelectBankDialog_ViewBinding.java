/*
 * Butter Knife binding for SelectBankDialog. It finds the close icon, the recycler and the root
 * card in a view tree and stores them in the dialog's package-private fields. It also sends
 * debounced clicks on the close icon to onViewClicked. unbind nulls those fields, detaches the
 * click listener and is valid only once.
 */
package com.privaria.hshlife.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class SelectBankDialog_ViewBinding implements Unbinder {
  private SelectBankDialog target;

  private View view7f0900d4;

  @UiThread
  public SelectBankDialog_ViewBinding(SelectBankDialog target) {
    // The lookup runs over the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankDialog_ViewBinding(final SelectBankDialog target, View source) {
    this.target = target;

    View view;
    // This throws if R.id.close is missing from the tree; the description string is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    // The close view is held here so that unbind can remove the listener attached below.
    view7f0900d4 = view;
    // Repeated taps that arrive before the debouncer re-enables on the next main-thread pass are
    // dropped, so dismiss is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankDialog target = this.target;
    // target is nulled just below, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRecycler = null;
    target.mRootView = null;

    // Without this step, the anonymous listener would keep a reference to the dialog through
    // target after unbinding.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
