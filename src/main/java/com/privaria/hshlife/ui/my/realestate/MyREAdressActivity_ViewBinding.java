/*
 * Binds MyREAdressActivity's list and refresh layout from the layout file and clears both on
 * unbind; it sets no click handlers. Lookups start at the decor view, so the content view must be
 * set first.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyREAdressActivity_ViewBinding implements Unbinder {
  private MyREAdressActivity target;

  @UiThread
  public MyREAdressActivity_ViewBinding(MyREAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyREAdressActivity_ViewBinding(MyREAdressActivity target, View source) {
    this.target = target;

    // The field recycleView is bound to the id recycleview. A renamed id, or a view there that is
    // not a RecyclerView, throws at bind time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyREAdressActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
