/*
 * Connects a VisitorQrActivity's annotated fields to views found under a root view and routes taps
 * on share_qr to onViewClicked. unbind reverses both. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required and type-checked, so a missing or
 * wrongly typed view fails while binding, before the activity touches the field.
 */
package com.privaria.hshlife.ui.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class VisitorQrActivity_ViewBinding implements Unbinder {
    private VisitorQrActivity target;

    /**
     * Keeps the share_qr view so that unbind can detach its click listener.
     */
    private View view2131297158;

    @UiThread
    public VisitorQrActivity_ViewBinding(VisitorQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitorQrActivity_ViewBinding(final VisitorQrActivity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mQrBg = Utils.findRequiredViewAsType(source, R.id.qr_bg, "field 'mQrBg'", ImageView.class);
        target.mQrTitle = Utils.findRequiredViewAsType(source, R.id.qr_title, "field 'mQrTitle'", TextView.class);
        target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
        // share_qr is fetched once as a plain View because the same instance is both cast into
        // mShareQr and given the click listener.
        view = Utils.findRequiredView(source, R.id.share_qr, "field 'mShareQr' and method 'onViewClicked'");
        target.mShareQr = Utils.castView(view, R.id.share_qr, "field 'mShareQr'", TextView.class);
        view2131297158 = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorQrActivity target = this.target;
        // Because target is cleared below, a second call to unbind throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mQrBg = null;
        target.mQrTitle = null;
        target.mQrImg = null;
        target.mShareQr = null;

        // Removing the listener stops later taps from calling into an activity whose fields are
        // already null.
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
    }
}
