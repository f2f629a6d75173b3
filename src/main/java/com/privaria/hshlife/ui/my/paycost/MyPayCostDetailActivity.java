/*
 * Shows one payment record passed in by MyPayCostActivity. The payName extra and the
 * PaymentListBean parcelable stored under item fill the text views, then the top bar gets its back
 * button and title. The views are filled only when extras exist; without extras the screen shows
 * just the top bar.
 */
package com.privaria.hshlife.ui.my.paycost;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.PaymentModel;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MyPayCostDetailActivity extends CtrlActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.paytype)
    TextView paytype;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.order_price_lay)
    PercentLinearLayout orderPriceLay;
    private String payName;
    /**
     * Read from the parcelable extra. The lines below use it directly, so any caller that passes
     * extras must include item.
     */
    private PaymentModel.PaymentListBean item;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            payName = extras.getString("payName");
            item = extras.getParcelable("item");
            title.setText(payName);
            unit.setText(item.getCommunityName());
            // The building, unit and room values are joined with no separator between them.
            room.setText(item.getBuilding() + item.getUnit() + item.getRoom());
            accountName.setText(item.getProprietorId());
            money.setText(item.getCharge() + "元");
            paytype.setText(item.getProprietorId());
            // PayMent codes 0, 1 and 2 each select a fixed label. Any other value keeps the
            // proprietorId text set just above.
            if ("0".equals(item.getPayMent())) {
                paytype.setText("支付宝");
            } else if ("1".equals(item.getPayMent())) {
                paytype.setText("微信");
            } else if ("2".equals(item.getPayMent())) {
                paytype.setText("余额");
            }
            remark.setText(item.getPayStandard());


        }

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The top bar is set up after the extras are handled, so it appears whether or not extras
        // were supplied.
        mTopBar.setTitle(getString(R.string.pay_cost_now));
    }

    @Override
    protected int getLayout() {
        return R.layout.my_pay_cost_detail;
    }
}
