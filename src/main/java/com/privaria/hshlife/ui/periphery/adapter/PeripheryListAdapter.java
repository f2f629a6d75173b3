/*
 * Binds one order per row: name, quantity, address and logo, then sets a status label and two
 * action buttons from the order state and, for state 3, from the refund status. Taps on the two
 * buttons go to the adapter's item-child-click listener, which receives the same view ids whatever
 * text the buttons carry at that moment.
 */
package com.privaria.hshlife.ui.periphery.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.PeripheryModel;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class PeripheryListAdapter extends BaseQuickAdapter<PeripheryModel.OrderListBean, BaseViewHolder> {
    public PeripheryListAdapter(@Nullable List<PeripheryModel.OrderListBean> data) {
        super(R.layout.item_periphery_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeripheryModel.OrderListBean item) {
        //设置Item点击事件
        helper.addOnClickListener(R.id.refund).addOnClickListener(R.id.see_detail);
        //标题
        helper.setText(R.id.title, item.getProductName());
        //数量
        helper.setText(R.id.number, item.getProductNum() + "");
        //地址
        helper.setText(R.id.address, item.getAddress());
        //图片
        ImageLoader.init(helper.getView(R.id.img)).load(item.getLogo(), R.drawable.ic_1_5);
        TextView type = helper.getView(R.id.type);
        TextView refund = helper.getView(R.id.refund);
        // Any other order state, or a refund status outside 0 to 3 in state 3, sets nothing below,
        // so the row keeps the texts and visibility it was last bound with.
        TextView seeDetail = helper.getView(R.id.see_detail);
        //订单状态：1未使用、2已使用、3退款
        if ("1".equals(item.getOrderState())) {
            //未使用
            type.setText("未使用");
            // State 1 shows both actions, the detail button labelled 查看服务码 and the refund button
            // 退款.
            seeDetail.setText("查看服务码");
            refund.setText("退款");
            seeDetail.setVisibility(View.VISIBLE);
            refund.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getOrderState())) {
            //已使用
            type.setText("已使用");
            // State 2 reuses the detail button as 去评价 and hides the refund button.
            seeDetail.setText("去评价");
            seeDetail.setVisibility(View.VISIBLE);
            refund.setVisibility(View.GONE);
        } else if ("3".equals(item.getOrderState())) {
            //退款状态：0未退款 1退款中 2已退款 3卖家拒绝退款
            if ("0".equals(item.getRefundStatus())) {
                //未退款
                seeDetail.setVisibility(View.GONE);
                // Refund status 0 hides the detail button, offers refund again and labels the
                // order as used.
                refund.setVisibility(View.VISIBLE);
                type.setText("已使用");
                refund.setText("退款");
            } else {
                // Refund statuses 1 to 3 hide the refund button and put the same status text on
                // the label and the detail button, so status 2 shows 已退款 twice.
                seeDetail.setVisibility(View.VISIBLE);
                refund.setVisibility(View.GONE);
                if ("1".equals(item.getRefundStatus())) {
                    type.setText("退款中");
                    seeDetail.setText("退款中");
                } else if ("2".equals(item.getRefundStatus())) {
                    type.setText("已退款");
                    seeDetail.setText("已退款");
                } else if ("3".equals(item.getRefundStatus())) {
                    type.setText("卖家拒绝退款");
                    seeDetail.setText("卖家拒绝退款");
                }
            }
        }
    }
}
