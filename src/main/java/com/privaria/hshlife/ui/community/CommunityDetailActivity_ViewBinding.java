/*
 * Binds CommunityDetailActivity's annotated view fields and click handler. The constructor looks
 * up each field by id in the given root view and assigns it to the activity. It then attaches
 * click listeners to the comment layout, praise layout and praise icon, all forwarding to
 * onViewClicked. unbind reverses this once, clearing every field and listener; a second call
 * throws IllegalStateException. Binding must happen on the UI thread after the activity's content
 * view is set, since each lookup fails when its view is absent.
 */
package com.privaria.hshlife.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private CommunityDetailActivity target;

  /**
   * Holds the commentLay view so unbind can remove its click listener.
   */
  private View view2131296478;

  /**
   * Holds the praiseLay view so unbind can remove its click listener.
   */
  private View view2131296989;

  /**
   * Holds the praise view so unbind can remove its click listener.
   */
  private View view2131296988;

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // description is used in that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", QMUIRadiusImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.userInfoLay = Utils.findRequiredViewAsType(source, R.id.user_info_lay, "field 'userInfoLay'", PercentRelativeLayout.class);
    target.nodeContent = Utils.findRequiredViewAsType(source, R.id.node_content, "field 'nodeContent'", TextView.class);
    target.nodeImage = Utils.findRequiredViewAsType(source, R.id.node_image, "field 'nodeImage'", ImageView.class);
    target.wrapLinear = Utils.findRequiredViewAsType(source, R.id.wrap_linear, "field 'wrapLinear'", WarpLinearLayout.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.community_tv, "field 'communityTv'", TextView.class);
    target.praiseValue = Utils.findRequiredViewAsType(source, R.id.praise_value, "field 'praiseValue'", TextView.class);
    target.praiseValueIcon = Utils.findRequiredViewAsType(source, R.id.praise_value_icon, "field 'praiseValueIcon'", ImageView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", PercentLinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commentLay, "method 'onViewClicked'");
    view2131296478 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, which damps rapid double taps on these three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.praiseLay, "method 'onViewClicked'");
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before anything else, so a second call sees null and throws instead of
    // unbinding twice.
    CommunityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the activity drop its references to the old layout.
    target.mTopbar = null;
    target.recyclerView = null;
    target.userImg = null;
    target.userNickname = null;
    target.userTime = null;
    target.userInfoLay = null;
    target.nodeContent = null;
    target.nodeImage = null;
    target.wrapLinear = null;
    target.communityTv = null;
    target.praiseValue = null;
    target.praiseValueIcon = null;
    target.detail = null;
    target.nestedScrollView = null;
    target.bottomLay = null;

    // Removing the listeners breaks the link from each view back to the activity, since every
    // listener captured target.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
