/*
 * Lists the discount entries (ActiveInfo) of an order, one row per entry showing its subtract name
 * and its cut price as a deduction.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;

import java.util.List;

public class OrderConfirmManjianAdapter extends BaseQuickAdapter<ActiveInfo, BaseViewHolder> {


    public OrderConfirmManjianAdapter(@Nullable List<ActiveInfo> data) {
        super(R.layout.item_order_confirm_manjian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveInfo item) {
        helper.setText(R.id.manjian_title, item.getSubtractName());
        // The amount is prefixed with a minus and the fullwidth yen sign ￥, so a cut price of 5
        // shows as "-￥5".
        helper.setText(R.id.manjian_money, "-\uffe5" + item.getCutPrice());
    }

}
