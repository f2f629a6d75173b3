/*
 * Shows the user's past top-listing purchases, one row each with title, days bought, creation time
 * and price.
 */
package com.privaria.hshlife.ui.home.rental.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.Rental;

import java.util.List;

public class RentalDetailAdapter extends BaseQuickAdapter<Rental.HouseTopHistoryListBean, BaseViewHolder> {
    public RentalDetailAdapter(@Nullable List<Rental.HouseTopHistoryListBean> data) {
        super(R.layout.retal_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rental.HouseTopHistoryListBean item) {
        helper.setText(R.id.rental_title, item.getTitle());
        // A record of 7 days with a price of 30 shows "7天" and "30元".
        helper.setText(R.id.rental_day, item.getDays() + "天");
        helper.setText(R.id.rental_time, item.getCreateTimeStr());
        helper.setText(R.id.rental_price, item.getPrice() + "元");
    }
}
