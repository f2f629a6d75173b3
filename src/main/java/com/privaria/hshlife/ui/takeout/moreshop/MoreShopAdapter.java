/*
 * Renders each shop bean into one row layout: title, time, distance, price, star grade, logo,
 * collection icon and closed marker. It also registers the two clickable child views whose clicks
 * MoreShopActivity handles.
 */
package com.privaria.hshlife.ui.takeout.moreshop;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.utils.CtrlUtils;
import com.privaria.hshlife.widget.StarLayoutView;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class MoreShopAdapter extends BaseQuickAdapter<MoreShopModel.ItemListBean, BaseViewHolder> {
    public MoreShopAdapter(@Nullable List<MoreShopModel.ItemListBean> data) {
        super(R.layout.item_takeout_goods_0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreShopModel.ItemListBean item) {
        helper.setText(R.id.name, item.getShopTitle())
                .setText(R.id.time, item.getSpend() + "分钟")
                .setText(R.id.distance, CtrlUtils.stringFormat(item.getDistance()/1000,2) + "KM")
                .setText(R.id.money, item.getSPrice()+"");
        // Without these registrations the activity's item-child click listener receives no clicks
        // for these views.
        helper.addOnClickListener(R.id.collection);
        helper.addOnClickListener(R.id.root_view);

        StarLayoutView star = helper.getView(R.id.star);

        star.setStarNum(item.getGrade());

        ImageView imageView = helper.getView(R.id.img);
        String baseImgUrl = "http://203.0.113.10:6677";
        // The image path is a fixed base address followed by the bean's shopLargeLogo, with
        // R.drawable.ic_1_5 passed to the loader.
        ImageLoader.init(imageView).load(baseImgUrl + item.getShopLargeLogo(), R.drawable.ic_1_5);
        // Only "0" shows the collection drawable. Any other value, including the "1" set by
        // getCollection, shows collectioned.
        if (item.getIsCollected().equals("0")){
            helper.setImageResource(R.id.collection, R.drawable.collection);
        }else {
            helper.setImageResource(R.id.collection,R.drawable.collectioned);
        }
        ImageView rest=helper.getView(R.id.rest);
        // Both branches set visibility, so a recycled row never keeps the marker from a previous
        // shop.
        if (item.getIsOpen().equals("0")){
            rest.setVisibility(View.VISIBLE);
        }else {
            rest.setVisibility(View.GONE);
        }

    }
}
