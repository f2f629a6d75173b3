/*
 * Fills each item_order_confirm row with only the image of one order item, built from a fixed
 * server prefix plus the item's image route.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeoutOrderDetailImageAdapter extends BaseQuickAdapter<OrderDetailBean.MenuInfoBean, BaseViewHolder> {
    public TakeoutOrderDetailImageAdapter(@Nullable List<OrderDetailBean.MenuInfoBean> data) {
        super(R.layout.item_order_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.MenuInfoBean item) {
        // ic_1_1 is passed to the loader as the placeholder drawable for this row's image.
        ImageLoader.init(helper.getView(R.id.img)).load("http://203.0.113.10:6677"+item.getImgRoute(),R.drawable.ic_1_1);
    }
}
