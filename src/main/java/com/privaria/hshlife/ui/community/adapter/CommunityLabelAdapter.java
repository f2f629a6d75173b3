/*
 * Shows forum categories as text labels styled by each item's check flag. Checked labels get white
 * text on the orange border drawable, and unchecked ones get black text on the primary border
 * drawable.
 */
package com.privaria.hshlife.ui.community.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.ForumCategoryModel;

import java.util.List;

public class CommunityLabelAdapter extends BaseQuickAdapter<ForumCategoryModel.ForumCategoryListBean, BaseViewHolder> {

    public CommunityLabelAdapter(@Nullable List<ForumCategoryModel.ForumCategoryListBean> data) {
        super(R.layout.common_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumCategoryModel.ForumCategoryListBean item) {
        TextView label = helper.getView(R.id.label);
        label.setText(item.getName());
        // Setting both the colour and the background in each branch keeps a recycled label from
        // carrying over the previous item's checked style.
        if (item.isCheck()) {
            label.setTextColor(mContext.getResources().getColor(R.color.white));
            label.setBackgroundResource(R.drawable.common_textview_border_orange);
        } else {
            label.setTextColor(mContext.getResources().getColor(R.color.black));
            label.setBackgroundResource(R.drawable.common_button_border_primary);
        }

    }

}
