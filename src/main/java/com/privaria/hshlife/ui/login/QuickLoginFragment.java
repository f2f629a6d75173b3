/*
 * A phone login screen that combines a server-fetched image code, an SMS code requested through
 * CtrlUtils and a final quick-login request. Each time lazyLoadShow runs, and whenever the image
 * is tapped, getImgCode requests a fresh image and loads it into iv_code. onClickView validates
 * the inputs in a fixed order before it either asks for the SMS code, passing mTimer along, or
 * calls quickLogin. A successful login replaces the stored User row, posts sticky event 205 and
 * finishes both LoginMainActivity and the hosting activity.
 */
package com.privaria.hshlife.ui.login;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.UserinfoBean;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.quicklib.base.BaseActivity;
import com.sdwfqin.quicklib.base.BaseFragment;
import com.sdwfqin.quicklib.module.webview.WebViewActivity;
import com.sdwfqin.quicklib.utils.AppManager;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class QuickLoginFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.cb_agreement)
    public CheckBox agreement;
    @BindView(R.id.button)
    public Button getCode;

    @BindView(R.id.et_img_code)
    public EditText et_img_code;
    @BindView(R.id.iv_code)
    public ImageView iv_code;

    /**
     * Values last read from the inputs; onClickView sets them right before getVerificationCode or
     * quickLogin reads them.
     */
    private String phone, code, imgCode;


    @Override
    protected int getLayout() {
        return R.layout.fragment_quick_login;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoadShow(boolean isShow) {
        // A new image code is requested on every call, whether isShow is true or false.
        getImgCode();
    }

    @SuppressLint("MissingPermission")
    private void getImgCode() {
        Map<String, String> params = new HashMap<>();
        params.put("overType", "1");
        try {
            // PhoneUtils.getDeviceId can throw, for example without the phone-state permission
            // whose lint warning is suppressed above; Constants.DEVICE_ID is sent instead so the
            // request still goes out.
            params.put("deviceNo", PhoneUtils.getDeviceId());
        } catch (Exception e) {
            params.put("deviceNo", Constants.DEVICE_ID);
        }

        // The parameters pass through produceParams before the call, RxUtil's scheduler helper is
        // applied, and the subscription is registered through addSubscribe.
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.getImgCode(RetrofitFactoryV1.produceParams(params))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(model -> {
                    // Only the result "1110" loads the image, built by appending the returned path
                    // to a fixed host. Any other result shows the server's error text, and a
                    // failed request shows a fixed network message.
                    if ("1110".equals(model.getResult())) {
                        ImageLoader.init(iv_code)
                                .load("http://203.0.113.1:6677" + model.getImgCodeUrl());
                    } else {
                        showMsg(model.getError());
                    }
                }, throwable -> showMsg("网络连接失败，请检查网络后重试")));
    }

    @OnClick({R.id.btn_login, R.id.button, R.id.tv_agreement, R.id.iv_code})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The agreement box gates login. When it is unchecked, a prompt naming the app is
                // shown before any field is read; when it is checked, the image code is checked
                // first and then the SMS code, stopping at the first empty one.
                if (agreement.isChecked()) {
                    phone = etPhone.getText().toString();
                    code = etCode.getText().toString();
                    imgCode = et_img_code.getText().toString();
                    if (TextUtils.isEmpty(imgCode)) {
                        showMsg("请输入图形验证码");
                    } else if (!TextUtils.isEmpty(code)) {
                        quickLogin();
                    } else {
                        showMsg("请输入验证码");
                    }
                } else {
                    showMsg("请同意《" + getResources().getString(R.string.app_name) + "用户协议》");
                }
                break;
            case R.id.button:
                // Sending an SMS code needs a non-empty phone that passes
                // RegexUtils.isMobileSimple and a non-empty image code; a failing check shows one
                // prompt and sends nothing.
                phone = etPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    if (RegexUtils.isMobileSimple(phone)) {
                        imgCode = et_img_code.getText().toString();
                        if (TextUtils.isEmpty(imgCode)) {
                            showMsg("请输入图形验证码");
                        } else {
                            // The value 3 and mTimer go to CtrlUtils. The cast requires the
                            // hosting activity to extend BaseActivity, or a ClassCastException is
                            // thrown.
                            CtrlUtils.getVerificationCode((BaseActivity) getActivity(), phone, 3, imgCode, mTimer);
                        }
                    } else {
                        showMsg("请输入正确的手机号");
                    }
                } else {
                    showMsg("请输入手机号");
                }
                break;
            case R.id.iv_code:
                // Tapping the image fetches a replacement image code.
                getImgCode();
                break;
            case R.id.tv_agreement:
                WebViewActivity.launch(mContext, "http://203.0.113.1:8088/zhidongwaimaiv2.0/wapUser/toUserAgreement1", "用户协议");
                break;
        }
    }

    /**
     * Counts 60 seconds in one-second ticks. onTick shows the whole seconds left (59500 ms becomes
     * 59) and keeps the button disabled, and onFinish re-enables it. The timer is created at field
     * initialization, so it exists before any click and before onDestroy cancels it.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText(millisUntilFinished / 1000 + "重新获取");
            getCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getCode.setText("重新发送");
            getCode.setEnabled(true);
        }
    };

    @SuppressLint("MissingPermission")
    private void quickLogin() {
        // Sends the phone, SMS code and image code captured by onClickView, together with fixed
        // source, channel and terminal values and the app version name.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("ranCode", code);
        params.put("userSource", "1");
        try {
            params.put("deviceNo", PhoneUtils.getDeviceId());
        } catch (Exception e) {
            params.put("deviceNo", Constants.DEVICE_ID);
        }

        params.put("channelNo", "10001");
        params.put("version", AppUtils.getAppVersionName());
        params.put("registerTerminal", "2");
        params.put("imgCode", imgCode);

        // The progress indicator is shown before the request and hidden on the success path and on
        // the error path.
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.quickLogin(RetrofitFactoryV1.produceParams(params))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(bean -> {
                    // Only the result "1100" stores the user. deleteAll runs first, so the table
                    // afterwards holds just this account.
                    if ("1100".equals(bean.getResult())) {
                        UserinfoBean userinfoBean = bean.getUserinfo();
                        LitePal.deleteAll(User.class);
                        User user = new User();
                        user.setUid(userinfoBean.getId());
                        user.setMobile(userinfoBean.getMobile());
                        user.setPassword(userinfoBean.getPassword());
                        user.setIsUsed(userinfoBean.getIsUsed());
                        user.setPaypwd(userinfoBean.getPaypwd());
                        user.setNickname(userinfoBean.getNickname());
                        user.setScore(userinfoBean.getScore());
                        user.setInviteUserId(userinfoBean.getInviteUserId());
                        user.setAvatar(userinfoBean.getAvatar());
                        user.setShareNum(userinfoBean.getShareNum());
                        user.setUsername(userinfoBean.getUsername());
                        user.setEmail(userinfoBean.getEmail());
                        user.setMoney(userinfoBean.getMoney());
                        user.setRealname(userinfoBean.getRealname());
                        user.save();
                        // The event is sticky, so a subscriber that registers later still receives
                        // event 205; LoginMainActivity and the fragment's own activity are then
                        // both finished.
                        EventBusUtil.sendStickyEvent(new Event<>(205));
                        AppManager.finishActivity(LoginMainActivity.class);
                        mActivity.finish();
                    } else {
                        showMsg(bean.getError());
                    }
                    // Runs for both the matching and the non-matching result, after the finish
                    // calls when login succeeded.
                    hideProgress();
                }, throwable -> {
                    hideProgress();
                    showMsg("网络连接失败，请检查网络后重试");
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown, so onTick no longer writes to the button after the
        // fragment is destroyed.
        if (null != mTimer) {
            mTimer.cancel();
        }
    }
}
