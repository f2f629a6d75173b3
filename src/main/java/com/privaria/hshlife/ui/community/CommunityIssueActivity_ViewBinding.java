/*
 * Binds CommunityIssueActivity's view fields to views found by id under a root view. It also sends
 * clicks on R.id.issue to target.onViewClicked through a debounced listener. The constructor fills
 * the fields and sets the listener; unbind() clears both and may run only once per binding.
 */
package com.privaria.hshlife.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CommunityIssueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses it to detect a second call.
   */
  private CommunityIssueActivity target;

  private View issueView;

  @UiThread
  public CommunityIssueActivity_ViewBinding(CommunityIssueActivity target) {
    // Uses the window's decor view as the root for every lookup, so the lookups succeed only once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityIssueActivity_ViewBinding(final CommunityIssueActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.postValue = Utils.findRequiredViewAsType(source, R.id.post_value, "field 'postValue'", EditText.class);
    target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
    target.labelFlexbox = Utils.findRequiredViewAsType(source, R.id.label_flexbox, "field 'labelFlexbox'", RecyclerView.class);
    // Kept in a field so unbind() can remove the listener, since the activity has no field for
    // this view.
    issueView = Utils.findRequiredView(source, R.id.issue, "method 'onViewClicked'");
    issueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.postValue = null;
    target.imgFlexbox = null;
    target.labelFlexbox = null;

    issueView.setOnClickListener(null);
    issueView = null;
  }
}
