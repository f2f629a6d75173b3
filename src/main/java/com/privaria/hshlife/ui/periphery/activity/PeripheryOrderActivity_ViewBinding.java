/*
 * Wires PeripheryOrderActivity to its layout. The constructor looks up every required view under a
 * root view, casts it to the field's type and stores it in the activity. The two image views also
 * get debounced click listeners that forward to onViewClicked. unbind reverses all of this by
 * nulling each activity field and detaching both listeners, and it works only once per binding.
 */
package com.privaria.hshlife.ui.periphery.activity;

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

public class PeripheryOrderActivity_ViewBinding implements Unbinder {
    private PeripheryOrderActivity target;

    /**
     * Keeps the img view so unbind can remove its click listener after the activity fields are
     * cleared; the next field does the same for shop_img.
     */
    private View view2131296717;

    private View view2131297175;

    @UiThread
    public PeripheryOrderActivity_ViewBinding(PeripheryOrderActivity target) {
        // Uses the window's decor view as the search root, so every bound id must already be in
        // the activity's content when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeripheryOrderActivity_ViewBinding(final PeripheryOrderActivity target, View source) {
        this.target = target;

        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        // findRequiredView throws when the id is not found under source. The description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        view2131296717 = view;
        // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields need only a lookup and a cast, and a view of the wrong type makes
        // findRequiredViewAsType throw.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.bETime = Utils.findRequiredViewAsType(source, R.id.b_e_time, "field 'bETime'", TextView.class);
        target.infomation = Utils.findRequiredViewAsType(source, R.id.infomation, "field 'infomation'", TextView.class);
        target.orderMum = Utils.findRequiredViewAsType(source, R.id.orderMum, "field 'orderMum'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.orderPhone, "field 'orderPhone'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_img, "field 'shopImg' and method 'onViewClicked'");
        target.shopImg = Utils.castView(view, R.id.shop_img, "field 'shopImg'", ImageView.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeripheryOrderActivity target = this.target;
        // target is cleared on the first call, so any later call trips this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the activity no longer holds references to its views after
        // unbinding.
        target.topbar = null;
        target.img = null;
        target.title = null;
        target.des = null;
        target.money = null;
        target.pwd = null;
        target.status = null;
        target.bETime = null;
        target.infomation = null;
        target.orderMum = null;
        target.createTime = null;
        target.orderPhone = null;
        target.num = null;
        target.allPrice = null;
        target.shopImg = null;
        target.shopName = null;
        target.distance = null;
        target.shopAddress = null;
        target.phone = null;

        // The anonymous listeners capture target, so detaching them also drops the views'
        // references back to the activity.
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
    }
}
