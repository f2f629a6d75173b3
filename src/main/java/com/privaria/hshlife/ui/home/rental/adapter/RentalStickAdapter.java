/*
 * Draws each top-listing plan with its days, its saving and its price on a radio button whose
 * checked state comes only from the item's check flag.
 */
package com.privaria.hshlife.ui.home.rental.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.HouseTopRoleModel;

import java.util.List;

public class RentalStickAdapter extends BaseQuickAdapter<HouseTopRoleModel.HouseTopRoleListBean, BaseViewHolder> {
    public RentalStickAdapter(@Nullable List<HouseTopRoleModel.HouseTopRoleListBean> data) {
        super(R.layout.retal_stick_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTopRoleModel.HouseTopRoleListBean item) {

        RadioButton RbPrice = helper.getView(R.id.price);
        helper.setText(R.id.day,item.getDays()+"天");
        // A cheap price of 10 shows "节省￥10元".
        helper.setText(R.id.free_money,"节省￥"+item.getCheapPrice()+"元");
        RbPrice.setText("￥"+item.getPrice());
        // Both branches set the state because rows are recycled; without the else a reused radio
        // button would keep the previous row's check.
        if (item.isCheck()){
            RbPrice.setChecked(true);
        }else{
            RbPrice.setChecked(false);
        }
    }
}
