/*
 * Binds each bound-house entry to one my_real_estate_item row, showing the community name,
 * building, unit and room. For every row, convert registers the repair button and delete icon as
 * child-click targets for whoever listens on this adapter. It then switches three views so that a
 * default house shows only its default marker, while every other house shows repair and delete
 * instead.
 */
package com.privaria.hshlife.ui.my.realestate.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.MemberBindListModel;

import java.util.List;

public class MyRealEstateAdapter extends BaseQuickAdapter<MemberBindListModel.HousesListBean, BaseViewHolder> {
    public MyRealEstateAdapter(@Nullable List<MemberBindListModel.HousesListBean> data) {
        super(R.layout.my_real_estate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBindListModel.HousesListBean item) {
        helper.addOnClickListener(R.id.repair_btn).addOnClickListener(R.id.delIcon);
        helper.setText(R.id.real_estate_title, "小区名称：" + item.getCommunityName());
        // Any isDefault other than exactly "1", null included, takes the else branch. Both
        // branches set all three views because a recycled row still carries the previous row's
        // visibility.
        if (item.getIsDefault() != null && "1".equals(item.getIsDefault())) {
            helper.getView(R.id.repair_btn).setVisibility(View.GONE);
            helper.getView(R.id.defaultIcon).setVisibility(View.VISIBLE);
            helper.getView(R.id.delIcon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.repair_btn).setVisibility(View.VISIBLE);
            helper.getView(R.id.defaultIcon).setVisibility(View.GONE);
            helper.getView(R.id.delIcon).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.building_value, item.getBuilding());
        helper.setText(R.id.unit_value, item.getUnit());
        helper.setText(R.id.room_value, item.getRoom());
    }
}
