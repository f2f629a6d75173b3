/*
 * Butter Knife binding that finds the fragment's RecyclerView in the inflated view and clears it
 * in unbind.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
    private ShopGoodsFragment target;

    @UiThread
    public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no com_rec view of type RecyclerView.
        target.mComRec = Utils.findRequiredViewAsType(source, R.id.com_rec, "field 'mComRec'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind hits the guard and throws.
        this.target = null;

        target.mComRec = null;
    }
}
