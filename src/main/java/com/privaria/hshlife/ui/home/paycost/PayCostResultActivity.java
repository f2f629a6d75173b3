package com.privaria.hshlife.ui.home.paycost;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.ui.my.paycost.MyPayCostDetailActivity;

/**
 * Tells that a fee was paid (extras "payName", "money" and the paid record "item"); release_detail shows
 * that record in MyPayCostDetailActivity.
 */
public class PayCostResultActivity extends CtrlActivity {

    @Override
    protected int getLayout() {
        return R.layout.pay_cost_result;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("缴费结果");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ((TextView) findViewById(R.id.result_info)).setText("缴费成功\n"
                + extras.getString("payName", "") + " ￥" + extras.getString("money", ""));
    }

    public void onViewClicked() {
        startActivity(new Intent(mContext, MyPayCostDetailActivity.class).putExtras(getIntent()));
        finish();
    }
}
