/*
 * Binds one review per row for entries of the detail model's review list, using the same row
 * layout and steps as PeripheryEvaluateAdapter. It sets the avatar with a placeholder, user name,
 * time, text and star level, then rebuilds the flex layout with one cropped thumbnail per attached
 * picture.
 */
package com.privaria.hshlife.ui.periphery.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.PeripheryDetailModel;
import com.privaria.hshlife.widget.StarLayoutView;
import com.google.android.flexbox.FlexboxLayout;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class PeripheryEvaluateLAdapter extends BaseQuickAdapter<PeripheryDetailModel.OrderEvaluationListBean, BaseViewHolder> {
    public PeripheryEvaluateLAdapter(@Nullable List<PeripheryDetailModel.OrderEvaluationListBean> data) {
        super(R.layout.item_periphery_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeripheryDetailModel.OrderEvaluationListBean item) {
        //用户头像
        ImageLoader.init(helper.getView(R.id.img)).load(item.getAvatar(), R.drawable.ic_1_1);
        //用户名称
        helper.setText(R.id.name, item.getUserName());
        //时间
        helper.setText(R.id.time, item.getCreateTimeStr());
        //评价详情
        helper.setText(R.id.des, item.getContent());
        //星级
        StarLayoutView star = helper.getView(R.id.star);
        star.setStarNum(item.getLevel());
        FlexboxLayout imgs = helper.getView(R.id.imgs);
        // Sizes are pixel offsets read on each bind. Every thumbnail is dp160 by dp120 with a dp18
        // margin on each side, so three pictures in one line need 3 × (dp160 + 2 × dp18) of width.
        int dp18 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_18);
        int dp120 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_120);
        int dp160 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_160);
        // A recycled row still holds the thumbnails of the review it showed before, so they are
        // cleared before this review's pictures are added.
        if (imgs.getChildCount() > 0) {
            imgs.removeAllViews();
        }
        // With a null or empty picture list the flex layout stays empty.
        if (item.getEvaluationPicList() != null && item.getEvaluationPicList().size() > 0) {
            for (int i = 0; i < item.getEvaluationPicList().size(); i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp160, dp120);
                //Margin
                layoutParams.setMargins(dp18, dp18, dp18, dp18);
                imageView.setLayoutParams(layoutParams);
                ImageLoader.init(imageView).load(item.getEvaluationPicList().get(i).getOriginalImg(), R.drawable.ic_1_1);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgs.addView(imageView);
                // The index is copied into an effectively final local for the lambda, and a tap
                // only writes that index to the log.
                int finalI = i;
                imageView.setOnClickListener(v -> {
                    LogUtils.e("点击图片位置：" + finalI);
                });
            }
        }
    }
}
