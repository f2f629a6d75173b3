/*
 * Connects MySettingActivity's view fields and click handling to a view tree. The constructor
 * finds each required view under a root view, casts it to the type of the matching field and
 * assigns it. Six views get a debouncing click listener that forwards to the activity's
 * onViewClicked. Those six views are also kept in this object so that unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package com.privaria.hshlife.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  private View view2131296863;

  private View view2131296864;

  private View view2131297070;

  private View view2131296958;

  private View view2131297030;

  private View view2131296609;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", QMUIRadiusImageView.class);
    // Fails with a message built from this description if the layout has no such view, so a
    // renamed or removed layout id shows up as soon as the binding is built.
    view = Utils.findRequiredView(source, R.id.my_img_lay, "field 'myImgLay' and method 'onViewClicked'");
    target.myImgLay = Utils.castView(view, R.id.my_img_lay, "field 'myImgLay'", PercentRelativeLayout.class);
    // Kept so unbind can remove the listener from this exact view later.
    view2131296863 = view;
    // The debouncing listener ignores a click that follows another before it resets, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickNameValue = Utils.findRequiredViewAsType(source, R.id.nick_name_value, "field 'nickNameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_nick_lay, "field 'myNickLay' and method 'onViewClicked'");
    target.myNickLay = Utils.castView(view, R.id.my_nick_lay, "field 'myNickLay'", PercentRelativeLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_pw_lay, "field 'repairPwLay' and method 'onViewClicked'");
    target.repairPwLay = Utils.castView(view, R.id.repair_pw_lay, "field 'repairPwLay'", PercentRelativeLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneValue = Utils.findRequiredViewAsType(source, R.id.phone_value, "field 'phoneValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_lay, "field 'phoneLay' and method 'onViewClicked'");
    target.phoneLay = Utils.castView(view, R.id.phone_lay, "field 'phoneLay'", PercentRelativeLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_lay, "field 'realNameLay' and method 'onViewClicked'");
    target.realNameLay = Utils.castView(view, R.id.real_name_lay, "field 'realNameLay'", PercentRelativeLayout.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the activity, only a listener, which is why unbind clears its
    // listener but no activity field for it.
    view = Utils.findRequiredView(source, R.id.exit_info, "method 'onViewClicked'");
    view2131296609 = view;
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
    MySettingActivity target = this.target;
    // target is read and nulled before anything else, so a second call always throws here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any code that still touches them
    // will fail.
    target.mTopbar = null;
    target.userImg = null;
    target.myImgLay = null;
    target.nickNameValue = null;
    target.myNickLay = null;
    target.repairPwLay = null;
    target.phoneValue = null;
    target.phoneLay = null;
    target.realNameLay = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity,
    // from the views.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
