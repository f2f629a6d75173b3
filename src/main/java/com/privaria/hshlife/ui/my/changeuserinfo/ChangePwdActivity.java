/*
 * Lets a logged-in user change the password. The submit click checks the three inputs, posts the
 * user id with the old and new password through the v1 API, and closes the screen when the reply
 * code is "1200". Validation stops at the first rule that fails and shows its message, so no
 * request is sent until every rule passes. The request is registered with addSubscribe. The
 * progress shown before it is hidden in both the success and the error callback.
 */
package com.privaria.hshlife.ui.my.changeuserinfo;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 修改密码（userInfo/1201）：原密码、新密码、确认新密码，成功后关闭
 */
public class ChangePwdActivity extends CtrlActivity {

    @BindView(R.id.old_pwd)
    EditText mOldPwd;
    @BindView(R.id.new_pwd)
    EditText mNewPwd;
    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("修改密码");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // All three inputs are trimmed, so leading and trailing spaces are dropped and an input of
        // only spaces counts as empty.
        String oldPwd = mOldPwd.getText().toString().trim();
        String newPwd = mNewPwd.getText().toString().trim();
        String confirmPwd = mConfirmPwd.getText().toString().trim();
        if (oldPwd.isEmpty()) {
            showMsg("请输入原密码");
            return;
        }
        // Length is measured after trimming: " 12345 " has 5 characters and is rejected, while
        // "123456" passes.
        if (newPwd.length() < 6) {
            showMsg("请输入至少6位新密码");
            return;
        }
        // Compared after trimming, so "abc123 " and "abc123" count as the same.
        if (!newPwd.equals(confirmPwd)) {
            showMsg("两次输入的新密码不一致");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // Precondition: a User row must be stored locally, and its uid identifies the account.
        map.put("userId", LitePal.findFirst(User.class).getUid());
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.changeUserPassword(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    hideProgress();
                    // Only the exact text "1200" counts as success. Any other code shows the
                    // server's error text and keeps the screen open for another try.
                    if ("1200".equals(result.getResult())) {
                        showMsg("密码修改成功");
                        finish();
                    } else {
                        showMsg(result.getError());
                    }
                }, throwable -> {
                    hideProgress();
                    // Every request failure gets the same network message, and the inputs stay
                    // filled so the user can resubmit.
                    showMsg("网络连接失败，请检查网络后重试");
                }));
    }
}
