/*
 * Binds the views of GetTakeOutForPositionActivity's layout to its fields, wires six of them to
 * its onViewClicked handler, and undoes both in unbind. Construction looks up every view by
 * resource id and fails at once if a view is absent or of the wrong type. Each clickable view is
 * also kept in a private field here, so unbind can later detach its listener. unbind may be called
 * once; after it, the activity's view fields are null.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

/**
 * Implements Unbinder so the owner can release all bound views and listeners through one unbind
 * call.
 */
public class GetTakeOutForPositionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private GetTakeOutForPositionActivity target;

  /**
   * These are kept apart from the activity's typed fields so unbind can still remove the click
   * listeners after it has nulled those fields.
   */
  private View mBaiduMapView;
  private View mGobackView;
  private View mPositionSelectorView;
  private View mTakeoutSearchView;
  private View mStartUserPositionView;
  private View mCleanAllView;

  /**
   * Searches from the window's decor view, so it must run after the layout has been set, or the
   * required lookups below throw.
   */
  @UiThread
  public GetTakeOutForPositionActivity_ViewBinding(GetTakeOutForPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so lookups can be limited to a subtree; target is final because the
   * anonymous listeners below capture it.
   */
  @UiThread
  public GetTakeOutForPositionActivity_ViewBinding(final GetTakeOutForPositionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the id is
    // missing, and castView throws when the view is not a Button, so a layout mismatch fails here
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.btn_baiduMap, "field 'mBtnBaiduMap' and method 'onViewClicked'");
    target.mBtnBaiduMap = Utils.castView(view, R.id.btn_baiduMap, "field 'mBtnBaiduMap'", Button.class);
    mBaiduMapView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views forward here with the clicked view itself, so onViewClicked must
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goback, "field 'mBtnGoback' and method 'onViewClicked'");
    target.mBtnGoback = Utils.castView(view, R.id.btn_goback, "field 'mBtnGoback'", ImageButton.class);
    mGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positioni_selector, "field 'mTvPositioniSelector' and method 'onViewClicked'");
    target.mTvPositioniSelector = Utils.castView(view, R.id.tv_positioni_selector, "field 'mTvPositioniSelector'", TextView.class);
    mPositionSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since no
    // listener has to be removed later.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_takeout_search, "field 'mTvTakeoutSearch' and method 'onViewClicked'");
    target.mTvTakeoutSearch = Utils.castView(view, R.id.tv_takeout_search, "field 'mTvTakeoutSearch'", Button.class);
    mTakeoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdTakeoutSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_takeout_search_content, "field 'mEdTakeoutSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_user_position, "field 'mStartUserPosition' and method 'onViewClicked'");
    target.mStartUserPosition = Utils.castView(view, R.id.start_user_position, "field 'mStartUserPosition'", LinearLayout.class);
    mStartUserPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressTitleText = Utils.findRequiredViewAsType(source, R.id.address_title_text, "field 'mAddressTitleText'", TextView.class);
    target.mAddressTitleLayout = Utils.findRequiredViewAsType(source, R.id.address_title_layout, "field 'mAddressTitleLayout'", RelativeLayout.class);
    target.mAddressListView = Utils.findRequiredViewAsType(source, R.id.addressListView, "field 'mAddressListView'", RecyclerView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    // A plain View field needs no cast, so only the existence check applies.
    target.mTopLiner = Utils.findRequiredView(source, R.id.top_liner, "field 'mTopLiner'");
    target.mHistoryTitleText = Utils.findRequiredViewAsType(source, R.id.history_title_text, "field 'mHistoryTitleText'", TextView.class);
    target.mBotLiner = Utils.findRequiredView(source, R.id.bot_liner, "field 'mBotLiner'");
    target.mHistoryTitleLayout = Utils.findRequiredViewAsType(source, R.id.history_title_layout, "field 'mHistoryTitleLayout'", RelativeLayout.class);
    target.mLvPositionListView = Utils.findRequiredViewAsType(source, R.id.lv_positionListView, "field 'mLvPositionListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cleanAll, "field 'mBtnCleanAll' and method 'onViewClicked'");
    target.mBtnCleanAll = Utils.castView(view, R.id.btn_cleanAll, "field 'mBtnCleanAll'", Button.class);
    mCleanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLiner = Utils.findRequiredView(source, R.id.bottom_liner, "field 'mBottomLiner'");
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.address_ne = Utils.findRequiredViewAsType(source, R.id.address_ne, "field 'address_ne'", NestedScrollView.class);
    target.recycler_poi = Utils.findRequiredViewAsType(source, R.id.recycler_poi, "field 'recycler_poi'", RecyclerView.class);
  }

  /**
   * CallSuper requires any subclass override to call this, or the fields and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetTakeOutForPositionActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still rejects a repeat call even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy; any code that
    // touches them after this sees null.
    target.mBtnBaiduMap = null;
    target.mBtnGoback = null;
    target.mTvPositioniSelector = null;
    target.mTitleLayout = null;
    target.mTvTakeoutSearch = null;
    target.mEdTakeoutSearchContent = null;
    target.mStartUserPosition = null;
    target.mAddressTitleText = null;
    target.mAddressTitleLayout = null;
    target.mAddressListView = null;
    target.mAddressLayout = null;
    target.mTopLiner = null;
    target.mHistoryTitleText = null;
    target.mBotLiner = null;
    target.mHistoryTitleLayout = null;
    target.mLvPositionListView = null;
    target.mBtnCleanAll = null;
    target.mBottomLiner = null;
    target.mHistoryLayout = null;
    target.address_ne = null;
    target.recycler_poi = null;

    // Removing each listener breaks the view's reference to the anonymous class that captures the
    // activity.
    mBaiduMapView.setOnClickListener(null);
    mBaiduMapView = null;
    mGobackView.setOnClickListener(null);
    mGobackView = null;
    mPositionSelectorView.setOnClickListener(null);
    mPositionSelectorView = null;
    mTakeoutSearchView.setOnClickListener(null);
    mTakeoutSearchView = null;
    mStartUserPositionView.setOnClickListener(null);
    mStartUserPositionView = null;
    mCleanAllView.setOnClickListener(null);
    mCleanAllView = null;
  }
}
