/*
 * Connects MyRealNameActivity to its layout. It looks up the top bar and attaches debounced click
 * listeners to the two image-choose views, and each listener forwards to onViewClicked. The views
 * are kept in fields so unbind can detach those listeners and clear every reference.
 */
package com.privaria.hshlife.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyRealNameActivity_ViewBinding implements Unbinder {
  private MyRealNameActivity target;

  private View view2131296617;

  private View view2131297134;

  @UiThread
  public MyRealNameActivity_ViewBinding(MyRealNameActivity target) {
    // With no root given, the activity's decor view is searched, so binding must come after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRealNameActivity_ViewBinding(final MyRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.first_img_choose, "method 'onViewClicked'");
    // The view is stored before its listener is attached so unbind can remove that listener later.
    view2131296617 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_img_choose, "method 'onViewClicked'");
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRealNameActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
  }
}
