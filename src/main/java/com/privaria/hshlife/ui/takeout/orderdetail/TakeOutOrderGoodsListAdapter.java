/*
 * Binds one order item to each item_takeout_goods row, setting its image, title, price and count.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeOutOrderGoodsListAdapter extends BaseQuickAdapter<OrderDetailBean.MenuInfoBean,BaseViewHolder> {
    public TakeOutOrderGoodsListAdapter(@Nullable List<OrderDetailBean.MenuInfoBean> data) {
        super(R.layout.item_takeout_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.MenuInfoBean item) {
        // The image URL is a fixed server prefix joined to the item's relative image route, and
        // ic_1_1 is the placeholder drawable given to the loader.
        ImageLoader.init(helper.getView(R.id.iv_image)).load("http://203.0.113.10:6677"+item.getImgRoute(),R.drawable.ic_1_1);
        helper.setText(R.id.tv_title,item.getTitle());
        // Price is shown as "￥" plus the value and count as "*" plus the value, so a count of 2
        // reads "*2".
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
        helper.setText(R.id.tv_num,"*"+item.getCount());
    }
}
