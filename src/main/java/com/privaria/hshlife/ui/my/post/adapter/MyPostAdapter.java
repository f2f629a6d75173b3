/*
 * Binds each of the member's posts to a my_post_item row: a picture, the creation month and day,
 * and the post text.
 */
package com.privaria.hshlife.ui.my.post.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CommunityModel;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class MyPostAdapter extends BaseQuickAdapter<CommunityModel.ForumPostListBean, BaseViewHolder> {

    public MyPostAdapter(@Nullable List<CommunityModel.ForumPostListBean> data) {
        super(R.layout.my_post_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityModel.ForumPostListBean item) {
        //加载图片默认图
        if (item.getPostPictureList() != null && item.getPostPictureList().size() > 0) {
            // The list picture is loaded only when the post has a non-empty picture list, with
            // ic_1_1 as the placeholder.
            ImageLoader.init(helper.getView(R.id.img)).load(item.getListPic(), R.drawable.ic_1_1);
        } else {
            // Both branches call load on the same view, so every bound row gets a load call.
            ImageLoader.init(helper.getView(R.id.img)).load(null);
        }
        // Appends the month character to the month string; day and content are shown as given.
        helper.setText(R.id.month_tv, item.getCreateTimeMonthStr() + "月")
                .setText(R.id.day_tv, item.getCreateTimeDayStr())
                .setText(R.id.node_content, item.getContent());

    }
}
