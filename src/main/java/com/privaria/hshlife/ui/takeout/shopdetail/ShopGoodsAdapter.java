/*
 * Fills each goods row with the item's image, name, summary, price and count. It also registers
 * the logo, add and delete views so taps on them reach the item-child click listener that the
 * owning fragment sets.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopDeatilBean.MenuCategoryListBean.MenuListBean, BaseViewHolder> {
    public ShopGoodsAdapter(@Nullable List<ShopDeatilBean.MenuCategoryListBean.MenuListBean> data) {
        super(R.layout.item_takeout_shop_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDeatilBean.MenuCategoryListBean.MenuListBean item) {
        // These ids are the only child views whose taps are reported, together with the row
        // position.
        helper.addOnClickListener(R.id.shopItemLogo)
                .addOnClickListener(R.id.add)
                .addOnClickListener(R.id.delete);
        // The image address is a fixed server base plus the item's relative image route.
        ImageLoader.init(helper.getView(R.id.shopItemLogo)).load("http://203.0.113.10:6677" + item.getImgRoute());
        helper.setText(R.id.shopItemName, item.getTitle())
                .setText(R.id.shopItemIntroduce, item.getSummary())
                .setText(R.id.shopItemPrice, "￥" + item.getPrice())
                .setText(R.id.shopNumber, item.getNumber() + "");

    }
}
