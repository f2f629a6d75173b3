/*
 * Edits the user's nickname. The field starts with the name passed by the caller, and submit sends
 * the trimmed name with the stored user's id as a JSON string built by Gson. On reply "1200" the
 * same User row is updated and saved before the screen closes, so local data matches what the
 * server accepted. Any other reply, or a failed request, leaves the local row unchanged.
 */
package com.privaria.hshlife.ui.my.changeuserinfo;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 修改昵称（userInfo/1204）：进入时显示 extra "name" 里的当前昵称，成功后更新本地用户并关闭
 */
public class ChangeUserNameActivity extends CtrlActivity {

    @BindView(R.id.user_name)
    EditText mUserName;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_user_name;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("修改昵称");
        // The extra may be absent, in which case the field stays empty.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            mUserName.setText(name);
            // Puts the cursor after the last character so the user can keep typing or delete from
            // the end.
            mUserName.setSelection(name.length());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String name = mUserName.getText().toString().trim();
        if (name.isEmpty()) {
            showMsg("请输入昵称");
            return;
        }
        // The callback reuses this same User instance, so the row that gets saved is the one whose
        // uid was sent.
        User user = LitePal.findFirst(User.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", user.getUid());
        map.put("nickname", name);
        showProgress();
        // Unlike the password change, the map goes out as a plain JSON string rather than through
        // produceParams.
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.changeName(new Gson().toJson(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    hideProgress();
                    if ("1200".equals(result.getResult())) {
                        user.setNickname(name);
                        // Saved only after the server accepts the name.
                        user.save();
                        showMsg("昵称修改成功");
                        finish();
                    } else {
                        showMsg(result.getError());
                    }
                }, throwable -> {
                    hideProgress();
                    showMsg("网络连接失败，请检查网络后重试");
                }));
    }
}
