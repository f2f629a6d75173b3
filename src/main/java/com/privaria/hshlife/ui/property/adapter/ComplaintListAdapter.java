/*
 * Fills each item_complaint row with a complaint's content, kind name and creation time string.
 * BaseQuickAdapter inflates the layout and calls convert for every row it binds.
 */
package com.privaria.hshlife.ui.property.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.ComplaintModel;

import java.util.List;

public class ComplaintListAdapter extends BaseQuickAdapter<ComplaintModel.ComplaintListBean, BaseViewHolder> {

    public ComplaintListAdapter(@Nullable List<ComplaintModel.ComplaintListBean> data) {
        super(R.layout.item_complaint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintModel.ComplaintListBean item) {

        // The calls can be chained because each setText returns the same helper.
        helper.setText(R.id.content, item.getContent())
                .setText(R.id.type, item.getComplaintKindName())
                .setText(R.id.time, item.getCreateTimeStr());
    }
}
