/*
 * Shows one goods image per string item in the order-confirm row layout, loading the string into
 * the row's img view through ImageLoader together with the ic_1_1 drawable.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class OrderConfirmGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public OrderConfirmGoodsAdapter(@Nullable List<String> data) {
        super(R.layout.item_order_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is passed to the loader as it stands; no check or change is made to it
        // here.
        ImageLoader.init(helper.getView(R.id.img)).load(item, R.drawable.ic_1_1);
    }

}
