/*
 * Connects PeripheryEvaluateActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view by id and assigns it into the activity.
 * Clicks on submit and on star1 to star5 go through debouncing listeners into onViewClicked, and
 * those six views are also kept in this class's own fields. unbind reverses this once: it nulls
 * the activity's view fields and detaches the six listeners, and a second call throws.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.StarBar;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PeripheryEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PeripheryEvaluateActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View view2131297239;

  /**
   * This field and the next four keep the star1 to star5 views for the same reason.
   */
  private View view2131297220;

  private View view2131297221;

  private View view2131297222;

  private View view2131297223;

  private View view2131297224;

  @UiThread
  public PeripheryEvaluateActivity_ViewBinding(PeripheryEvaluateActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryEvaluateActivity_ViewBinding(final PeripheryEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
    // submit is both a field and a click source, so it is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131297239 = view;
    // The debouncing listener suppresses clicks that arrive too soon after a handled one, so a
    // quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", StarBar.class);
    target.yiban = Utils.findRequiredViewAsType(source, R.id.yiban, "field 'yiban'", StarBar.class);
    target.haibucuo = Utils.findRequiredViewAsType(source, R.id.haibucuo, "field 'haibucuo'", StarBar.class);
    target.manyi = Utils.findRequiredViewAsType(source, R.id.manyi, "field 'manyi'", StarBar.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", StarBar.class);
    // The star targets are click sources only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.star1, "method 'onViewClicked'");
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "method 'onViewClicked'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "method 'onViewClicked'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "method 'onViewClicked'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "method 'onViewClicked'");
    view2131297224 = view;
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
    PeripheryEvaluateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.imgFlexbox = null;
    target.mSubmit = null;
    target.content = null;
    target.cha = null;
    target.yiban = null;
    target.haibucuo = null;
    target.manyi = null;
    target.zan = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the unbound activity.
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
  }
}
