/*
 * Binds the steps of a refund progress list: title, content and, when a step asks for it, the
 * service phone number shown as a child view whose taps reach the adapter's item-child-click
 * listener. The last row gets the highlight circle and title colour, while earlier rows are gray.
 */
package com.privaria.hshlife.ui.periphery.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.ui.periphery.model.PeripheryRefundScheduleModel;

import java.util.List;

public class PeripheryRefundScheduleAdapter extends BaseQuickAdapter<PeripheryRefundScheduleModel, BaseViewHolder> {
    public PeripheryRefundScheduleAdapter(@Nullable List<PeripheryRefundScheduleModel> data) {
        super(R.layout.item_periphery_refund_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeripheryRefundScheduleModel item) {
        //设置点击事件
        helper.addOnClickListener(R.id.phone);
        //标题
        helper.setText(R.id.title, item.getTitle());
        //内容
        helper.setText(R.id.content, item.getContent());
        // The phone view is set to GONE when a step has no phone, so it takes no space in that
        // row; visibility is set in both branches because rows are recycled.
        TextView phone = helper.getView(R.id.phone);
        //是否显示电话
        if (item.isHasPhone()) {
            phone.setVisibility(View.VISIBLE);
            phone.setText(Constants.SERIVCE_PHONE);
        } else {
            phone.setVisibility(View.GONE);
        }
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        ImageView circle = helper.getView(R.id.circle);
        // The position is compared with the size of mData, the adapter's own list. The last row
        // hides its lower connector since no step follows it, while every row keeps the upper one.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.GONE);
            circle.setImageResource(R.drawable.circle_style);
            helper.setTextColor(R.id.title, mContext.getResources().getColor(R.color.style));
        } else {
            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.VISIBLE);
            circle.setImageResource(R.drawable.circle_gray);
            helper.setTextColor(R.id.title, mContext.getResources().getColor(R.color.text_gray1));
        }
    }

}
