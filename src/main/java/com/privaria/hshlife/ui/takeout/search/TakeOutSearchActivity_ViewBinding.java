/*
 * Finds the search screen's six views by id and assigns them to TakeOutSearchActivity's fields. It
 * also wires the back, search and delete views to the activity's onViewClicked through debouncing
 * listeners. unbind clears the fields and the three listeners, and throws if it is called again
 * afterwards.
 */
package com.privaria.hshlife.ui.takeout.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class TakeOutSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private TakeOutSearchActivity target;

  /**
   * Keeps the back button so its listener can be removed in unbind.
   */
  private View view2131297264;

  private View view2131297126;

  private View view2131296529;

  @UiThread
  public TakeOutSearchActivity_ViewBinding(TakeOutSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutSearchActivity_ViewBinding(final TakeOutSearchActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View so one reference both fills the field and is
    // kept for unbind; a missing id throws an exception naming the field and the method.
    view = Utils.findRequiredView(source, R.id.takeout_back, "field 'mTakeoutBack' and method 'onViewClicked'");
    target.mTakeoutBack = Utils.castView(view, R.id.takeout_back, "field 'mTakeoutBack'", ImageButton.class);
    view2131297264 = view;
    // Taps pass through a debouncing listener, which ignores a tap that arrives while the previous
    // one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_init_button, "field 'mSearchInitButton' and method 'onViewClicked'");
    target.mSearchInitButton = Utils.castView(view, R.id.search_init_button, "field 'mSearchInitButton'", Button.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'mIconSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_edit_icon, "field 'mDeleteEditIcon' and method 'onViewClicked'");
    target.mDeleteEditIcon = Utils.castView(view, R.id.delete_edit_icon, "field 'mDeleteEditIcon'", ImageView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field and the list get no listeners here; the activity adds its own watcher and
    // adapter.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakeoutBack = null;
    target.mSearchInitButton = null;
    target.mIconSearch = null;
    target.mDeleteEditIcon = null;
    target.mEditSearch = null;
    target.mRecycler = null;

    // Detaching the listeners drops their hold on the activity.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
