/*
 * Lets a signed-in user bind a new mobile number in three steps: fetch an image captcha, request
 * an SMS code for the entered number, then submit both codes. getImgCode runs when the screen
 * opens and whenever the captcha image is tapped. Its response either loads the image, stores a
 * conflict message in binderErrorInfo, or shows an error and resets the countdown. submit reads
 * that stored message to choose between a direct changePhone request and a confirmation dialog
 * that leads to editPhone. Both submit paths send the phone and imgCode captured at the get-code
 * tap, so that step must come first.
 */
package com.privaria.hshlife.ui.my.changeuserinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.login.LoginMainActivity;
import com.privaria.hshlife.utils.CtrlUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;

import org.litepal.LitePal;

public class EditUserPhoneActivity extends CtrlActivity {

    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.ed_phone)
    EditText mEdPhone;
    @BindView(R.id.btn_getCode)
    Button mBtnGetCode;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_img_code)
    EditText mEtImgCode;
    /**
     * phone, edCode and imgCode hold what was read at the last relevant button tap, not the live
     * field text; editing the phone after requesting a code does not change what submit sends.
     */
    private String phone="";
    private String edCode="";
    private String imgCode;
    /**
     * Stays null until a 1102 response arrives; once it is non-blank, every submit shows the
     * dialog instead of calling changePhone.
     */
    private String binderErrorInfo;
    @Override
    protected int getLayout() {
      return R.layout.activity_edit_user_phone;
    }

    @Override
    protected void initEventAndData() {

        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());

        mTopBar.setTitle("绑定手机号");
        // Loading the captcha at start lets the user type it before the get-code button, which
        // refuses an empty captcha.
        getImgCode();
    }

    @SuppressLint("MissingPermission")
    private void getImgCode() {

        HashMap<String,String> map=new HashMap<>();
        map.put("overType","1");
        // The device id lookup can throw, for example without phone-state permission, so the
        // constant is used to keep deviceNo present in the request.
        try {
            map.put("deviceNo", PhoneUtils.getDeviceId());
        }catch (Exception e){
            map.put("deviceNo", Constants.DEVICE_ID);
        }
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.getImgCode(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(model -> {
                    // Only result 1110 carries an image path, which is appended to a fixed host
                    // before loading into mIvCode.
                    if("1110".equals(model.getResult())){
                        ImageLoader.init(mIvCode).load("http://203.0.113.10:6677"+model.getImgCodeUrl());
                    }else if(model.getResult().equals("1102")){
                        // the number is already bound to another account; remembered for submit()
                        binderErrorInfo =model.getError();
                    } else{
                        // Any other result is shown to the user, and the SMS countdown is
                        // cancelled and the button restored, so a new code can be requested right
                        // away.
                        showMsg(model.getError());
                        if (timer != null) {
                            timer.cancel();
                            mBtnGetCode.setEnabled(true);
                            mBtnGetCode.setText("获取验证码");
                        }
                    }
                }, throwable -> showMsg("网络连接失败，请检查网络后重试")));
    }

    @OnClick({R.id.iv_code, R.id.btn_getCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                getImgCode();
                break;
            case R.id.btn_getCode:
                // getPhone has already shown its own message when it returns null, so a null here
                // only skips the request.
                phone=getPhone();
                imgCode=mEtImgCode.getText().toString().trim();
                if(TextUtils.isEmpty(imgCode)){
                    showMsg("请输入图形验证码");
                }else if (phone!=null){
                    // The number is compared with the mobile of the first locally stored User, so
                    // requesting a code for the number already bound is refused.
                    if (phone.equals(LitePal.findFirst(User.class).getMobile())) {
                        showMsg("该手机号已绑定");
                    } else {
                        // The countdown starts before the request goes out and is passed to
                        // getVerificationCode together with the phone, the value 2 and the captcha
                        // text.
                        timer.start();
                        CtrlUtils.getVerificationCode(this, phone,2, imgCode,timer);
                    }
                }
                break;
            case R.id.btn_submit:
                edCode=mEdCode.getText().toString().trim();

                // Only emptiness is checked here; the trimmed code is sent to the server as typed.
                if(edCode==null||edCode.length()<=0){
                    showMsg("请输入验证码");
                }else {
                    submit();
                }
                break;
        }
    }

    /**
     * Returns the trimmed input when it passes RegexUtils.isMobileSimple, so surrounding spaces
     * are dropped before the check; empty or malformed input gets a matching message and a null
     * result.
     */
    private String getPhone(){
        String s = mEdPhone.getText().toString().trim();
        if (s == null || s.length() <= 0) {
            showMsg("请输入手机号码");
            return null;
        } else {
            if (!RegexUtils.isMobileSimple(s)) {
                showMsg("请输入正确的手机号码");
                return null;
            } else {
                return s;
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void submit() {
        // A stored conflict message sends the user to the confirmation dialog; otherwise the
        // number is changed directly.
        if(binderErrorInfo!=null&&!binderErrorInfo.trim().equals("")){
            showBindAccountDialog();
        }else {
            StringBuilder builder = new StringBuilder();
            String deviceId;
            try {
                deviceId = PhoneUtils.getDeviceId();
            }catch (Exception e){
                deviceId = Constants.DEVICE_ID;
            }
            // The JSON body is built by hand from the uid of the first stored User, the captured
            // phone, edCode and imgCode, and the device id, each appended verbatim between quotes.
            builder.append("{\"userId\":\"").append(LitePal.findFirst(User.class).getUid())
                    .append("\",\"mobile\":\"").append(phone)
                    .append("\",\"ranCode\":\"").append(edCode)
                    .append("\", \"deviceNo\":\"").append(deviceId)
                    .append("\", \"imgCode\":\"").append(imgCode)
                    .append("\"}");
            showProgress();
            addSubscribe(RetrofitFactoryV1.getInstence().mApiService.changePhone(builder.toString())
                    .compose(RxUtil.rxObservableSchedulerHelper())
                    .subscribe(result -> {
                        hideProgress();
                        // On 1200 the local User's mobile is updated and saved, so the
                        // already-bound check in onViewClicked sees the new number.
                        if (result.getResult().equals("1200")) {
                            showMsg("绑定手机号成功");
                            User user = LitePal.findFirst(User.class);
                            user.setMobile(phone);
                            user.save();
                            finish();
                        } else {
                            showMsg(result.getError());
                        }
                    }, throwable -> {
                        // A failed request only hides the progress indicator; no message is shown.
                        hideProgress();
                    }));
        }
    }

    /**
     * Cancel only dismisses; confirm dismisses and then sends the same data through
     * submitBinderMobile.
     */
    private void showBindAccountDialog() {

        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("已被其它账户绑定")
                .addAction("取消", (dialog, which) -> dialog.dismiss())
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                    dialog.dismiss();
                    submitBinderMobile();
                })
                .create(R.style.QMUI_Dialog).show();

    }

    @SuppressLint("MissingPermission")
    public void submitBinderMobile() {
        StringBuffer buffer=new StringBuffer();
        String deviceId;
        try {
            deviceId = PhoneUtils.getDeviceId();
        }catch (Exception e){
            deviceId = Constants.DEVICE_ID;
        }
        buffer.append("{\"userId\":\"").append(LitePal.findFirst(User.class).getUid())
                .append("\",\"mobile\":\"").append(phone)
                .append("\",\"ranCode\":\"").append(edCode)
                .append("\", \"deviceNo\":\"").append(deviceId)
                .append("\", \"imgCode\":\"").append(imgCode)
                .append("\"}");
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .editPhone(buffer.toString())
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    hideProgress();
                    if(result.getResult().equals("1200")){
                        showMsg("绑定手机号成功");
                        startActivity(new Intent(mContext, LoginMainActivity.class));
                        finish();
                    }else {
                        showMsg(result.getError());
                    }
                },throwable -> {
                    hideProgress();
                }));
    }

    /**
     * Runs 60 seconds in 1-second ticks. Each tick shows whole seconds left, for example 59400 ms
     * / 1000 = 59, and keeps the button disabled; onFinish re-enables it with the resend label.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnGetCode.setText(millisUntilFinished / 1000 + "秒重新获取");
            mBtnGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBtnGetCode.setEnabled(true);
            mBtnGetCode.setText("重新发送");
        }
    };
}
