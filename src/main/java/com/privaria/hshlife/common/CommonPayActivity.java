package com.privaria.hshlife.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Pays one charge. Extras: "payType" names what is paid and so the gateway method, "money" the amount
 * shown (yuan), and the ids of the thing paid for, which are sent on as they are:
 * <ul>
 * <li>"rental": houseId, houseToproleId → pm.ppt.houseTopRole.pay (pins the house)</li>
 * <li>"helpOrder": helpOrderId → pm.ppt.helpOrder.pay</li>
 * <li>"payCost": propertyPaymentId → pm.ppt.propertyPayment.pay</li>
 * </ul>
 * Every call also sends memberId and payMent ("2" balance, "1" WeChat, "0" Alipay). With the balance
 * the server takes the money from the wallet (and answers an error when it is short); with WeChat or
 * Alipay the payment app (ThirdPartyPay) is asked first and the server is told only once it reports
 * paid. On success the screen finishes with RESULT_OK and the payMent used.
 */
public class CommonPayActivity extends CtrlActivity {

    private Bundle mExtras;

    @Override
    protected int getLayout() {
        return R.layout.common_pay;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("支付");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Without extras, payType is missing, so pay() shows the unknown-type message.
        mExtras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ((TextView) findViewById(R.id.money)).setText("￥" + mExtras.getString("money", ""));
        findViewById(R.id.pay).setOnClickListener(v -> pay());
    }

    private String method() {
        String payType = mExtras.getString("payType", "");
        switch (payType) {
            case "rental":
                return "pm.ppt.houseTopRole.pay";
            case "helpOrder":
                return "pm.ppt.helpOrder.pay";
            case "payCost":
                return "pm.ppt.propertyPayment.pay";
            default:
                return null;
        }
    }

    private void pay() {
        String method = method();
        if (method == null) {
            showMsg("未知的支付类型");
            return;
        }
        int way = ((RadioGroup) findViewById(R.id.pay_way)).getCheckedRadioButtonId();
        // With no button checked (-1), the balance ("2") is used.
        String payMent = way == R.id.pay_wechat ? "1" : way == R.id.pay_alipay ? "0" : "2";
        // WeChat and Alipay must report paid before the server is called; the balance goes
        // straight to the server.
        if (!"2".equals(payMent) && !ThirdPartyPay.pay(payMent, mExtras.getString("money"))) {
            showMsg("支付未完成");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, method);
        map.putAll(Constants.getAllSystemParam());
        // Every extra except payType becomes a gateway param, "money" included, so adding an extra
        // to the Intent changes the request.
        for (String key : mExtras.keySet()) {
            if (!"payType".equals(key)) {
                map.put(key, mExtras.get(key));
            }
        }
        // memberId is the uid of the single User row kept by login.
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("payMent", payMent);
        // The sign covers the whole map, so it must be added last; any param added after it would
        // not be covered.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                showMsg("支付成功");
                // The caller gets back which payment way was used.
                setResult(RESULT_OK, new Intent().putExtra("payMent", payMent));
                finish();
            }
        });
    }
}
