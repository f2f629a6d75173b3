/*
 * Runs the order screen for a nearby service. The product can arrive from the sticky event before
 * or after the views are found, and each of the two paths calls showProduct once the other part is
 * ready. changeNum and showTotal keep the count and the displayed total in step through totalCost.
 * That same totalCost is what submit pays and sends. submit runs its checks, picks the payment
 * way, and for a payment app waits for ThirdPartyPay before building and signing the request.
 * check and putOrderParams are the two hooks a subclass overrides to add its own fields.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.common.ThirdPartyPay;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Buys a nearby service (a product whose isCome is "1"): the number of times and the phone that
 * receives the service code. The product comes from the detail page as sticky event 209.
 * <p>
 * The order is made and paid with the gateway method pm.ppt.order.createOrder: memberId,
 * productId, productNum, receiverMobile, serviceCharge (Constants.PERIPHER_SERIVCE_PRICE),
 * totalCost (selling price × number + service charge) and payMent ("2" balance, "1" WeChat, "0"
 * Alipay; WeChat and Alipay are paid in the payment app first, and the order is sent only once it
 * reports paid). On success the user's service orders open.
 */
public class PeripherySubmitOrderActivity extends CtrlActivity {

    /**
     * Set only in receiveStickyEvent; while it is null, submit stops with a message.
     */
    private PeripheryModel.QueryProductBean mProduct;
    /**
     * Times bought; starts at 1, and changeNum never lets it drop below 1.
     */
    private int mNum = 1;

    private TextView mTitle;
    private TextView mNumTv;
    private TextView mTotal;
    private EditText mMobile;
    private RadioGroup mPayWay;

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_submit_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // The data's type is checked as well as the code, so an event 209 carrying anything else
        // is ignored.
        if (event.getCode() == 209 && event.getData() instanceof PeripheryModel.QueryProductBean) {
            mProduct = (PeripheryModel.QueryProductBean) event.getData();
            // Removed once taken, so the same sticky product is not handed to a screen that
            // registers later.
            EventBusUtil.removeStickyEvent(event);
            // mTitle stays null until initEventAndData has run; in that case initEventAndData
            // shows the product itself, at the check further down.
            if (mTitle != null) {
                showProduct();
            }
        }
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("提交订单");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTitle = findViewById(R.id.title);
        mNumTv = findViewById(R.id.num);
        mTotal = findViewById(R.id.total);
        mMobile = findViewById(R.id.mobile);
        mPayWay = findViewById(R.id.pay_way);
        // Prefills the phone with the first stored user's mobile, when there is one.
        User user = LitePal.findFirst(User.class);
        if (user != null && user.getMobile() != null) {
            mMobile.setText(user.getMobile());
        }
        // A layout without a count view gets no minus or plus handlers, so mNum stays at 1.
        if (mNumTv != null) {
            findViewById(R.id.minus).setOnClickListener(v -> changeNum(-1));
            findViewById(R.id.plus).setOnClickListener(v -> changeNum(1));
        }
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        // Covers the case where the sticky event arrived before the views were found.
        if (mProduct != null) {
            showProduct();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showProduct() {
        mTitle.setText(mProduct.getName());
        ((TextView) findViewById(R.id.shop_name)).setText(mProduct.getSalename());
        ((TextView) findViewById(R.id.price)).setText("￥" + mProduct.getSellingPrice() + "元/次");
        TextView charge = findViewById(R.id.service_charge);
        // A service charge of zero or less hides the line entirely.
        if (Constants.PERIPHER_SERIVCE_PRICE > 0) {
            charge.setText("服务费：￥" + Constants.PERIPHER_SERIVCE_PRICE);
            charge.setVisibility(View.VISIBLE);
        } else {
            charge.setVisibility(View.GONE);
        }
        showTotal();
    }

    private void changeNum(int step) {
        // Example: with mNum at 1 and a step of -1, the result would be 0, so the method returns
        // and nothing changes.
        if (mNum + step < 1) {
            return;
        }
        mNum += step;
        showTotal();
    }

    @SuppressLint("SetTextI18n")
    private void showTotal() {
        // Layouts without a count view only update the total.
        if (mNumTv != null) {
            mNumTv.setText(String.valueOf(mNum));
        }
        mTotal.setText("合计：￥" + totalCost());
    }

    /**
     * The parse sits inside the try, so a null product, a null price or text that is not a number
     * all count as price 0, leaving only the service charge. Example: price "25.5", mNum 2 and
     * charge 3 give 25.5 × 2 + 3 = 54.0, which is then passed to CtrlUtils.stringFormat with 2.
     */
    private double totalCost() {
        double price;
        try {
            price = Double.parseDouble(mProduct.getSellingPrice());
        } catch (Exception e) {
            price = 0;
        }
        return CtrlUtils.stringFormat(price * mNum + Constants.PERIPHER_SERIVCE_PRICE, 2);
    }

    /**
     * Checks the screen's own fields before the order is sent; shows the message and answers false
     * when one is missing.
     */
    protected boolean check() {
        String mobile = mMobile.getText().toString().trim();
        // The phone is trimmed before checking, and the same trimmed text is sent as
        // receiverMobile.
        if (!CtrlUtils.isMobile(mobile)) {
            showMsg("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Adds the screen's own fields to the order.
     */
    protected void putOrderParams(Map<String, Object> map) {
    }

    private void submit() {
        // Tested before check(), so no screen's field checks run without a product.
        if (mProduct == null) {
            showMsg("服务信息有误，请返回重试");
            return;
        }
        if (!check()) {
            return;
        }
        // Any selection other than the WeChat or Alipay button, including none, means balance "2".
        int way = mPayWay.getCheckedRadioButtonId();
        String payMent = way == R.id.pay_wechat ? "1" : way == R.id.pay_alipay ? "0" : "2";
        double totalCost = totalCost();
        // Balance orders skip this step. For WeChat or Alipay, the order is sent only if
        // ThirdPartyPay.pay returns true, and it is charged the same totalCost that is put in the
        // request below.
        if (!"2".equals(payMent) && !ThirdPartyPay.pay(payMent, String.valueOf(totalCost))) {
            showMsg("支付未完成");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.order.createOrder");
        map.putAll(Constants.getAllSystemParam());
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("productId", mProduct.getProductId());
        map.put("productNum", mNum);
        map.put("receiverMobile", mMobile.getText().toString().trim());
        map.put("serviceCharge", Constants.PERIPHER_SERIVCE_PRICE);
        map.put("totalCost", totalCost);
        map.put("payMent", payMent);
        // Subclass fields go in here; this call must stay before the sign line for them to be
        // covered.
        putOrderParams(map);
        // Signed last, over every parameter above.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        // The observer is tied to this screen. Only success is handled here: it opens the user's
        // service orders and closes this screen.
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                showMsg("下单成功");
                startActivity(new Intent(mContext, MyPeripheryListActivity.class));
                finish();
            }
        });
    }
}
