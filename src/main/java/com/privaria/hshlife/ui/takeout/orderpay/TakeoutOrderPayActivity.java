/*
 * Drives one order's payment as a chain of server calls: loadOrder fetches the order, showOrder
 * fills the views, picks a default choice and starts the pay countdown, and pay followed by
 * confirmPay settles it. Two fields carry the user's choice between clicks, mUseBalance and
 * mPattern, and updateChoice is the one place that copies them onto the check marks and selected
 * states. mOrder is null until the first successful load, and the balance, payment-app and submit
 * clicks are ignored until then. The progress indicator shown in pay stays up through the payment
 * app and is hidden when orderPay fails, when the app payment is not completed, or when
 * confirmPay's answer arrives. A failed app payment or a rejected confirmation reloads the order,
 * which also restarts the countdown.
 */
package com.privaria.hshlife.ui.takeout.orderpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.common.ThirdPartyPay;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.orderlist.TakeoutOrderListActivity;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Pays one takeout order. Extras: "orderId", and "enter" 1 when opened from the order list (the
 * screen then only answers RESULT_OK; otherwise it opens the order list after paying).
 * <p>
 * The order is read with userPay/1401 (orderPayData). The rest to pay (stillPay) is paid with the
 * balance, with WeChat Pay or Alipay, or with the balance first and the rest by one of those:
 * userPay/1402 (orderPay) sends the parts as payInfo (type "1" balance, "3" WeChat, "2" Alipay,
 * see CtrlUtils.generate3rdPayInfo) and takes the balance part; a WeChat/Alipay part is then paid
 * in the payment app (ThirdPartyPay) and, once it reports paid, userPay/1404
 * (orderPayResultConfirm) reports that part and the server marks the order paid. Every answer
 * counts as success with result "1400". An unpaid third-party part leaves the order unpaid (its
 * balance part stays paid, shown as already paid when the order is read again).
 */
public class TakeoutOrderPayActivity extends CtrlActivity {

