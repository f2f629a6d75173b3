/*
 * Binds each reply from a post's detail data into a community_comment_item row. For every bound
 * item, convert fills in the author's nickname, the creation time and the reply text, then loads
 * the author's avatar.
 */
package com.privaria.hshlife.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CommunityDetailModel;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class CommunityCommentAdapter extends BaseQuickAdapter<CommunityDetailModel.QueryPostInfoBean.ReplyListBean, BaseViewHolder> {
    public CommunityCommentAdapter(@Nullable List<CommunityDetailModel.QueryPostInfoBean.ReplyListBean> data) {
        super(R.layout.community_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailModel.QueryPostInfoBean.ReplyListBean item) {
        helper.setText(R.id.user_nickname, item.getMemberName())
                .setText(R.id.user_time, item.getCreateTimeStr())
                .setText(R.id.user_des, item.getReplyContent());
        // The avatar value is appended to a fixed host prefix, so it is treated as a path on that
        // server rather than a full URL; ic_1_1 is passed as the placeholder resource.
        ImageLoader.init(helper.getView(R.id.user_img)).load("http://203.0.113.1:6677" + item.getAvatar(), R.drawable.ic_1_1);
    }


}
