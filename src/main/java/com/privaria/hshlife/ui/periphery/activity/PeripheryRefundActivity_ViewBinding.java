/*
 * Binds PeripheryRefundActivity's five reason buttons, their radio group and the submit view.
 * Debounced clicks on submit go to the no-argument onViewClicked, so the clicked view is not
 * passed. unbind nulls those fields, removes the submit listener, and throws if it is called
 * again.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class PeripheryRefundActivity_ViewBinding implements Unbinder {
    private PeripheryRefundActivity target;

    /**
     * Holds the submit view so unbind can detach its click listener.
     */
    private View view2131297239;

    @UiThread
    public PeripheryRefundActivity_ViewBinding(PeripheryRefundActivity target) {
        // Searches the window's decor view for every id bound below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeripheryRefundActivity_ViewBinding(final PeripheryRefundActivity target, View source) {
        this.target = target;

        View view;
        target.mA = Utils.findRequiredViewAsType(source, R.id.a, "field 'mA'", RadioButton.class);
        target.mB = Utils.findRequiredViewAsType(source, R.id.b, "field 'mB'", RadioButton.class);
        target.mC = Utils.findRequiredViewAsType(source, R.id.c, "field 'mC'", RadioButton.class);
        target.mD = Utils.findRequiredViewAsType(source, R.id.d, "field 'mD'", RadioButton.class);
        target.mE = Utils.findRequiredViewAsType(source, R.id.e, "field 'mE'", RadioButton.class);
        target.mRefundSelect = Utils.findRequiredViewAsType(source, R.id.refund_select, "field 'mRefundSelect'", RadioGroup.class);
        // submit is both a field and a click target. It is found once as a plain View, cast for
        // the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        view2131297239 = view;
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
        PeripheryRefundActivity target = this.target;
        // Throws on a second call, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mA = null;
        target.mB = null;
        target.mC = null;
        target.mD = null;
        target.mE = null;
        target.mRefundSelect = null;
        target.mSubmit = null;

        view2131297239.setOnClickListener(null);
        view2131297239 = null;
    }
}
