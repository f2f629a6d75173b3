/*
 * Binds each home-screen category to one grid cell. The icon is fetched with Glide from the server
 * base address joined to the item's relative app URL, and the cell title shows the category name.
 */
package com.privaria.hshlife.ui.takeout.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.sdwfqin.imageloader.GlideApp;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeTakeOutBean.HomeCategoryListBean, BaseViewHolder> {

    public HomeMenuAdapter(@Nullable List<HomeTakeOutBean.HomeCategoryListBean> data) {
        super(R.layout.item_takeout_home_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTakeOutBean.HomeCategoryListBean item) {
        // One drawable is both placeholder and error image, so the cell shows it while loading and
        // after a failed load.
        GlideApp.with(mContext).load("http://203.0.113.10:6677" + item.getAppUrl()).fitCenter().placeholder(R.drawable.ic_1_1).error(R.drawable.ic_1_1).into(baseViewHolder.getView(R.id.img));
        baseViewHolder.setText(R.id.title, item.getCategoryName());
    }
}
