/*
 * Draws the category tabs for the post screen. Selection is held in each bean's check flag, which
 * the activity's click handler sets; this adapter only reads it.
 */
package com.privaria.hshlife.ui.my.post.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.ForumCategoryModel;

import java.util.List;

public class MyPostHeaderAdapter extends BaseQuickAdapter<ForumCategoryModel.ForumCategoryListBean, BaseViewHolder> {


    public MyPostHeaderAdapter(@Nullable List<ForumCategoryModel.ForumCategoryListBean> data) {
        super(R.layout.item_mypost_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumCategoryModel.ForumCategoryListBean item) {
        TextView mText = helper.getView(R.id.rb_a);
        mText.setText(item.getName());
        if (item.isCheck()) {
            // A checked tab gets the primary colour and the tab_y background.
            mText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            mText.setBackgroundResource(R.drawable.tab_y);
        } else {
            mText.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
            // The background is cleared explicitly because a recycled view may still carry a
            // checked tab's styling.
            mText.setBackground(null);
        }

    }
}
