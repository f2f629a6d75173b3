/*
 * Binds forum posts into community_node_item rows showing the author, time, content, praise and
 * reply counts, praise state and pictures. Taps on the praise and comment areas are registered as
 * child clicks, so they reach the item-child click listener set on the adapter rather than being
 * handled here. Pictures use one of two layouts: a single image in node_image, or thumbnails
 * inflated into the WarpLinearLayout. Each picture opens SeeImageActivity over the post's picture
 * list.
 */
package com.privaria.hshlife.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CommunityModel;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.quicklib.module.seeimage.SeeImageActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunityNodeAdapter extends BaseQuickAdapter<CommunityModel.ForumPostListBean, BaseViewHolder> {

    public CommunityNodeAdapter(@Nullable List<CommunityModel.ForumPostListBean> data) {
        super(R.layout.community_node_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityModel.ForumPostListBean item) {
        helper.addOnClickListener(R.id.praiseLay).addOnClickListener(R.id.commentLay);
        // The modify time is preferred and the create time is used only when it is null; the
        // counts are concatenated with empty strings so setText receives text.
        helper.setText(R.id.user_nickname, item.getMemberName())
                .setText(R.id.user_time, item.getModifyTimeStr() != null ? item.getModifyTimeStr() : item.getCreateTimeStr())
                .setText(R.id.node_content, item.getContent())
                .setText(R.id.praise_value, "" + item.getPraiseNum() + "")
                .setText(R.id.comment_value, "" + item.getReplyNum() + "");
        ImageView praiseIcon = helper.getView(R.id.praise_value_icon);
        // Only the exact string "1" selects the orange icon, and null or any other value gives the
        // grey one; both branches set the icon so a recycled row is reset.
        if (item.getIsPraise() != null && "1".equals(item.getIsPraise())) {
            praiseIcon.setBackgroundResource(R.mipmap.common_praise_orange);
        } else {
            praiseIcon.setBackgroundResource(R.mipmap.common_praise_grey);
        }
        // The avatar uses the same fixed host prefix plus path as the reply rows.
        ImageLoader.init(helper.getView(R.id.user_img)).load("http://203.0.113.1:6677" + item.getAvatar(), R.drawable.ic_1_1);
        ImageView nodeImage = helper.getView(R.id.node_image);
        WarpLinearLayout wrapLinear = helper.getView(R.id.wrap_linear);
        // Pictures are shown only when the flag is "1" and the list holds some; otherwise both
        // views are hidden, so a recycled holder drops the previous post's pictures.
        if (item.getHavaPic() != null && "1".equals(item.getHavaPic()) && item.getPostPictureList() != null && item.getPostPictureList().size() > 0) {
            if (item.getPostPictureList() != null) {
                // With two or more pictures, the single image is hidden and the grid is rebuilt;
                // removing the old children first stops a recycled row from piling up thumbnails
                // from earlier posts.
                if (item.getPostPictureList().size() > 1) {
                    nodeImage.setVisibility(View.GONE);
                    wrapLinear.setVisibility(View.VISIBLE);
                    if (wrapLinear.getChildCount() > 0) {
                        wrapLinear.removeAllViews();
                    }
                    // picList gathers every picture URL as the loop runs, and each thumbnail's
                    // listener captures that same list. The list is read only on tap, after the
                    // loop has finished, so each thumbnail opens the full set at its own index;
                    // for example, tapping the third of four opens index 2.
                    List<String> picList = new ArrayList<>();
                    for (int j = 0; j < item.getPostPictureList().size(); j++) {
                        // The thumbnail is inflated with a null parent, so its root layout params
                        // are not applied, and addView gives it the grid's default params instead.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.community_node_img_item, null);
                        ImageView img = view.findViewById(R.id.img);
                        final int index = j;
                        ImageLoader.init(img).load(item.getPostPictureList().get(j).getOriginalImg(), R.drawable.ic_1_1);
                        picList.add(item.getPostPictureList().get(j).getOriginalImg());
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SeeImageActivity.launch(mContext, picList, index);
                            }
                        });
                        wrapLinear.addView(view);
                    }
                } else if (item.getPostPictureList().size() == 1) {
                    nodeImage.setVisibility(View.VISIBLE);
                    wrapLinear.setVisibility(View.GONE);
                    List<String> picList = new ArrayList<>();
                    picList.add(item.getPostPictureList().get(0).getOriginalImg());
                    ImageLoader.init(nodeImage).load(item.getPostPictureList().get(0).getOriginalImg(), R.drawable.ic_1_5);
                    nodeImage.setOnClickListener(v -> SeeImageActivity.launch(mContext, picList));
                }
            }
        } else {
            nodeImage.setVisibility(View.GONE);
            wrapLinear.setVisibility(View.GONE);
        }
    }
}
