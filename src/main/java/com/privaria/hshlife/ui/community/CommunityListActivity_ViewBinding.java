/*
 * Binds CommunityListActivity.recycleView to R.id.recycleview under a root view, and unbind()
 * nulls it again. A second unbind() throws IllegalStateException because target is already null by
 * then.
 */
package com.privaria.hshlife.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
    // RecyclerView, so the layout must contain it.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
