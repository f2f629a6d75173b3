/*
 * Lets the user pick one of five refund reasons and submit a refund for the order id passed in the
 * Intent. The checked-change listener copies the chosen button's text into refundRemark. The
 * submit click sends that text and the order id in a signed "pm.ppt.order.refundOrder" request. On
 * success, the screen closes and the order list opens.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.PeripheryDetailModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;

import java.util.HashMap;
import java.util.Map;

public class PeripheryRefundActivity extends CtrlActivity {

    @BindView(R.id.a)
    RadioButton mA;
    @BindView(R.id.b)
    RadioButton mB;
    @BindView(R.id.c)
    RadioButton mC;
    @BindView(R.id.d)
    RadioButton mD;
    @BindView(R.id.e)
    RadioButton mE;
    @BindView(R.id.refund_select)
    RadioGroup mRefundSelect;
    @BindView(R.id.submit)
    TextView mSubmit;

    /**
     * refundRemark stays null until a radio button is checked, and refundOrder sends whatever
     * value it holds at submit time.
     */
    private String orderId, refundRemark;

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_refund;
    }

    @Override
    protected void initEventAndData() {
        orderId = getIntent().getExtras().getString("orderId");
        // mTopBar is not declared in this class, so it comes from CtrlActivity.
        mTopBar.setTitle("申请退款");
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mRefundSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button, and the case copies that button's
                // visible label, so the remark sent is the text the user saw. Any other id, such
                // as -1 when the group is cleared, leaves refundRemark unchanged.
                switch (i) {
                    case R.id.a:
                        refundRemark = mA.getText().toString();
                        break;
                    case R.id.b:
                        refundRemark = mB.getText().toString();
                        break;
                    case R.id.c:
                        refundRemark = mC.getText().toString();
                        break;
                    case R.id.d:
                        refundRemark = mD.getText().toString();
                        break;
                    case R.id.e:
                        refundRemark = mE.getText().toString();
                        break;
                }
            }
        });
    }


    private void refundOrder() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.order.refundOrder");
        map.putAll(Constants.getAllSystemParam());
        map.put("orderId", orderId);
        map.put("refundRemark", refundRemark);
        // The signature is computed last, after every parameter is in the map, so it covers the
        // order id and the remark.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getCategoryOrderinfo(map, new RetrofitObserverA<ResponseHead<PeripheryDetailModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PeripheryDetailModel> responseHead) {
                // Finishing before the list starts keeps this form off the back stack, so pressing
                // back from the list does not return to it.
                finish();
                startActivity(new Intent(mContext, MyPeripheryListActivity.class));
            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        refundOrder();
    }
}
