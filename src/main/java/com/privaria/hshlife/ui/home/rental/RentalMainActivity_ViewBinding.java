/*
 * Connects a RentalMainActivity to its layout. It binds the list field and sends clicks on three
 * views to onViewClicked, which tells them apart by view id. Each clickable view is kept in its
 * own field so unbind can remove its listener and drop the reference. Binding must come before
 * unbind, and unbind may run only once.
 */
package com.privaria.hshlife.ui.home.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class RentalMainActivity_ViewBinding implements Unbinder {
    private RentalMainActivity target;

    /**
     * These fields exist only so unbind can reach the views again; each holds the view found for
     * one clickable id.
     */
    private View view2131296857;
    private View view2131296677;
    private View view2131296527;

    @UiThread
    public RentalMainActivity_ViewBinding(RentalMainActivity target) {
        // Uses the window's decor view as the root, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentalMainActivity_ViewBinding(final RentalMainActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
        View view;
        // findRequiredView throws if the id is absent; the quoted text names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.more_horse, "method 'onViewClicked'");
        view2131296857 = view;
        // DebouncingOnClickListener lets only the first of several quick clicks reach doClick, so
        // a rapid double tap does not start a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hair_house_lay, "method 'onViewClicked'");
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delegate_lay, "method 'onViewClicked'");
        view2131296527 = view;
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
        RentalMainActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;

        // Removing each listener breaks the link from the view back to the activity captured by
        // the listener.
        view2131296857.setOnClickListener(null);
        view2131296857 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
    }
}
