/*
 * Wires LoginMainActivity's close, register, login and three social-login views to the activity's
 * onClickView, and unhooks them again on unbind. The constructor looks up each view by id in the
 * source view and keeps it in a field. It then installs a debouncing click listener that forwards
 * the clicked view to the activity. unbind later clears those listeners through the same fields,
 * so binding must come first, and unbind may run only once.
 */
package com.privaria.hshlife.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives clicks; it is set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private LoginMainActivity target;

    /**
     * These six view references are kept only so unbind can remove the listeners it set; none of
     * them is assigned to a field on the activity.
     */
    private View ivClose;
    private View tvRegister;
    private View btnLogin;
    private View llLoginQq;
    private View llLoginWeibo;
    private View llLoginWechat;

    @UiThread
    public LoginMainActivity_ViewBinding(LoginMainActivity target) {
        // Binds against the window's decor view, so the ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout missing any of
        // these six views fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
        ivClose = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a quick double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickView'");
        tvRegister = view;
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
        view = Utils.findRequiredView(source, R.id.ll_login_qq, "method 'onClickView'");
        llLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_weibo, "method 'onClickView'");
        llLoginWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_wechat, "method 'onClickView'");
        llLoginWechat = view;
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
        // A second call is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed through its stored field, so the fields must still be set here;
        // each is nulled right after to drop the view reference.
        ivClose.setOnClickListener(null);
        ivClose = null;
        tvRegister.setOnClickListener(null);
        tvRegister = null;
        btnLogin.setOnClickListener(null);
        btnLogin = null;
        llLoginQq.setOnClickListener(null);
        llLoginQq = null;
        llLoginWeibo.setOnClickListener(null);
        llLoginWeibo = null;
        llLoginWechat.setOnClickListener(null);
        llLoginWechat = null;
    }
}
