/*
 * Shows the signed-in member's settings, handles avatar changes and signs the member out. On every
 * onStart it signs a request for the member's info, fills the avatar, nickname and phone views,
 * and caches the result in mUserinfo for the nickname screen. An avatar change runs in order: a
 * storage and camera permission request, a photo picker returning under request code 101, a
 * circular UCrop crop, then a multipart upload of the cropped file. Sign-out deletes the stored
 * User rows and clears sticky event 206 before closing.
 */
package com.privaria.hshlife.ui.my.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.UserBeanV2;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.my.changeuserinfo.ChangePwdActivity;
import com.privaria.hshlife.ui.my.changeuserinfo.ChangeUserNameActivity;
import com.privaria.hshlife.ui.my.changeuserinfo.EditUserPhoneActivity;
import com.privaria.hshlife.utils.picture.PictureCropUtils;
import com.privaria.hshlife.utils.picture.PictureSelectUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class MySettingActivity extends CtrlActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.my_img_lay)
    PercentRelativeLayout myImgLay;
    @BindView(R.id.user_img)
    QMUIRadiusImageView userImg;
    @BindView(R.id.my_nick_lay)
    PercentRelativeLayout myNickLay;
    @BindView(R.id.phone_lay)
    PercentRelativeLayout phoneLay;
    @BindView(R.id.real_name_lay)
    PercentRelativeLayout realNameLay;
    @BindView(R.id.repair_pw_lay)
    PercentRelativeLayout repairPwLay;
    private UserBeanV2.UserinfoBean mUserinfo;
    @BindView(R.id.nick_name_value)
    TextView nickNameValue;
    @BindView(R.id.phone_value)
    TextView phoneValue;

    @Override
    protected int getLayout() {
        return R.layout.my_setting;
    }

    @Override
    protected void initEventAndData() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle(getString(R.string.mine_my_setting));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start makes changes from the edit screens appear when the user
        // returns.
        getUseInfo();
    }

    private void getUseInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.wallet.balance");
        map.putAll(Constants.getAllSystemParam());
        // This throws if no User row is stored, because findFirst then returns null.
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        // Signed last so the signature covers memberId and the system parameters.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getUserinfo(map, new RetrofitObserverA<ResponseHead<UserBeanV2>>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(ResponseHead<UserBeanV2> data) {
                mUserinfo = data.getData().getUserinfo();
                // The server's avatar path is appended to a fixed server base, and the launcher
                // icon is used as the placeholder.
                ImageLoader.init(userImg).load("http://203.0.113.10:6677" + mUserinfo.getAvatar(), R.mipmap.ic_launcher);
                nickNameValue.setText(mUserinfo.getNickname());
                phoneValue.setText(mUserinfo.getMobile());
            }
        });
    }

    @OnClick({R.id.exit_info, R.id.my_img_lay, R.id.my_nick_lay, R.id.phone_lay, R.id.real_name_lay, R.id.repair_pw_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_info:
                // The member id used by the requests here comes from the first stored User, so
                // deleting every row signs the member out.
                LitePal.deleteAll(User.class);
                // Clears sticky event 206 so later subscribers no longer receive it.
                EventBusUtil.removeStickyEvent(new Event<>(206));
                finish();
                break;
            case R.id.my_img_lay:
                selectPic();
                break;
            case R.id.my_nick_lay:
                Intent intent = new Intent(mContext, ChangeUserNameActivity.class);
                // mUserinfo is filled in only after the info request succeeds; before then no name
                // is passed.
                intent.putExtra("name", mUserinfo == null ? null : mUserinfo.getNickname());
                startActivity(intent);
                break;
            case R.id.phone_lay:
                startActivity(new Intent(mContext, EditUserPhoneActivity.class));
                break;
            case R.id.real_name_lay:
                startActivity(new Intent(mContext, MyRealNameActivity.class));
                break;
            case R.id.repair_pw_lay:
                startActivity(new Intent(mContext, ChangePwdActivity.class));
                break;
        }
    }

    private void selectPic() {
        // RxPermissions emits one combined result for all three permissions, so the picker opens
        // only if every permission is granted, and a refusal does nothing.
        addSubscribe(new RxPermissions(this)
                //请求权限全名
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // 用户已经同意该权限
                        PictureSelectUtils.SelectSystemPhoto(mContext, 101, 1);
                    }
                }));
    }

    private void putAva(String url) {
        // The user id goes as a JSON string in the form part named data, alongside the image part
        // named avatar.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", LitePal.findFirst(User.class).getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("data", json.toString()));
        File file = new File(url);
        RequestBody requestBody = RetrofitFactoryV1.toRequestBodyOfImage(file);
        parts.add(MultipartBody.Part.createFormData("avatar", file.getName(), requestBody));
        // The progress indicator is hidden in both the success and the error callbacks.
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.uploadHeadAvatar(parts)
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    // Result "1200" shows the avatar-changed message; any other result shows the
                    // server's error text.
                    if (result.getResult().equals("1200")) {
                        showMsg("头像修改成功");
                    } else {
                        showMsg(result.getError());
                    }
                    hideProgress();
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    hideProgress();
                    showMsg("网络连接失败，请检查网络后重试");
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the switch; the crop-error check below runs separately.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    List<Uri> paths = Matisse.obtainResult(data);
                    // Only the first picked image is cropped, and an empty result does nothing.
                    if (paths.size() > 0) {
                        PictureCropUtils.cropCirclePicture(this, paths.get(0));
                    }
                    break;
                case UCrop.REQUEST_CROP://UCrop裁剪之后的回调
                    Uri resultUri = UCrop.getOutput(data);
                    String path = resultUri.getPath();
                    // The cropped image is shown locally before uploading; a failed upload only
                    // shows a message and leaves the new image in place.
                    ImageLoader.init(userImg).load(path);
                    putAva(path);
                    break;
            }
        }
        // UCrop reports a failed crop with its own result code rather than RESULT_OK, so it is
        // handled outside the switch.
        if (resultCode == UCrop.RESULT_ERROR) {
            showMsg("图片剪裁失败!");
            final Throwable cropError = UCrop.getError(data);
            LogUtils.e(cropError);
        }
    }

}
