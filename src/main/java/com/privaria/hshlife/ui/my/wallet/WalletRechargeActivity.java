/*
 * Tops up the wallet in two signed requests chained through callbacks. onViewClicked checks the
 * amount and picks the pay code, and createOrder asks for a recharge order. Its success callback
 * passes the order number to pay. Both request maps carry the method name, the system parameters
 * and the member id, and each is signed last. Both replies are read through the raw ResponseHead,
 * so toModel turns their data into a RechargeModel before any field is read.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.my.wallet.model.RechargeModel;
import com.sdwfqin.widget.DecimalEditText;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * @Desc 余额充值
 * 先在网关下充值单（pm.ppt.wallet.recharge），再向第三方支付付款（pm.ppt.wallet.rechargePay，由服务端代为
 * 询问支付方）：付款成功时服务端把金额加到余额，页面关闭，钱包页在 onStart 里刷新余额；未付款则提示并留在本页。
 * @Path com.privaria.hshlife.ui.my.wallet.WalletRechargeActivity
 */
public class WalletRechargeActivity extends CtrlActivity {

    @BindView(R.id.recharge_money)
    DecimalEditText mRechargeMoney;
    @BindView(R.id.pay_type)
    RadioGroup mPayType;
    @BindView(R.id.commit)
    TextView mCommit;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("余额充值");
    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        String money = mRechargeMoney.getText().toString().trim();
        // Text that does not parse, such as an empty field, is treated as 0 and rejected below.
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Zero and negative amounts are refused: "0.00" and "-5" both show the prompt.
        if (amount <= 0) {
            showMsg("请输入充值金额");
            return;
        }
        // 支付方式：微信 3，支付宝 2（与外卖支付的编码相同）
        String payType = mPayType.getCheckedRadioButtonId() == R.id.pay_alipay ? "2" : "3";
        // The trimmed text is sent rather than the parsed double, so "12.50" reaches the server
        // exactly as typed.
        createOrder(money, payType);
    }

    /**
     * 下充值单
     */
    private void createOrder(String money, String payType) {
        Map<String, Object> maps = new HashMap<>();
        maps.put(Constants.METHOD, "pm.ppt.wallet.recharge");
        maps.putAll(Constants.getAllSystemParam());
        // Requires a locally stored User, whose uid serves as the member id.
        maps.put("memberId", LitePal.findFirst(User.class).getUid());
        maps.put("amount", money);
        maps.put("payType", payType);
        // Signed over every entry put before it, so the sign must stay the last put.
        maps.put("sign", SecretUtils.sign(maps, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence().CommonPostinfo(maps, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                RechargeModel order = toModel(head);
                // Missing data or a missing order number ends the flow here, so pay is never
                // called without an order.
                if (order == null || order.getOrderNo() == null) {
                    showMsg("下单失败，请稍后重试");
                    return;
                }
                // Payment reuses the pay code that was sent with the order.
                pay(order.getOrderNo(), payType);
            }
        });
    }

    /**
     * 向第三方支付付款，payStatus 为 1 时已付款（余额已到账）
     */
    private void pay(String orderNo, String payType) {
        Map<String, Object> maps = new HashMap<>();
        maps.put(Constants.METHOD, "pm.ppt.wallet.rechargePay");
        maps.putAll(Constants.getAllSystemParam());
        maps.put("memberId", LitePal.findFirst(User.class).getUid());
        // Pays the order created by createOrder; its number links the two requests.
        maps.put("orderNo", orderNo);
        maps.put("payType", payType);
        maps.put("sign", SecretUtils.sign(maps, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence().CommonPostinfo(maps, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                RechargeModel result = toModel(head);
                // Only payStatus "1" counts as paid. "0", null or a reply with no data shows 支付未完成
                // and keeps the page open for another try.
                if (result != null && "1".equals(result.getPayStatus())) {
                    showMsg("充值成功");
                    finish();
                } else {
                    showMsg("支付未完成");
                }
            }
        });
    }

    /**
     * ResponseHead is used raw here, so Gson writes its data back to JSON and reads that again as
     * a RechargeModel. Returns null when the reply has no data.
     */
    private static RechargeModel toModel(ResponseHead head) {
        if (head.getData() == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(head.getData()), RechargeModel.class);
    }
}
