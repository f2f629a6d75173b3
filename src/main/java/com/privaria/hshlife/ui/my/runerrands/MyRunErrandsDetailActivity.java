/*
 * Shows one errand order. initEventAndData binds PlayService, sets up the pay button and calls
 * loadData. loadData sends a signed request and, on success, stores the order in mOrder and calls
 * show to fill the views. show runs after every successful load, so it clears and rebuilds the
 * voice list each time. A successful return from the pay screen runs loadData again, which
 * refreshes the state and hides the pay button once the order leaves state 1. onDestroy stops the
 * service's voice animation and unbinds the service.
 */
package com.privaria.hshlife.ui.my.runerrands;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.common.CommonPayActivity;
import com.privaria.hshlife.entity.MessageModel;
import com.privaria.hshlife.entity.RunErrandsModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.service.PlayService;

import java.util.HashMap;
import java.util.Map;

/**
 * One errand order (extra "helpOrderId", loaded with pm.ppt.helpOrder.helpOrderInfo): its state,
 * addresses, text and voice clips (tap to play), and, while it waits for payment (orderState "1"), a
 * button that pays it in CommonPayActivity and then reloads the order.
 */
public class MyRunErrandsDetailActivity extends CtrlActivity {

    /**
     * Labels indexed by the numeric orderState: "0" gives 待确认, "1" gives 待支付, and so on up to "5"
     * for 已取消.
     */
    private static final String[] STATES = {"待确认", "待支付", "待接单", "进行中", "已完成", "已取消"};
    /**
     * Request code that onActivityResult matches to recognise the pay screen's return.
     */
    private static final int REQUEST_PAY = 101;

    private String helpOrderId;
    /**
     * Set by loadData's success callback; show and the pay button's click both read it.
     */
    private RunErrandsModel.HelpOrderListBean mOrder;
    /**
     * Null until the service connects and again after it disconnects, so voice taps check it
     * before use.
     */
    private PlayService mPlayService;
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlayService = ((PlayService.PlayBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayService = null;
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.my_run_errands_detail;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("订单详情");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        helpOrderId = getIntent().getStringExtra("helpOrderId");
        // BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
        // onDestroy.
        bindService(new Intent(this, PlayService.class), mConnection, Context.BIND_AUTO_CREATE);
        // The pay screen gets the order id, payType "helpOrder" and the total fee as text, and its
        // result arrives under REQUEST_PAY.
        findViewById(R.id.go_pay).setOnClickListener(v -> startActivityForResult(new Intent(mContext, CommonPayActivity.class)
                .putExtra("payType", "helpOrder")
                .putExtra("helpOrderId", helpOrderId)
                .putExtra("money", String.valueOf(mOrder.getTotalFee())), REQUEST_PAY));
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.helpOrder.helpOrderInfo");
        map.putAll(Constants.getAllSystemParam());
        map.put("helpOrderId", helpOrderId);
        // The sign is computed over every entry put before it, so it must be added last; an entry
        // put afterwards would not be covered by the signature.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        // The observer is built with this activity, and only its success path is overridden here.
        ApiServerResponse.getInstence().getHelpOrderinfo(map, new RetrofitObserverA<ResponseHead<RunErrandsModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<RunErrandsModel> head) {
                mOrder = head.getData().getHelpOrderInfo();
                show();
            }
        });
    }

    private void show() {
        // -1 marks an orderState that is not a number; it falls outside STATES.
        int state = -1;
        try {
            state = Integer.parseInt(mOrder.getOrderState());
        } catch (NumberFormatException ignored) {
            // unknown state: no label
        }
        // The bounds check leaves unknown codes blank: "4" shows 已完成, while "7" or "x" shows
        // nothing.
        setText(R.id.order_status, state >= 0 && state < STATES.length ? STATES[state] : "");
        setText(R.id.number, mOrder.getOrderNumber());
        setText(R.id.time, mOrder.getCreateTime());
        setText(R.id.pick_adress, mOrder.getTakeAdress() + " " + mOrder.getTakeMobile());
        setText(R.id.take_adress, mOrder.getReciveAdress() + " " + mOrder.getReciveMobile());
        setText(R.id.content, mOrder.getServiceContent());
        setText(R.id.orderPrice, "￥" + mOrder.getTotalFee());
        // Payment is offered only in state 1.
        findViewById(R.id.go_pay).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        LinearLayout voices = findViewById(R.id.voice_list);
        // Cleared first so a reload does not add the clips a second time.
        voices.removeAllViews();
        // At most two clips; null or empty URLs are skipped.
        String[] urls = {mOrder.getServiceSoundUrl(), mOrder.getServiceSoundUrl2()};
        for (String url : urls) {
            if (url == null || url.isEmpty()) continue;
            TextView voice = new TextView(mContext);
            // Numbered by the current child count, so labels stay consecutive: with only the
            // second URL set, the single entry reads 语音1.
            voice.setText("语音" + (voices.getChildCount() + 1) + " ▶");
            voice.setPadding(0, 16, 0, 16);
            voice.setOnClickListener(v -> {
                // A tap before the service connects does nothing.
                if (mPlayService == null) return;
                MessageModel model = new MessageModel();
                model.path = url;
                // The tapped label is handed to the service before playback starts.
                mPlayService.setImageView(v);
                mPlayService.play(model);
            });
            voices.addView(voice);
        }
    }

    /**
     * Expects the id to name a TextView in this layout; any other view type makes the cast throw.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the pay screen returns RESULT_OK, so a cancelled payment leaves the
        // shown state as it was.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the voice animation while the service is still bound, then releases the binding.
        if (mPlayService != null) mPlayService.stopPlayVoiceAnimation2();
        unbindService(mConnection);
        super.onDestroy();
    }
}
