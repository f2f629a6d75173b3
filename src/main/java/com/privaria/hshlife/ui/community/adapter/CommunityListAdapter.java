/*
 * Lists communities by name in item_select_area rows, setting only the area_name text for each
 * bound item; the adapter registers no click listeners of its own.
 */
package com.privaria.hshlife.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CommunityModel;

import java.util.List;

public class CommunityListAdapter extends BaseQuickAdapter<CommunityModel.CommunityListBean, BaseViewHolder> {
    public CommunityListAdapter(@Nullable List<CommunityModel.CommunityListBean> data) {
        super(R.layout.item_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityModel.CommunityListBean item) {
        helper.setText(R.id.area_name, item.getCommunityName());
    }
}
