/*
 * Binds one shop row of a vertical list inside a home activity group: title, delivery time with a
 * minutes suffix, distance, price, star grade, logo, a collection icon and a closed overlay.
 * Clicks on the collection icon and on the whole row are registered as child clicks, which
 * TakeOutMainListAdapter receives and routes by view id.
 */
package com.privaria.hshlife.ui.takeout.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.privaria.hshlife.utils.CtrlUtils;
import com.privaria.hshlife.widget.StarLayoutView;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeOutMainList0Adapter extends BaseQuickAdapter<HomeTakeOutBean.ActivityGroupListBean.ItemListBean, BaseViewHolder> {

    public TakeOutMainList0Adapter(@Nullable List<HomeTakeOutBean.ActivityGroupListBean.ItemListBean> data) {
        super(R.layout.item_takeout_goods_0, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTakeOutBean.ActivityGroupListBean.ItemListBean item) {
        // Distance is divided by 1000 and passed to CtrlUtils.stringFormat with 2 before "KM" is
        // appended. Price becomes text by concatenation with an empty string.
        baseViewHolder.setText(R.id.name, item.getShopTitle()).
                setText(R.id.time, item.getSpend() + "分钟").
                setText(R.id.distance, CtrlUtils.stringFormat(item.getDistance() / 1000, 2) + "KM").
                setText(R.id.money, item.getSPrice() + "");
        baseViewHolder.addOnClickListener(R.id.collection);
        baseViewHolder.addOnClickListener(R.id.root_view);
        StarLayoutView star = baseViewHolder.getView(R.id.star);
        star.setStarNum(item.getGrade());
        ImageView img = baseViewHolder.getView(R.id.img);
        ImageLoader.init(img).load("http://203.0.113.10:6677" + item.getShopLargeLogo(), R.drawable.ic_1_5);
        // Both branches set the icon because rows are recycled. An isCollected of "0" shows the
        // plain icon, and any other value shows the collected one.
        if (item.getIsCollected().equals("0")) {
            baseViewHolder.setImageResource(R.id.collection, R.drawable.collection);
        } else {
            baseViewHolder.setImageResource(R.id.collection, R.drawable.collectioned);
        }
        ImageView rest = baseViewHolder.getView(R.id.rest);
        // An isOpen of "0" shows the rest overlay and any other value hides it. Setting it both
        // ways clears state left by a recycled row.
        if (item.getIsOpen().equals("0")) {
            rest.setVisibility(View.VISIBLE);
        } else {
            rest.setVisibility(View.GONE);
        }
    }
}
