/*
 * Renders forum categories as a menu of cells, each with an icon and a title, where each item's
 * check flag decides which cell looks selected. Because convert reads the flag on every bind, a
 * new selection appears only after the flags in the data change and the affected rows are bound
 * again.
 */
package com.privaria.hshlife.ui.community.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.ForumCategoryModel;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class CommunityHeaderAdapter extends BaseQuickAdapter<ForumCategoryModel.ForumCategoryListBean, BaseViewHolder> {


    public CommunityHeaderAdapter(@Nullable List<ForumCategoryModel.ForumCategoryListBean> data) {
        super(R.layout.item_community_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumCategoryModel.ForumCategoryListBean item) {
        TextView title = helper.getView(R.id.title);
        ConstraintLayout itemBtn = helper.getView(R.id.conLay);
        title.setText(item.getName());
        ImageLoader.init(helper.getView(R.id.img)).load(item.getImgUrl(), R.drawable.ic_1_1);
        // Both branches set the text colour and the background, so a recycled cell never keeps the
        // highlight of a category it showed earlier; passing null clears the tab_y background.
        if (item.isCheck()) {
            title.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            itemBtn.setBackgroundResource(R.drawable.tab_y);
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
            itemBtn.setBackground(null);
        }
    }
}
