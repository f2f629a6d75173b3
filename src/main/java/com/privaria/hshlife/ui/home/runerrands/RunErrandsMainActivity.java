/*
 * Collects an errand request (a text description, up to two voice clips, and a pickup and a
 * delivery address with phone numbers) and submits it as a signed order. Voice clips from
 * VoiceRecorderView and text from the input box are stored as MessageModel entries in the voices
 * list, which the list adapter displays. A PlayService, bound at start and published through
 * AppCache, plays the clips back. Addresses come back from TakeOverAddressActivity through
 * onActivityResult. On confirm, Check validates the form, any voice files are uploaded through
 * QiNiuUtils, and RunErradnsInfoPost sends the order with the returned URLs before offering a
 * dialog to order again or view orders.
 */
package com.privaria.hshlife.ui.home.runerrands;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.MessageModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.QiNiuUtils;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.service.PlayService;
import com.privaria.hshlife.ui.home.runerrands.adapter.EaseMessageAdapter;
import com.privaria.hshlife.ui.my.runerrands.MyRunErrandsActivity;
import com.privaria.hshlife.ui.takeout.address.TakeOverAddressActivity;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;
import com.privaria.hshlife.utils.AppCache;
import com.privaria.hshlife.widget.voice.VoiceRecorderView;
import com.ilike.voicerecorder.utils.PathUtil;
import com.ilike.voicerecorder.utils.TimeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Describe:帮你办
 * Activity
 */
