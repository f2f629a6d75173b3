/*
 * Binds each promotional activity to a cell that holds only an image. ImageLoader loads it from
 * the server base address plus the item's relative image URL, with the drawable ic_1_5 passed
 * alongside.
 */
package com.privaria.hshlife.ui.takeout.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeOutMainAdAdapter extends BaseQuickAdapter<HomeTakeOutBean.ActivityListBean, BaseViewHolder> {

    public TakeOutMainAdAdapter(@Nullable List<HomeTakeOutBean.ActivityListBean> data) {
        super(R.layout.item_takeout_home_ad, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTakeOutBean.ActivityListBean item) {
        ImageLoader.init(baseViewHolder.getView(R.id.img)).load("http://203.0.113.10:6677" + item.getImgUrl(), R.drawable.ic_1_5);
    }
}
