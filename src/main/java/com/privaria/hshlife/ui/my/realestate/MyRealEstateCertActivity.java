/*
 * Collects the owner's name, phone number and SMS code for the community, building, unit and room
 * received in the launching Intent's extras, and submits them as a proprietor verification
 * request. Tapping the code button checks the phone number, starts a 60-second countdown on the
 * button and calls sendSms; the "code" value in that reply's data is kept in smsCode. Confirm runs
 * checkInfo, which requires all three inputs and that the typed code equals smsCode before
 * postVerify sends the request. On success, postVerify opens MyRealEstateActivity.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.utils.CountDownUtil;
import com.privaria.hshlife.utils.CtrlUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class MyRealEstateCertActivity extends CtrlActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.owner_name)
    EditText ownerName;
    @BindView(R.id.owner_phone)
    EditText ownerPhone;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.verification_code)
    EditText verificationCode;

    private String communityId;
    private String building;
    private String unit;
    private Bundle bundle;
    private String room;
    /**
     * This stays null until a sendSms reply is parsed, so confirm is refused until then.
     */
    private String smsCode;
    @Override
    protected int getLayout() {
        return R.layout.my_real_estate_cert;
    }

    @Override
    protected void initEventAndData() {
        // This expects the extras put by MyRealEstateAddActivity. Started without extras,
        // getExtras returns null and the next line throws.
        bundle = getIntent().getExtras();
        communityId = bundle.getString("communityId");
        building = bundle.getString("building");
        unit = bundle.getString("unit");
        room = bundle.getString("room");
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle(getString(R.string.mine_my_real_estate_cert));
    }

    private void checkInfo(){
        if (StringUtils.isEmpty(ownerName.getText())){
            ToastUtils.showShort("请填写业主姓名");
            return;
        }
        if (StringUtils.isEmpty(ownerPhone.getText())){
            ToastUtils.showShort("请填写业主电话");
            return;
        }
        if (StringUtils.isEmpty(verificationCode.getText())){
            ToastUtils.showShort("请填写手机验证码");
            return;
        }
        // The comparison is made against smsCode from the last parsed reply. When smsCode is null,
        // equals is false and the user sees the error toast.
        if (!verificationCode.getText().toString().equals(smsCode)){
            ToastUtils.showShort("验证码填写错误");
            return;
        }
        postVerify();
    }
    private void postVerify() {
        Map<String,Object> map=new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.proprietor.verify");
        map.putAll(Constants.getAllSystemParam());
        // This takes the uid of the first User row stored by LitePal, so a local user record must
        // already exist.
        map.put("memberId",LitePal.findFirst(User.class).getUid());
        map.put("communityId",communityId);
        map.put("building",building);
        map.put("unit",unit);
        map.put("room",room);
        // These entries hold the EditText Editable objects themselves rather than Strings.
        map.put("name",ownerName.getText());
        map.put("mobile",ownerPhone.getText());
        map.put("code",verificationCode.getText());
        // The signature must come last so that it covers every parameter put above, including
        // memberId and the form values.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence()
                .CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
                    @Override
                    protected void onSuccess(ResponseHead result) {
                        startActivity(new Intent(mContext, MyRealEstateActivity.class));
                    }
                });

    }
    private void sendSms() {
        Map<String,Object> map=new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.init.sendCode");
        map.putAll(Constants.getAllSystemParam());
        map.put("mobile",ownerPhone.getText());
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence()
                .CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
                    @Override
                    protected void onSuccess(ResponseHead result) {
                        try{
                            JsonParser jsonParser=new JsonParser();
                            // The reply data is serialised with Gson and parsed back as a
                            // JsonObject, so its "code" field can be read whatever concrete type
                            // getData returns.
                            JsonObject object= jsonParser.parse(new Gson().toJson(result.getData())).getAsJsonObject();
                            smsCode=object.get("code").getAsString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                });
    }

    @OnClick({R.id.confirm_lay, R.id.get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_lay:
                checkInfo();
                break;
            case R.id.get_verification_code:
                if (StringUtils.isEmpty(ownerPhone.getText())){
                    ToastUtils.showShort("请填写业主电话");
                    return;
                }
                if (!CtrlUtils.isMobile(ownerPhone.getText().toString())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }
                // The button turns grey and counts down before the request is sent, whatever the
                // request's outcome.
                getVerificationCode.setBackgroundResource(R.drawable.common_button_border_grey);
                CountDownUtil countDownUtil = new CountDownUtil(getVerificationCode);
                countDownUtil
                        .setCountDownMillis(60 * 1000)
                        .setCountDownColor(R.color.orange, R.color.text_gray3)
                        .start();
                sendSms();
                break;
        }
    }
}
