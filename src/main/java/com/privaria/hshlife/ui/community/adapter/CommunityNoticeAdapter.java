/*
 * Binds property notices into community_notice_item rows with time, title and content, plus an
 * optional picture.
 */
package com.privaria.hshlife.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.NoticeModel;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class CommunityNoticeAdapter extends BaseQuickAdapter<NoticeModel.PropertyNoticeListBean, BaseViewHolder> {

    public CommunityNoticeAdapter(@Nullable List<NoticeModel.PropertyNoticeListBean> data) {
        super(R.layout.community_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel.PropertyNoticeListBean item) {
        helper.setText(R.id.notice_time, item.getCreateTimeStr())
                .setText(R.id.notice_title, item.getNoticeTitle())
                .setText(R.id.notice_content, item.getContent());
        ImageView nodeImage = helper.getView(R.id.node_image);
        // The picture shows only when getHavaPic is exactly "1"; otherwise the view is set to
        // GONE, which also hides an image left over in a recycled row. getListPic is loaded as it
        // is, without the host prefix that the avatar images use.
        if (item.getHavaPic() != null && "1".equals(item.getHavaPic())) {
            nodeImage.setVisibility(View.VISIBLE);
            ImageLoader.init(nodeImage).load(item.getListPic(), R.drawable.ic_1_5);
        } else {
            nodeImage.setVisibility(View.GONE);
        }
    }
}
