/*
 * Fills item_order_confirm rows with the pictures of one order from the order list, appending each
 * picture's image route to a fixed server prefix.
 */
package com.privaria.hshlife.ui.takeout.orderlist;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeoutOrderImageAdapter extends BaseQuickAdapter<TakeOutOrderListBean.OrderListBean.PicListBean, BaseViewHolder> {
    public TakeoutOrderImageAdapter(@Nullable List<TakeOutOrderListBean.OrderListBean.PicListBean> data) {
        super(R.layout.item_order_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutOrderListBean.OrderListBean.PicListBean item) {
        // Each row here is bound from a picture entry of the order, not from a goods item as in
        // the detail screen's image adapter.
        ImageLoader.init(helper.getView(R.id.img)).load("http://203.0.113.10:6677"+item.getImgRoute(),R.drawable.ic_1_1);
    }
}
