/*
 * Binds each errand order to a my_run_errands_item row. The order number, creation time, pickup
 * and delivery addresses and total fee are always set, and then the order-state code picks the
 * status label and which of the price, pay and cancel views are shown. The go_pay and cancel_order
 * views are registered as child clicks, so the fragment's item-child listener receives their taps
 * with the row position.
 */
package com.privaria.hshlife.ui.my.runerrands.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.RunErrandsModel;

import java.util.List;

public class MyRunErrandsAdapter extends BaseQuickAdapter<RunErrandsModel.HelpOrderListBean,BaseViewHolder> {

    public MyRunErrandsAdapter(@Nullable List<RunErrandsModel.HelpOrderListBean> data) {
        super(R.layout.my_run_errands_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RunErrandsModel.HelpOrderListBean item) {
        // Registering these ids sends their taps to the item-child listener rather than the row
        // click.
        helper.addOnClickListener(R.id.go_pay).addOnClickListener(R.id.cancel_order);
        TextView  order_status=helper.getView(R.id.order_status);
        TextView orderPrice=helper.getView(R.id.orderPrice);
        TextView go_pay=helper.getView(R.id.go_pay);
        TextView cancel_order=helper.getView(R.id.cancel_order);
        helper.setText(R.id.number,item.getOrderNumber())
        .setText(R.id.time,item.getCreateTime())
        .setText(R.id.pick_adress,item.getTakeAdress())
        .setText(R.id.take_adress,item.getReciveAdress());
        orderPrice.setText(item.getTotalFee()+"");
        // Each branch sets all four views, because recycled rows would otherwise keep a previous
        // order's text and visibility. A state code outside 0 to 5 matches no branch, so such a
        // row keeps whatever its recycled view last showed.
        if ("0".equals(item.getOrderState())) {   //待确认
            order_status.setText("待确认");
            orderPrice.setVisibility(View.GONE);
            go_pay.setVisibility(View.GONE);
            cancel_order.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getOrderState())) { //待支付
            order_status.setText("待支付");
            orderPrice.setVisibility(View.VISIBLE);
            go_pay.setVisibility(View.VISIBLE);
            go_pay.setText("去支付");
            cancel_order.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getOrderState())) { //待接单
            order_status.setText("待接单");
            orderPrice.setVisibility(View.VISIBLE);
            go_pay.setVisibility(View.GONE);
            cancel_order.setVisibility(View.GONE);
        } else if ("3".equals(item.getOrderState())) { //进行中
            order_status.setText("进行中");
            orderPrice.setVisibility(View.VISIBLE);
            go_pay.setVisibility(View.VISIBLE);
            // Reuses the pay button as "确认完成"; state 1 sets its label back.
            go_pay.setText("确认完成");
            cancel_order.setVisibility(View.GONE);
        } else if ("4".equals(item.getOrderState())) { //已完成
            order_status.setText("已完成");
            orderPrice.setVisibility(View.VISIBLE);
            go_pay.setVisibility(View.GONE);
            cancel_order.setVisibility(View.GONE);
        } else if ("5".equals(item.getOrderState())) {//已取消
            order_status.setText("已取消");
            orderPrice.setVisibility(View.VISIBLE);
            go_pay.setVisibility(View.GONE);
            cancel_order.setVisibility(View.GONE);
        }
    }
}
