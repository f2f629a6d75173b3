/*
 * Binds each CollectModel to one item_collection_store row: title, minimum order price, star
 * rating, distance formatted by CtrlUtils, the spend value shown in minutes, and the shop logo.
 * BaseQuickAdapter calls convert once for every visible row.
 */
package com.privaria.hshlife.ui.my.collection;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectModel, BaseViewHolder> {
    /**
     * Accepts a null list, which is what CollectionActivity passes before any data has loaded.
     */
    public CollectionAdapter(@Nullable List<CollectModel> data) {
        super(R.layout.item_collection_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, "起送￥"+item.getCanSendPrice());
        helper.setRating(R.id.ratingBar, item.getStar());
        helper.setText(R.id.tv_distance, CtrlUtils.formatKm(item.getDistance()));
        helper.setText(R.id.tv_min, item.getSpend() + "分钟");
        // The model's logo path is appended to a fixed server base before loading, and the ic_1_1
        // drawable is passed alongside the URL.
        ImageLoader.init(helper.getView(R.id.img_headImage))
                       .load("http://203.0.113.10:6677" + item.getLogo(), R.drawable.ic_1_1);
    }
}
