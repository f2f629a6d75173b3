/*
 * Looks up the three views of MyPostActivity by id and assigns them to its fields, then clears
 * them on unbind. The one-argument constructor uses the window's decor view as the root. unbind
 * nulls its own target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.privaria.hshlife.ui.my.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
    target.searchValue = Utils.findRequiredViewAsType(source, R.id.search_value, "field 'searchValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.recycleView = null;
    target.searchValue = null;
  }
}
