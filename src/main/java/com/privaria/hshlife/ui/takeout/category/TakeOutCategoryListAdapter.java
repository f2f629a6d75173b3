/*
 * Binds each shop (CafeteriaListBean) to an item_takeout_category card showing its name, delivery
 * time in minutes, distance in kilometres, price, star rating, logo, collected icon and closed
 * overlay. The collection icon and the whole card are registered for child clicks, which
 * HomeCategoryFragment handles.
 */
package com.privaria.hshlife.ui.takeout.category;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.TakeOutHomeCategoryList;
import com.privaria.hshlife.utils.CtrlUtils;
import com.privaria.hshlife.widget.StarLayoutView;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeOutCategoryListAdapter extends BaseQuickAdapter<TakeOutHomeCategoryList.CafeteriaListBean, BaseViewHolder> {

    public TakeOutCategoryListAdapter(@Nullable List<TakeOutHomeCategoryList.CafeteriaListBean> data) {
        super(R.layout.item_takeout_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutHomeCategoryList.CafeteriaListBean item) {
        helper.setText(R.id.name, item.getShopTitle())
                .setText(R.id.time, item.getSpend() + "分钟")
                .setText(R.id.distance, CtrlUtils.stringFormat((item.getDistance() / 1000.0), 2) + "KM")
                .setText(R.id.money, item.getSPrice() + "");

        helper.addOnClickListener(R.id.collection);
        helper.addOnClickListener(R.id.root_view);

        StarLayoutView star = helper.getView(R.id.star);
        // The cast drops any fraction, so a grade of 4.8 shows 4 stars.
        star.setStarNum((int) item.getGrade());
        // The bean's logo path is appended to a fixed server prefix, with R.drawable.ic_1_5 as the
        // second argument.
        ImageLoader.init(helper.<ImageView>getView(R.id.img))
                .load("http://203.0.113.10:6677" + item.getShopLogo(), R.drawable.ic_1_5);
        // Only "0" shows the empty collection icon; any other value, including the "1" set by
        // HomeCategoryFragment, shows the collected icon.
        if (item.getIsCollected()
                .equals("0")) {
            helper.setImageResource(R.id.collection, R.drawable.collection);
        } else {
            helper.setImageResource(R.id.collection, R.drawable.collectioned);
        }
        ImageView rest = helper.getView(R.id.rest);
        // The rest overlay shows only when isOpen is "0"; both branches set visibility because
        // cards are recycled.
        if (item.getIsOpen()
                .equals("0")) {
            rest.setVisibility(View.VISIBLE);
        } else {
            rest.setVisibility(View.GONE);
        }
    }
}