public class RunErrandsMainActivity extends CtrlActivity {
    /**
     * Bound in initView and unbound in onDestroy; on connect it publishes the PlayService instance
     * through AppCache, which the list click and the record button read.
     */
    PlayServiceConnection mPlayServiceConnection;
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @BindView(R.id.voice_icon)
    ImageView voiceIcon;
    @BindView(R.id.voiceTv)
    TextView voiceTv;
    @BindView(R.id.recycleview)
    ListView recycleview;
    @BindView(R.id.pick_adress)
    TextView pickAdress;
    @BindView(R.id.take_adress)
    TextView takeAdress;
    @BindView(R.id.pick_phone)
    TextView pickPhone;
    @BindView(R.id.take_phone)
    TextView takePhone;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.tell_service_info)
    EditText tellServiceInfo;
    /*  取货地址，收货地址*/
    private AddressListBean pickAddress, takeAddress;

    /**
     * The adapter, the recorder callback, the send button and the order post all share this list.
     * An entry with a non-empty path is a voice clip; any other entry is the text description.
     */
    private List<MessageModel> voices = new ArrayList<>();
    /**
     * True while the hold-to-talk button replaces the text box. Only the voice_icon click flips
     * it.
     */
    private boolean isVoice = false;

    EaseMessageAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.run_errands_main;
    }

    @Override
    protected void initEventAndData() {
        // setAdapter runs last. The recorder callback and the item click reach the adapter only on
        // later user actions, after this method has returned.
        initView();
        getPermissions();
        setAdapter();
    }

    /**
     * describe:获取读存储和录音权限
     */
    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits a single Boolean that is true only if both permissions are granted. A
        // refusal only shows a toast; nothing else here reacts to it.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) ToastUtils.showShort("拒绝权限");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.running_errands_main));
        servicePhone.setText(Constants.SERIVCE_PHONE);//设置客服电话
        // Prepares the voice directories through PathUtil before any recording is saved.
        PathUtil.getInstance().createDirs("chat", "voice", mContext);
        //建立service连接
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE starts PlayService if needed. The instance reaches AppCache only in
        // onServiceConnected, so AppCache may be null until the connection completes.
        bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
        //添加语音文件
        voiceRecorderView.setShowMoveUpToCancelHint("松开手指，取消发送");
        voiceRecorderView.setShowReleaseToCancelHint("手指上滑，取消发送");
        // On ACTION_DOWN, any playing clip's animation is stopped first. Every event is then
        // passed to the recorder view, whose return value tells Android whether the touch was
        // consumed.
        voiceTv.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                if (PlayService.isPlaying) {
                    AppCache.getPlayService().stopPlayVoiceAnimation2();
                }
            return voiceRecorderView.onPressToSpeakBtnTouch(view, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                @Override
                public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                    Log.e("voiceFilePath=", voiceFilePath + "  time = " + voiceTimeLength);
                    // Counts existing voice entries (non-empty path), ignoring the text entry.
                    int num = 0;
                    if (voices.size() > 0)
                        for (int i = 0; i < voices.size(); i++) {
                            if (!"".equals(voices.get(i).path) && voices.get(i).path != null) {
                                num++;
                            }
                        }
                    // Allows at most two clips: with 0 or 1 recorded, the new clip is added; with
                    // 2, the toast is shown and the file is not listed.
                    if (num < 2) {
                        MessageModel model = new MessageModel();
                        model.path = voiceFilePath;
                        model.msg = "image";
                        model.second = voiceTimeLength;
                        model.time = TimeUtils.getCurrentTimeInLong();
                        voices.add(model);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("不能继续添加语音描述了");
                    }
                }
            });
        });
    }


    /**
     * Receives the PlayService binder; nothing is done on disconnect, so AppCache keeps whatever
     * instance was last set.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes PlayService returns its own PlayBinder from onBind.
            PlayService.PlayBinder playBinder = (PlayService.PlayBinder) service;
            PlayService playService = playBinder.getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            AppCache.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    @OnClick({R.id.voice_icon, R.id.confirm_order, R.id.send, R.id.pick_adress_lay,
            R.id.take_adress_lay, R.id.pick_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                /*发送文本描述*/

                String tellMsg = tellServiceInfo.getText().toString();
                // An empty box does nothing. Only one text entry may exist, so any entry without a
                // path blocks the new text and leaves the box unchanged.
                if (!"".equals(tellMsg)) {
                    boolean haveNotVoice = true;
                    if (voices.size() > 0)
                        for (int i = 0; i < voices.size(); i++) {
                            if (voices.get(i).path == null || "".equals(voices.get(i).path)) {
                                ToastUtils.showShort("不能添加多条文本描述信息");
                                haveNotVoice = false;
                            }
                        }
                    if (haveNotVoice) {
                        tellServiceInfo.setText("");
                        MessageModel model = new MessageModel();
                        model.msg = tellMsg;
                        voices.add(model);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.voice_icon:
                /*切换语音文本*/
                if (!isVoice) {
                    isVoice = true;
                    voiceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.jianpan));
                    tellServiceInfo.setVisibility(View.GONE);
                    voiceTv.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                } else {
                    isVoice = false;
                    voiceIcon.setImageDrawable(getResources().getDrawable(R.mipmap.common_voice_icon));
                    tellServiceInfo.setVisibility(View.VISIBLE);
                    voiceTv.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.confirm_order:
                //确认下单
                if (Check()) {
                    List<String> paths = new ArrayList<>();//声音文件文件路径
                    for (int i = 0; i < voices.size(); i++) {
                        if (!"".equals(voices.get(i).path) && voices.get(i).path != null) {
                            paths.add(voices.get(i).path);
                        }
                    }
                    if (paths.size() > 0) {
                        showProgress();
                        QiNiuUtils.putFiles(paths, new QiNiuUtils.QiNiuCallback() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                RunErradnsInfoPost(urls);
                            }

                            @Override
                            public void onError(String msg) {
                                // On upload failure the progress is hidden and the error only
                                // logged; no order is sent.
                                hideProgress();
                                LogUtils.e(msg);
                            }
                        });
                    } else {
                        showProgress();
                        RunErradnsInfoPost(null);
                    }
                }
                break;
            case R.id.pick_adress_lay:
                /*上门地址*/
                Intent intent = new Intent(mContext, TakeOverAddressActivity.class);
                // The select extra opens the address list for picking. Request codes 101 and 102
                // tell onActivityResult which side the result belongs to.
                intent.putExtra("select", true);
                startActivityForResult(intent, 101);
                break;
            case R.id.take_adress_lay:
                /*收货地址*/
                Intent intent1 = new Intent(mContext, TakeOverAddressActivity.class);
                intent1.putExtra("select", true);
                startActivityForResult(intent1, 102);
                break;
            case R.id.pick_lay:
                /*打电话给客服*/
                Intent myIntentDial = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + Constants.SERIVCE_PHONE));
                mContext.startActivity(myIntentDial);
                break;
        }
    }

    /**
     * describe:相关信息验证
     */
    private boolean Check() {
        // Checks run in form order, and only the first missing item is reported. The address
        // checks read the displayed text, which onActivityResult sets.
        if (voices.size() == 0) {
            showMsg("请输入所需服务的内容或语音");
            return false;
        }

        if (StringUtils.isEmpty(pickAdress.getText().toString())) {
            showMsg("请选择取货地址");
            return false;
        }

        if (StringUtils.isEmpty(pickPhone.getText().toString())) {
            showMsg("请输入取货电话");
            return false;
        }
        if (StringUtils.isEmpty(takeAdress.getText().toString())) {
            showMsg("请选择收货地址");
            return false;
        }
        if (StringUtils.isEmpty(takePhone.getText().toString())) {
            showMsg("请输入收货电话");
            return false;
        }

        return true;
    }

    private void setAdapter() {
        adapter = new EaseMessageAdapter(RunErrandsMainActivity.this, voices);
        recycleview.setAdapter(adapter);
        // Plays a clip only once the service is connected. The tapped view is handed over for the
        // animation, and any running animation is stopped before the new clip plays.
        adapter.setOnItemClickLister((v, voice, position) -> {
            if (AppCache.getPlayService() != null) {
                AppCache.getPlayService().setImageView(v);
                AppCache.getPlayService().stopPlayVoiceAnimation();
                AppCache.getPlayService().play(voice);
            }
        });
    }


    /**
     * describe:帮你办下单信息提交
     */
    private void RunErradnsInfoPost(List<String> paths) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.helpOrder.createHelpOrder");
        // The member ID is taken from the first User row stored through LitePal.
        map.put("memberId", LitePal.findFirst(User.class).getUid());//会员ID
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // The first URL goes under serviceSoundUrl and later ones get a 1-based suffix,
                // e.g. two URLs give serviceSoundUrl and serviceSoundUrl2.
                if (i == 0) {
                    map.put("serviceSoundUrl", paths.get(i));//服务内容声音
                } else {
                    map.put("serviceSoundUrl" + (i + 1), paths.get(i));
                }
            }

        }
        map.put("takeAdress", pickAdress.getText().toString());//取货地址
        map.put("takeMobile", pickPhone.getText().toString());//取货电话
        // Latitude comes from getMapy and longitude from getMapx for both addresses.
        map.put("takeLatitude", pickAddress.getMapy());//取货纬度
        map.put("takeLongitude", pickAddress.getMapx());//取货经度
        map.put("reciveAdress", takeAdress.getText().toString());//收取地址
        map.put("reciveMobile", takePhone.getText().toString());//收取电话
        map.put("reciveLatitude", takeAddress.getMapy());//收货纬度
        map.put("reciveLongitude", takeAddress.getMapx());//收取经度
        // Each text entry overwrites serviceContent. Since send allows only one text entry, that
        // entry's message is what is sent.
        for (int i = 0; i < voices.size(); i++) {
            if (voices.get(i).path == null || "".equals(voices.get(i).path)) {
                map.put("serviceContent", voices.get(i).msg);//服务内容文字
            }
        }
        // System parameters are merged before signing, so the signature is computed over every
        // other field. The sign key itself is added last.
        map.putAll(Constants.getAllSystemParam());
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead responseHead) {
                // The success dialog appears only when RetrofitObserverA delivers onSuccess.
                showMessageNegativeDialog();
            }
        });
    }

    private void showMessageNegativeDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("帮您办")
                .setMessage("等待客服确认订单，请稍等...")
                .addAction("继续下单", (dialog, index) -> {
                    // Continue ordering opens a fresh instance of this screen, leaving the current
                    // one in the back stack.
                    Intent intent = new Intent(mContext, RunErrandsMainActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                })
                .addAction(0, "查看订单", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    Intent intent = new Intent(mContext, MyRunErrandsActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void onDestroy() {
        // Unbinding precedes super.onDestroy and relies on initView having bound the connection.
        unbindService(mPlayServiceConnection);
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the address fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://上门地址
                    pickAddress = data.getParcelableExtra("data");
                    // The display text is the address followed by the street. It is also what
                    // Check validates and what the order sends.
                    pickAdress.setText(pickAddress.getAddress() + pickAddress.getStreet());
                    // The address's phone fills the field only when it is empty, so a number
                    // already typed is kept.
                    if (StringUtils.isEmpty(pickPhone.getText().toString())) {
                        pickPhone.setText(pickAddress.getMobile());
                    }
                    break;
                case 102://收货地址
                    takeAddress = data.getParcelableExtra("data");
                    takeAdress.setText(takeAddress.getAddress() + takeAddress.getStreet());
                    if (StringUtils.isEmpty(takePhone.getText().toString())) {
                        takePhone.setText(takeAddress.getMobile());
                    }
                    break;

            }
        }
    }
}
