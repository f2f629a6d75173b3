/*
 * Connects ComplaintDetailActivity's annotated fields to the views in its layout, routes submit
 * clicks to onViewClicked, and undoes all of this in unbind. Each lookup fails at once, with a
 * message naming the field, if the view is missing or of another type. unbind clears every field
 * and the click listener, and it can run only once.
 */
package com.privaria.hshlife.ui.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.StarBar;
import com.google.android.flexbox.FlexboxLayout;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
    private ComplaintDetailActivity target;

    private View view2131297239;

    @UiThread
    public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
        // With no root given, the search runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintDetailActivity_ViewBinding(final ComplaintDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mImgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'mImgs'", FlexboxLayout.class);
        target.comTime = Utils.findRequiredViewAsType(source, R.id.comTime, "field 'comTime'", TextView.class);
        target.comType = Utils.findRequiredViewAsType(source, R.id.comType, "field 'comType'", TextView.class);
        target.comContent = Utils.findRequiredViewAsType(source, R.id.comContent, "field 'comContent'", TextView.class);
        target.resultTime = Utils.findRequiredViewAsType(source, R.id.resultTime, "field 'resultTime'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        target.totalraiting = Utils.findRequiredViewAsType(source, R.id.totalraiting, "field 'totalraiting'", StarBar.class);
        target.resultContent = Utils.findRequiredViewAsType(source, R.id.resultContent, "field 'resultContent'", EditText.class);
        // Submit is looked up once and serves both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        // Kept so that unbind can still remove the listener after the target reference is cleared.
        view2131297239 = view;
        // The debouncing listener drops clicks that arrive too soon after one already handled,
        // then forwards the rest to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.statueLay = Utils.findRequiredViewAsType(source, R.id.statueLay, "field 'statueLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgs = null;
        target.comTime = null;
        target.comType = null;
        target.comContent = null;
        target.resultTime = null;
        target.result = null;
        target.totalraiting = null;
        target.resultContent = null;
        target.submit = null;
        target.statueLay = null;

        // Removing the listener stops further clicks from reaching an activity whose fields are
        // now null.
        view2131297239.setOnClickListener(null);
        view2131297239 = null;
    }
}
