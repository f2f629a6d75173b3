package com.privaria.hshlife.ui.periphery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PEvaluationListActivity_ViewBinding implements Unbinder {
  private PEvaluationListActivity target;

  @UiThread
  public PEvaluationListActivity_ViewBinding(PEvaluationListActivity target) {
    // Relies on the content view already being set, since the search starts at the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PEvaluationListActivity_ViewBinding(PEvaluationListActivity target, View source) {
    this.target = target;

    // PEvaluationListActivity's list and refresh layout are bound here. The views are found by id
    // in the decor view or in a given root, and each is cast to the field's type. unbind drops the
    // activity reference and nulls both fields; calling it again throws IllegalStateException.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PEvaluationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer points at the activity.
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
