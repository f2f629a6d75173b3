/*
 * Binds QuickLoginFragment's views and click handling to the fragment. The constructor assigns six
 * view fields directly on the fragment. It also gives the get-code button, the image, the login
 * button and the agreement text debouncing listeners that forward to onClickView. unbind clears
 * those fields and listeners once, and a second call throws.
 */
package com.privaria.hshlife.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class QuickLoginFragment_ViewBinding implements Unbinder {
    private QuickLoginFragment target;

    /**
     * Kept only so unbind can remove the listeners it set; the button and the image are also
     * stored on the fragment itself.
     */
    private View getCodeButton;
    private View ivCode;
    private View btnLogin;
    private View tvAgreement;

    @UiThread
    public QuickLoginFragment_ViewBinding(final QuickLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'agreement'", CheckBox.class);
        // One lookup serves both the field and the click: castView checks the type, and the same
        // view then receives the listener.
        view = Utils.findRequiredView(source, R.id.button, "field 'getCode' and method 'onClickView'");
        target.getCode = Utils.castView(view, R.id.button, "field 'getCode'", Button.class);
        getCodeButton = view;
        // Debounced like the other listeners, so repeat taps that arrive before it resets reach
        // onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.et_img_code = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'et_img_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClickView'");
        target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        ivCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickView'");
        btnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickView'");
        tvAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is read into a local before the field is cleared, so the fragment's view fields
        // can still be nulled after this.target becomes null.
        QuickLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the layout; any fragment code
        // that touches them after unbind gets null.
        target.etPhone = null;
        target.etCode = null;
        target.agreement = null;
        target.getCode = null;
        target.et_img_code = null;
        target.iv_code = null;

        // Each listener is removed through its stored field before that field is nulled.
        getCodeButton.setOnClickListener(null);
        getCodeButton = null;
        ivCode.setOnClickListener(null);
        ivCode = null;
        btnLogin.setOnClickListener(null);
        btnLogin = null;
        tvAgreement.setOnClickListener(null);
        tvAgreement = null;
    }
}