    @BindView(R.id.cancel_order_tip_textview)
    TextView mCancelOrderTipTextview;
    @BindView(R.id.tv_tmp)
    TextView mTvTmp;
    @BindView(R.id.right_button)
    Button mRightButton;
    @BindView(R.id.trade_tv)
    TextView mTradeTv;
    @BindView(R.id.trade_name)
    TextView mTradeName;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_01)
    TextView mTv01;
    @BindView(R.id.zd_price_tv)
    TextView mZdPriceTv;
    @BindView(R.id.tv_no_full)
    TextView mTvNoFull;
    @BindView(R.id.balance_pay_layout)
    RelativeLayout mBalancePayLayout;
    @BindView(R.id.already_pay_tv)
    TextView mAlreadyPayTv;
    @BindView(R.id.already_pay_layout)
    RelativeLayout mAlreadyPayLayout;
    @BindView(R.id.still_price_tv)
    TextView mStillPriceTv;
    @BindView(R.id.wx_icon)
    TextView mWxIcon;
    @BindView(R.id.wx_check_tv)
    TextView mWxCheckTv;
    @BindView(R.id.wx_layout)
    RelativeLayout mWxLayout;
    @BindView(R.id.alipay_icon)
    TextView mAlipayIcon;
    @BindView(R.id.alipay_check_tv)
    TextView mAlipayCheckTv;
    @BindView(R.id.alipay_layout)
    RelativeLayout mAlipayLayout;
    @BindView(R.id.submit_btn_1)
    Button mSubmitBtn1;
    @BindView(R.id.pay_root_layout)
    NestedScrollView mPayRootLayout;

    /** Time an unpaid order waits for its payment. */
    private static final long PAY_TIME = 30 * 60 * 1000;

    /**
     * Read once from the intent and sent with every server call this screen makes.
     */
    private String mOrderId;
    /**
     * 0 when the extra is absent, so only an explicit 1 stops paySuccess from opening the order
     * list.
     */
    private int mEnter;
    /**
     * Last successfully loaded order, replaced on each reload; null until then, which
     * onViewClicked and updateChoice check before reading it.
     */
    private OrderDataResultBean mOrder;
    /**
     * Whether the balance pays first; true only when balanceUsable allowed it at load or the user
     * toggled it on.
     */
    private boolean mUseBalance;
    /**
     * Payment app for the rest; None means no app is chosen, which pay rejects whenever something
     * is left after the balance part.
     */
    private PaymentPatternEnum mPattern = PaymentPatternEnum.None;
    /**
     * Kept so a reload can replace the running countdown and onDestroy can stop it.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_takeout_order_pay;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("订单支付");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mOrderId = getIntent().getStringExtra("orderId");
        mEnter = getIntent().getIntExtra("enter", 0);
        mRightButton.setOnClickListener(v -> cancelOrder());
        // Hidden until showOrder has an order to show; the cancel button works from the start
        // since it only needs mOrderId.
        mPayRootLayout.setVisibility(View.INVISIBLE);
        loadOrder();
    }

    private String userId() {
        // Takes the uid of the first stored User row on each call, with no caching, so every
        // request uses whatever row is first at that moment.
        return LitePal.findFirst(User.class).getUid();
    }

    /**
     * On result "1400" hands the order to showOrder; any other answer or an error only shows a
     * message and keeps the previous view and state. Called at start, after an unfinished app
     * payment and after a rejected confirmation.
     */
    private void loadOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId());
        map.put("orderId", mOrderId);
        map.put("overType", "1");
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .orderPayData(new Gson().toJson(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(bean -> {
                    hideProgress();
                    if ("1400".equals(bean.getResult())) {
                        showOrder(bean);
                    } else {
                        showMsg(bean.getError());
                    }
                }, e -> {
                    hideProgress();
                    LogUtils.e(e);
                    showMsg("获取订单失败");
                }));
    }

    @SuppressLint("SetTextI18n")
    private void showOrder(OrderDataResultBean order) {
        // mOrder must be set first, since balanceUsable and updateChoice both read it.
        mOrder = order;
        mPayRootLayout.setVisibility(View.VISIBLE);
        mTradeTv.setText(order.getOrderNum());
        mTradeName.setText(order.getSalename());
        mTotalPriceTv.setText("￥" + CtrlUtils.stringFormat(order.getPrice(), 2));
        mZdPriceTv.setText("￥" + CtrlUtils.stringFormat(order.getBalance(), 2));
        if (order.getAlreadyPay() > 0) {
            mAlreadyPayLayout.setVisibility(View.VISIBLE);
            mAlreadyPayTv.setText("￥" + CtrlUtils.stringFormat(order.getAlreadyPay(), 2));
        } else {
            mAlreadyPayLayout.setVisibility(View.GONE);
        }
        mStillPriceTv.setText("￥" + CtrlUtils.stringFormat(order.getStillPay(), 2));
        // The balance can pay only a part; the rest then needs WeChat Pay or Alipay.
        mTvNoFull.setVisibility(balanceUsable() && order.getBalance() < order.getStillPay() ? View.VISIBLE : View.GONE);
        mUseBalance = balanceUsable();
        // Example with isBalance not "0": balance 30 and stillPay 50 show the not-full tip, keep
        // the balance on and preselect WeChat Pay, so 30 comes from the balance and 20 from the
        // app; with balance 60, mPattern becomes None and the balance alone pays.
        mPattern = mUseBalance && order.getBalance() >= order.getStillPay() ? PaymentPatternEnum.None : PaymentPatternEnum.WxPay;
        updateChoice();
        startCountDown(order);
    }

    /** isBalance "0" means the balance may not pay this order. */
    private boolean balanceUsable() {
        // A zero or negative balance also counts as unusable; any isBalance other than "0", null
        // included, allows the balance.
        return mOrder != null && !"0".equals(mOrder.getIsBalance()) && mOrder.getBalance() > 0;
    }

    private void startCountDown(OrderDataResultBean order) {
        // A reload calls this again; cancelling first keeps a single timer writing the tip.
        if (mTimer != null) {
            mTimer.cancel();
        }
        long left;
        try {
            // The deadline is the creation time plus PAY_TIME, measured against the server's
            // systemTime rather than the device clock: created 12:00:00 with system time 12:10:00
            // leaves 1,200,000 ms, 20 minutes. Any exception while parsing falls back to the full
            // PAY_TIME.
            left = TimeUtils.string2Millis(order.getCreateTime()) + PAY_TIME - TimeUtils.string2Millis(order.getSystemTime());
        } catch (Exception e) {
            left = PAY_TIME;
        }
        // With a second or less left, no timer is started and the screen goes straight to the
        // timed-out state.
        if (left <= 1000) {
            payTimeOver();
            return;
        }
        // Ticks every 1000 ms, rewriting the tip with the time left; onFinish runs once when it
        // reaches zero.
        mTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCancelOrderTipTextview.setText("请在" + CtrlUtils.getTimeFromLong(millisUntilFinished) + "内完成支付，超时订单将自动取消");
            }

            @Override
            public void onFinish() {
                payTimeOver();
            }
        }.start();
    }

    private void payTimeOver() {
        // Changes only the tip and the submit button; no server call is made here, and the balance
        // and app choices stay clickable.
        mCancelOrderTipTextview.setText("支付超时，订单已取消");
        mSubmitBtn1.setEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    private void updateChoice() {
        // The submit text below shows the whole stillPay even when the balance covers part of it.
        mTvTmp.setText(mUseBalance ? "✔" : "");
        mWxCheckTv.setText(mPattern == PaymentPatternEnum.WxPay ? "✔" : "");
        mAlipayCheckTv.setText(mPattern == PaymentPatternEnum.Alipay ? "✔" : "");
        mBalancePayLayout.setSelected(mUseBalance);
        mWxLayout.setSelected(mPattern == PaymentPatternEnum.WxPay);
        mAlipayLayout.setSelected(mPattern == PaymentPatternEnum.Alipay);
        if (mOrder != null) {
            mSubmitBtn1.setText("确认支付 ￥" + CtrlUtils.stringFormat(mOrder.getStillPay(), 2));
        }
    }

    @OnClick({R.id.balance_pay_layout, R.id.wx_layout, R.id.alipay_layout, R.id.submit_btn_1})
    public void onViewClicked(View view) {
        if (mOrder == null) {
            return;
        }
        // Compares the raw balance, not balanceUsable, so it only decides how the two choices push
        // each other off.
        boolean balanceEnough = mOrder.getBalance() >= mOrder.getStillPay();
        switch (view.getId()) {
            case R.id.balance_pay_layout:
                if (!balanceUsable()) {
                    showMsg("余额不可用");
                    return;
                }
                // Turning the balance on when it covers everything clears the app choice; turning
                // it off leaves mPattern as it was. With balance 60 for stillPay 50, on then off
                // leaves mPattern None, and pay then asks for a payment method.
                mUseBalance = !mUseBalance;
                if (mUseBalance && balanceEnough) {
                    mPattern = PaymentPatternEnum.None;
                }
                updateChoice();
                break;
            case R.id.wx_layout:
            case R.id.alipay_layout:
                // Choosing an app clears the balance only when the balance covers everything; with
                // balance 30 for stillPay 50 both stay on and the app pays the remaining 20.
                mPattern = view.getId() == R.id.wx_layout ? PaymentPatternEnum.WxPay : PaymentPatternEnum.Alipay;
                // A balance that pays everything leaves nothing for the payment app.
                if (balanceEnough) {
                    mUseBalance = false;
                }
                updateChoice();
                break;
            case R.id.submit_btn_1:
                pay();
                break;
        }
    }

    /**
     * Splits stillPay: the balance part is min(balance, stillPay) when the balance is used, else
     * 0, and the app pays the rest. With stillPay 50 and balance 30, payInfo gets a type "1" entry
     * of 30 and an app entry of 20; with balance 60, one entry of 50, no app part, and confirmPay
     * receives null.
     */
    private void pay() {
        double stillPay = mOrder.getStillPay();
        double balancePart = mUseBalance ? Math.min(mOrder.getBalance(), stillPay) : 0;
        // Formatted to two places like the shown amounts before it is compared with zero.
        double rest = CtrlUtils.stringFormat(stillPay - balancePart, 2);
        if (rest > 0 && mPattern == PaymentPatternEnum.None) {
            showMsg("请选择支付方式");
            return;
        }
        List<EntityForJsonParser.PayInfo> payInfo = new ArrayList<>();
        // No balance entry when the balance is off, so payInfo may hold only the app part.
        if (balancePart > 0) {
            EntityForJsonParser.PayInfo balance = new EntityForJsonParser().new PayInfo();
            balance.type = "1";
            balance.price = CtrlUtils.stringFormat(balancePart, 2);
            payInfo.add(balance);
        }
        EntityForJsonParser.PayInfo thirdPart = null;
        if (rest > 0) {
            // Only the rest goes into the app entry; its type follows mPattern through
            // CtrlUtils.generate3rdPayInfo.
            thirdPart = CtrlUtils.generate3rdPayInfo(mPattern, 0, false, 0, 0, rest);
            payInfo.add(thirdPart);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId());
        map.put("orderId", mOrderId);
        map.put("orderNum", mOrder.getOrderNum());
        map.put("overType", "1");
        map.put("payInfo", payInfo);
        // Effectively final copy so the answer callback can pass the app part, or null, on to
        // confirmPay.
        final EntityForJsonParser.PayInfo appPart = thirdPart;
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .orderPay(new Gson().toJson(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    // A rejected orderPay stops here with the server's error, and no app payment
                    // is started.
                    if (!"1400".equals(result.getResult())) {
                        hideProgress();
                        showMsg(result.getError());
                        return;
                    }
                    // ThirdPartyPay.pay gets "0" for Alipay and "1" otherwise, with the app part's
                    // price; a false return means not paid.
                    if (appPart != null && !ThirdPartyPay.pay(mPattern == PaymentPatternEnum.Alipay ? "0" : "1", String.valueOf(appPart.price))) {
                        hideProgress();
                        showMsg("支付未完成");
                        // The balance part may be taken by now: read what is still to pay.
                        loadOrder();
                        return;
                    }
                    // Reached when the app reported paid or when there was no app part; the
                    // progress shown in pay is still up.
                    confirmPay(appPart);
                }, e -> {
                    hideProgress();
                    LogUtils.e(e);
                    showMsg("支付失败");
                }));
    }

    /**
     * Tells the server the payment is done; appPart is the part paid in the payment app, or null
     * when the balance paid everything.
     */
    private void confirmPay(EntityForJsonParser.PayInfo appPart) {
        // Only the app part is sent, or an empty list when the balance paid everything, since
        // orderPay already carried the balance part; unlike orderPay, no overType is sent.
        List<EntityForJsonParser.PayInfo> payInfo = new ArrayList<>();
        if (appPart != null) {
            payInfo.add(appPart);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId());
        map.put("orderId", mOrderId);
        map.put("orderNum", mOrder.getOrderNum());
        map.put("payInfo", payInfo);
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .orderPayResultConfirm(new Gson().toJson(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    hideProgress();
                    if ("1400".equals(result.getResult())) {
                        paySuccess();
                    } else {
                        showMsg(result.getError());
                        // On rejection the order is read again so the screen shows what is still
                        // to pay.
                        loadOrder();
                    }
                }, e -> {
                    // A network error only shows a message; the order is not read again.
                    hideProgress();
                    LogUtils.e(e);
                    showMsg("支付结果确认失败");
                }));
    }

    private void paySuccess() {
        showMsg("支付成功");
        // setResult has to come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        if (mEnter != 1) {
            startActivity(new Intent(mContext, TakeoutOrderListActivity.class));
        }
        finish();
    }

    /**
     * Parameters go through RetrofitFactoryV1.produceParams rather than a JSON string, success
     * here is "1500" instead of "1400", and cancelState "2" is sent as is. A network error is only
     * logged, with no message shown.
     */
    private void cancelOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        map.put("cancelState", "2");
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .cancelOrder(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    hideProgress();
                    if ("1500".equals(result.getResult())) {
                        showMsg("订单已取消");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showMsg(result.getError());
                    }
                }, e -> {
                    hideProgress();
                    LogUtils.e(e);
                }));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking against this screen's views after it is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
