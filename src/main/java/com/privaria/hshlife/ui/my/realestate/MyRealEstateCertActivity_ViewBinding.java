/*
 * Butter Knife binding for MyRealEstateCertActivity. The constructor finds the top bar, the three
 * EditTexts and the code TextView, and sends clicks on the code view and on the confirm layout to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyRealEstateCertActivity_ViewBinding implements Unbinder {
  private MyRealEstateCertActivity target;

  private View getVerificationCodeView;

  private View confirmLay;

  @UiThread
  public MyRealEstateCertActivity_ViewBinding(MyRealEstateCertActivity target) {
    // The decor view is used as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRealEstateCertActivity_ViewBinding(final MyRealEstateCertActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", EditText.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.owner_phone, "field 'ownerPhone'", EditText.class);
    // The code view is both a field and a click target, so it is found once here and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    // The uncast reference is kept so that unbind can remove the listener.
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup does not depend on the listener setup above; its position only follows the
    // binding order.
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_lay, "method 'onViewClicked'");
    confirmLay = view;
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
    MyRealEstateCertActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.getVerificationCode = null;
    target.verificationCode = null;

    // Removing these listeners releases their references to the activity.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    confirmLay.setOnClickListener(null);
    confirmLay = null;
  }
}
