/*
 * Shows the refund progress of one order. It reads a parcelable order item from the Intent and
 * fills the header with the product name, order number and price. It then builds the list of
 * progress steps from the order's refund status and refund check status. The list goes to
 * PeripheryRefundScheduleAdapter through setBaseSwipeLayout. A child click on a row's phone view
 * opens the dialer with the service number.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.ui.periphery.adapter.PeripheryRefundScheduleAdapter;
import com.privaria.hshlife.ui.periphery.model.PeripheryRefundScheduleModel;

import java.util.ArrayList;
import java.util.List;

public class PeripheryRefundScheduleActivity extends CtrlActivity {

    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_refund_schedule;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initEventAndData() {
        // The Intent must carry an "orderInfo" parcelable. A missing one leaves orderItem null,
        // and the getters below then throw.
        PeripheryModel.OrderListBean orderItem = getIntent().getExtras().getParcelable("orderInfo");
        mTopBar.setTitle("退款进度");
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        productName.setText(orderItem.getProductName());
        orderNum.setText(orderItem.getOrderNum());
        // For example, a total cost of 99 shows "￥99".
        orderPrice.setText("￥" + orderItem.getTotalCost());
        // refundStatus "1" gives one step and "2" gives two. "3" gives three steps when
        // refundCheckStatus is "2" or "3", and two otherwise. Any other refundStatus, null
        // included, leaves the list empty.
        List<PeripheryRefundScheduleModel> list = new ArrayList<>();
        if ("1".equals(orderItem.getRefundStatus())) {
            list.add(new PeripheryRefundScheduleModel("退款中", "您的退款将会在1-5个工作日退回到您的支付账户，退款到账将退回到余额", false));
        } else if ("2".equals(orderItem.getRefundStatus())) {
            list.add(new PeripheryRefundScheduleModel("退款中", "您的退款将会在1-5个工作日退回到您的支付账户，退款到账将退回到余额", false));
            list.add(new PeripheryRefundScheduleModel("商家审核已通过", "已为您取消订单并退款", false));
        } else if ("3".equals(orderItem.getRefundStatus())) {
            if ("2".equals(orderItem.getRefundCheckStatus())) {
                // The true third argument appears only on steps whose description ends in "：", at
                // most one per list. It is on the first step for check status "2" and in the
                // fallback branch, and on the last step for check status "3".
                list.add(new PeripheryRefundScheduleModel("商家审核未通过", "商家驳回您的申请,如有疑问请拨打：", true));
                list.add(new PeripheryRefundScheduleModel("平台审核中", "平台正在为您与商家沟通,请耐心等待...", false));
                list.add(new PeripheryRefundScheduleModel("平台审核已通过", "已为您取消订单并退款", false));
            } else if ("3".equals(orderItem.getRefundCheckStatus())) {
                list.add(new PeripheryRefundScheduleModel("商家审核未通过", "商家驳回您的申请", false));
                list.add(new PeripheryRefundScheduleModel("平台审核中", "平台正在为您与商家沟通,请耐心等待...", false));
                list.add(new PeripheryRefundScheduleModel("平台审核未通过", "平台驳回您的申请,如有疑问请拨打：", true));
            } else {
                list.add(new PeripheryRefundScheduleModel("商家审核未通过", "商家驳回您的申请,如有疑问请拨打：", true));
                list.add(new PeripheryRefundScheduleModel("平台审核中", "平台正在为您与商家沟通,请耐心等待...", false));
            }
        }
        setBaseSwipeLayout(null, mRecycler, baseAdapter = new PeripheryRefundScheduleAdapter(list));
        // Only a child view with id R.id.phone reacts; the adapter and position arguments are not
        // used.
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.phone) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.SERIVCE_PHONE));
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
