/*
 * Connects a VisitorMainActivity to its top bar, QR button and list by id, and wires the QR button
 * to onViewClicked. unbind clears those fields and removes that listener, and may run only once.
 */
package com.privaria.hshlife.ui.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class VisitorMainActivity_ViewBinding implements Unbinder {
  private VisitorMainActivity target;

  /**
   * Held so that unbind can detach the QR button's listener.
   */
  private View view2131296511;

  @UiThread
  public VisitorMainActivity_ViewBinding(VisitorMainActivity target) {
    // The decor view is the lookup root, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorMainActivity_ViewBinding(final VisitorMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.create_qr, "field 'mCreateQr' and method 'onViewClicked'");
    target.mCreateQr = Utils.castView(view, R.id.create_qr, "field 'mCreateQr'", TextView.class);
    view2131296511 = view;
    // Debounced, so rapid repeat taps are dropped instead of opening several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorMainActivity target = this.target;
    // A second unbind fails here instead of dereferencing a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mCreateQr = null;
    target.mRecycler = null;

    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
