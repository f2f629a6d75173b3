/*
 * Butter Knife binding for SelectAreaDialog. It looks up the close icon, the recycler and the root
 * card in a view tree and assigns them to the dialog's package-private fields. It also routes
 * clicks on the close icon to onViewClicked. unbind reverses all of this and may be called only
 * once.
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

public class SelectAreaDialog_ViewBinding implements Unbinder {
  private SelectAreaDialog target;

  private View view7f0900d4;

  @UiThread
  public SelectAreaDialog_ViewBinding(SelectAreaDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content must already be
    // set when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaDialog_ViewBinding(final SelectAreaDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and the method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    // The close view is kept so that unbind can detach its click listener later.
    view7f0900d4 = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a fast double tap calls onViewClicked once.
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
    SelectAreaDialog target = this.target;
    // Clearing target first makes a second call to unbind fail with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRecycler = null;
    target.mRootView = null;

    // Removing the listener drops the anonymous listener's reference to the dialog, which it
    // captured as target.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
