/*
 * Binds CommunityNoticeDetailActivity's five display views by id under a root view and clears them
 * in unbind(). The activity's onSuccess handler writes into these fields, so they must be bound
 * before its request returns.
 */
package com.privaria.hshlife.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class CommunityNoticeDetailActivity_ViewBinding implements Unbinder {
  private CommunityNoticeDetailActivity target;

  @UiThread
  public CommunityNoticeDetailActivity_ViewBinding(CommunityNoticeDetailActivity target) {
    // The one-argument form takes the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityNoticeDetailActivity_ViewBinding(CommunityNoticeDetailActivity target,
      View source) {
    this.target = target;

    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.noticeTime, "field 'noticeTime'", TextView.class);
    target.noticeNum = Utils.findRequiredViewAsType(source, R.id.noticeNum, "field 'noticeNum'", TextView.class);
    // nodeImage must be an ImageView in the layout, or the binding throws.
    target.nodeImage = Utils.findRequiredViewAsType(source, R.id.node_image, "field 'nodeImage'", ImageView.class);
    target.nodeContent = Utils.findRequiredViewAsType(source, R.id.node_content, "field 'nodeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind() fail at the null check above, instead of
    // nulling the fields a second time.
    this.target = null;

    target.noticeTitle = null;
    target.noticeTime = null;
    target.noticeNum = null;
    target.nodeImage = null;
    target.nodeContent = null;
  }
}
