/*
 * Connects a RentalOperationActivity to its layout. It binds the bottom bar and sends clicks on
 * three views to onViewClicked, which tells them apart by view id. Each clickable view is kept in
 * a field so unbind can remove its listener and release it. Binding must come before unbind, and
 * unbind may run only once.
 */
package com.privaria.hshlife.ui.home.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class RentalOperationActivity_ViewBinding implements Unbinder {
    private RentalOperationActivity target;

    /**
     * These fields exist only so unbind can reach the clickable views again.
     */
    private View view2131297235;
    private View view2131297049;
    private View view2131296637;

    @UiThread
    public RentalOperationActivity_ViewBinding(RentalOperationActivity target) {
        // The decor view root requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentalOperationActivity_ViewBinding(final RentalOperationActivity target, View source) {
        this.target = target;

        // Throws if bottomLay is missing or is not a PercentLinearLayout.
        target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", PercentLinearLayout.class);
        View view;
        // findRequiredView throws if the id is absent; the quoted text names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.sticky_information, "method 'onViewClicked'");
        view2131297235 = view;
        // The debouncing listener drops clicks that arrive right after an accepted one, so the
        // confirm dialog or a screen is not opened twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_detail, "method 'onViewClicked'");
        view2131297049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.free_entrust, "method 'onViewClicked'");
        view2131296637 = view;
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
        RentalOperationActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomLay = null;

        // Removing each listener drops the reference from the view back to the activity captured
        // by the listener.
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297049.setOnClickListener(null);
        view2131297049 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
    }
}
