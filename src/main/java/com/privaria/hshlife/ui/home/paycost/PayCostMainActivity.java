package com.privaria.hshlife.ui.home.paycost;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.common.CommonPayActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.PaymentModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.home.paycost.adapter.PayCostAdapter;
import com.privaria.hshlife.utils.CtrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 便民缴费: lists what the member still owes (status "0" rows of pm.ppt.propertyPayment.queryPropertyPaymentList
 * asked without payType, i.e. of every fee type). Tapping a row pays it in CommonPayActivity (balance or a
 * payment app); once paid, PayCostResultActivity shows the result and the list reloads. Needs a login.
 */
public class PayCostMainActivity extends CtrlActivity {

    private static final int REQUEST_PAY = 101;

    private PayCostAdapter mAdapter;
    private PaymentModel.PaymentListBean mPaying;

    @Override
    protected int getLayout() {
        return R.layout.pay_cost_main;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("便民缴费");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        if (!CtrlUtils.isLogin(mContext)) {
            finish();
            return;
        }
        RecyclerView list = findViewById(R.id.recycleview);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PayCostAdapter(null);
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPaying = mAdapter.getItem(position);
            Intent intent = new Intent(mContext, CommonPayActivity.class)
                    .putExtra("payType", "payCost")
                    .putExtra("propertyPaymentId", mPaying.getId())
                    .putExtra("money", String.valueOf(mPaying.getCharge()));
            startActivityForResult(intent, REQUEST_PAY);
        });
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.propertyPayment.queryPropertyPaymentList");
        map.putAll(Constants.getAllSystemParam());
        map.put("queryType", 1);
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("currentPageStr", Constants.CURRENT_PAGE);
        map.put("rowCountPerPageStr", 100);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence().getPaymentInfo(map, new RetrofitObserverA<ResponseHead<PaymentModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PaymentModel> head) {
                List<PaymentModel.PaymentListBean> owed = new ArrayList<>();
                if (head.getData() != null && head.getData().getPaymentList() != null) {
                    for (PaymentModel.PaymentListBean item : head.getData().getPaymentList()) {
                        if ("0".equals(item.getStatus())) owed.add(item);
                    }
                }
                mAdapter.setNewData(owed);
                findViewById(R.id.empty).setVisibility(owed.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK && mPaying != null) {
            mPaying.setStatus("1");
            mPaying.setPayMent(data != null ? data.getStringExtra("payMent") : null);
            startActivity(new Intent(mContext, PayCostResultActivity.class)
                    .putExtra("payName", mPaying.getPayStandard())
                    .putExtra("money", String.valueOf(mPaying.getCharge()))
                    .putExtra("item", mPaying));
            loadData();
        }
    }
}
