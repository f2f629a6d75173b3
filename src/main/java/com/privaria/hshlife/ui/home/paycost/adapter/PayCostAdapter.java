/*
 * Binds each payment record to a pay_cost_item row, building the title from the address parts and
 * styling the status label, arrow icon and price colours by the record's status.
 */
package com.privaria.hshlife.ui.home.paycost.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.PaymentModel;

import java.util.List;

public class PayCostAdapter extends BaseQuickAdapter<PaymentModel.PaymentListBean, BaseViewHolder> {
    public PayCostAdapter(@Nullable List<PaymentModel.PaymentListBean> data) {
        super(R.layout.pay_cost_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentModel.PaymentListBean item) {
        // The four parts are joined with no separator; for example community "Garden", building
        // "3", unit "2" and room "101" give "Garden32101".
        helper.setText(R.id.user_nickname, item.getCommunityName()+item.getBuilding()+item.getUnit()+item.getRoom());
        helper.setText(R.id.user_des, item.getPayStandard());
        TextView payCostStatus = helper.getView(R.id.pay_cost_status);
        TextView priceTv = helper.getView(R.id.price_tv);
        TextView price = helper.getView(R.id.price);
        ImageView moreIcon = helper.getView(R.id.more_icon);
        // Status "0" hides the status label, shows the arrow and shows the amount in red. Status
        // "1" shows the label, hides the arrow and greys both price views. Any other value leaves
        // these views as the recycled holder last had them. Comparing from the literal side also
        // covers a null status.
        if ("0".equals(item.getStatus())){
            payCostStatus.setVisibility(View.GONE);
            moreIcon.setVisibility(View.VISIBLE);
            priceTv.setTextColor(mContext.getResources().getColor(R.color.black));
            price.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if ("1".equals(item.getStatus())){
            payCostStatus.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.GONE);
            priceTv.setTextColor(mContext.getResources().getColor(R.color.text_gray3));
            price.setTextColor(mContext.getResources().getColor(R.color.text_gray3));
        }
        // The charge is set for every status, whatever its type, through String.valueOf.
        price.setText(String.valueOf(item.getCharge()));
    }
}
