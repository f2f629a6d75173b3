/*
 * Shows one page of category entrances taken from a shared list, so several instances can split
 * that list by page index; tapping a tile opens the listing for that category. The count, item
 * lookup and id are all shifted by index × pageSize. The base adapter reads rows through getItem
 * when binding, so convert receives the item from this page's slice.
 */
package com.privaria.hshlife.ui.periphery.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.ui.periphery.activity.PeripheryListActivity;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class PeripheryMainHeaderAdapter extends BaseQuickAdapter<PeripheryModel.ProductCategoryListBean, BaseViewHolder> {
    private List<PeripheryModel.ProductCategoryListBean> homeEntrances;
    /**
     * Number of entrances on a full page.
     */
    private int mPageSize;
    /**
     * Zero-based page this instance shows.
     */
    private int mIndex;

    private List<PeripheryModel.ProductCategoryListBean> mDatas;

    public PeripheryMainHeaderAdapter(@Nullable List<PeripheryModel.ProductCategoryListBean> data, int index, int pageSize) {
        super(R.layout.item_periphery_entrance, data);
        this.homeEntrances = data;
        mPageSize = pageSize;
        this.mDatas = data;
        this.mIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeripheryModel.ProductCategoryListBean item) {
        //标题
        helper.setText(R.id.title, item.getName());
        //图片
        ImageLoader.init(helper.getView(R.id.img)).load(item.getIconUrl(), R.drawable.ic_1_1);
        // Tapping a tile starts PeripheryListActivity with the category's id and name under the
        // keys categoryId and categoryName.
        helper.getView(R.id.conLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", item.getId());
                bundle.putString("categoryName", item.getName());
                mContext.startActivity(new Intent(mContext, PeripheryListActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A full page unless the list ends inside it: with 10 items and 8 per page, page 0 counts
        // 8 and page 1 counts 10 − 8 = 2.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
    }

    /**
     * The item at a position of this page is the one at that place in this page's slice.
     */
    @Override
    public PeripheryModel.ProductCategoryListBean getItem(int position) {
        return super.getItem(position + mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the list-wide index rather than the position within the page.
        return position + mIndex * mPageSize;
    }
}
