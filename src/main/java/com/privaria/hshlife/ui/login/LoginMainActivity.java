package com.privaria.hshlife.ui.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.UserinfoBean;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.utils.Base64;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 登录页：上面是验证码登录（QuickLoginFragment），另有密码登录、注册（用验证码登录里的手机号、验证码和这里的密码）
 * 和 QQ / 微博 / 微信 第三方登录
 */
public class LoginMainActivity extends CtrlActivity {

    private QuickLoginFragment mQuickLoginFragment;
    private EditText mEtPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initEventAndData() {
        mEtPassword = findViewById(R.id.et_password);
        mQuickLoginFragment = new QuickLoginFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_quick_login, mQuickLoginFragment)
                .commit();
    }

    @OnClick({R.id.iv_close, R.id.tv_register, R.id.btn_login, R.id.ll_login_qq, R.id.ll_login_weibo, R.id.ll_login_wechat})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.ll_login_qq:
                login3Platform("QQ", "1");
                break;
            case R.id.ll_login_weibo:
                login3Platform("SinaWeibo", "2");
                break;
            case R.id.ll_login_wechat:
                login3Platform("Wechat", "3");
                break;
        }
    }

    private String getPhone() {
        String phone = mQuickLoginFragment.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号");
            return null;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showMsg("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private String getPassword() {
        String password = mEtPassword.getText().toString().trim();
        if (password.length() < 6) {
            showMsg("请输入至少6位密码");
            return null;
        }
        return password;
    }

    @SuppressLint("MissingPermission")
    private static String deviceNo() {
        try {
            return PhoneUtils.getDeviceId();
        } catch (Exception e) {
            return Constants.DEVICE_ID;
        }
    }

    /**
     * 手机号 + 密码登录（register/1104）
     */
    private void login() {
        String phone = getPhone();
        if (phone == null) return;
        String password = getPassword();
        if (password == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("deviceNo", deviceNo());
        params.put("version", AppUtils.getAppVersionName());
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.login(RetrofitFactoryV1.produceParams(params))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(bean -> {
                    hideProgress();
                    if ("1100".equals(bean.getResult())) {
                        loginSuccess(bean.getUserinfo());
                    } else {
                        showMsg(bean.getError());
                    }
                }, throwable -> {
                    hideProgress();
                    showMsg("网络连接失败，请检查网络后重试");
                }));
    }

    /**
     * 注册（register/1103）：手机号、短信验证码、图形验证码取自验证码登录，密码取自密码框；data 为 Base64 的 JSON
     */
    private void register() {
        String phone = getPhone();
        if (phone == null) return;
        String code = mQuickLoginFragment.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码");
            return;
        }
        String password = getPassword();
        if (password == null) return;

        HashMap<String, String> data = new HashMap<>();
        data.put("mobile", phone);
        data.put("ranCode", code);
        data.put("imgCode", mQuickLoginFragment.et_img_code.getText().toString().trim());
        data.put("password", password);
        data.put("deviceNo", deviceNo());
        data.put("registerTerminal", "2");
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.register(Base64.encode(new Gson().toJson(data).getBytes()))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(model -> {
                    hideProgress();
                    if ("1100".equals(model.getResult())) {
                        if (model.getUserinfo() != null) {
                            showMsg("注册成功");
                            loginSuccess(model.getUserinfo());
                        } else {
                            showMsg("注册成功，请登录");
                        }
                    } else {
                        showMsg(model.getError());
                    }
                }, throwable -> {
                    hideProgress();
                    showMsg("网络连接失败，请检查网络后重试");
                }));
    }

    /**
     * 第三方登录：先向平台取用户，再用平台的用户id登录（register/1111）
     *
     * @param type 1 QQ，2 微博，3 微信
     */
    private void login3Platform(String platformName, String type) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                runOnUiThread(() -> {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("openId", String.valueOf(res.get("id")));
                    params.put("type", type);
                    params.put("deviceNo", deviceNo());
                    addSubscribe(RetrofitFactoryV1.getInstence().mApiService.login3Platform(RetrofitFactoryV1.produceParams(params))
                            .compose(RxUtil.rxObservableSchedulerHelper())
                            .subscribe(bean -> {
                                hideProgress();
                                if ("1100".equals(bean.getResult())) {
                                    loginSuccess(bean.getUserinfo());
                                } else {
                                    showMsg(bean.getError());
                                }
                            }, throwable -> {
                                hideProgress();
                                showMsg("网络连接失败，请检查网络后重试");
                            }));
                });
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                runOnUiThread(() -> {
                    hideProgress();
                    showMsg("授权登录失败");
                });
            }

            @Override
            public void onCancel(Platform p, int action) {
                runOnUiThread(() -> {
                    hideProgress();
                    showMsg("已取消登录");
                });
            }
        });
        showProgress();
        platform.showUser(null);
    }

    /**
     * 保存登录用户（只保留一个），通知其它页面（粘性事件 205）后关闭登录页
     */
    private void loginSuccess(UserinfoBean userinfoBean) {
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
        EventBusUtil.sendStickyEvent(new Event<>(205));
        finish();
    }
}
