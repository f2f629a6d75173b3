/*
 * Shows one repair request, fetched from the server by its id, and lets the user rate and review
 * it once the request is finished. initEventAndData reads repairDemandId from the intent extras,
 * then loadData sends a signed request. The response fills the text views, the status label, the
 * evaluation area and a row of photo thumbnails. Tapping submit runs check, and if it passes,
 * evaluationInfoPost sends the star level and the text. On success it calls loadData again, so the
 * screen switches to the read-only evaluated state.
 */
package com.privaria.hshlife.ui.property.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.RepairModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.widget.StarBar;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairDetailActivity extends CtrlActivity {

    /**
     * Stays null when the intent has no extras, and is still sent as a request parameter in that
     * case.
     */
    private String repairDemandId;

    @BindView(R.id.img)
    LinearLayout mImgs;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.repairTime)
    TextView repairTime;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.repairType)
    TextView repairType;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.totalraiting)
    StarBar totalraiting;
    @BindView(R.id.evaluationInfo)
    EditText evaluationInfo;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.evaluationLay)
    LinearLayout evaluationLay;


    @Override
    protected int getLayout() {
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            repairDemandId = extras.getString("repairDemandId");
        }
        initView();
        loadData();
    }

    private void initView() {
        mTopBar.setTitle("报修详情");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    private void loadData() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.repairDemand.get");
        map.putAll(Constants.getAllSystemParam());
        map.put("repairDemandId", repairDemandId);
        // The signature is computed over every parameter already in the map, so it must come after
        // all of them, and sign itself is added last. Any parameter put after this point would not
        // be covered by it.
        String sign = SecretUtils.sign(map, Constants.SECRET_VALUE);
        map.put("sign", sign);
        ApiServerResponse.getInstence().getRepairList(map, new RetrofitObserverA<ResponseHead<RepairModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<RepairModel> response) {
                // The response must carry repairDemandInfo. The picture list may be null or empty,
                // in which case no thumbnails are added.
                RepairModel.RepairDemandInfoBean repairDemandInfo = response.getData().getRepairDemandInfo();
                List<RepairModel.RepairDemandPicListBean> repairDemandPicList = response.getData().getRepairDemandPicList();
                // A handleStatus of 0 or 1 only sets the label, and the else branch below hides
                // the evaluation area. Any other value except 2 leaves the label text unchanged.
                if ("0".equals(repairDemandInfo.getHandleStatus())) {
                    status.setText("未处理");
                } else if ("1".equals(repairDemandInfo.getHandleStatus())) {
                    status.setText("处理中");
                }
                if ("2".equals(repairDemandInfo.getHandleStatus())) {
                    status.setText("已结束");
                    // An evaluation already exists: its stars and text are shown read-only and
                    // submit is hidden. getEvaluateLevel must be a numeric string, because
                    // parseFloat throws on null or non-numeric text.
                    if (repairDemandInfo.getHasEvaluate() != null && "1".equals(repairDemandInfo.getHasEvaluate()) && "2".equals(repairDemandInfo.getHandleStatus())) {
                        totalraiting.clickable(false);
                        totalraiting.setStarMark(Float.parseFloat(repairDemandInfo.getEvaluateLevel()));
                        evaluationInfo.setFocusable(false);
                        submit.setVisibility(View.GONE);
                        evaluationInfo.setText(repairDemandInfo.getEvaluateContent());
                    } else {
                        // Not yet evaluated: the stars and the text field become editable and
                        // submit is shown.
                        totalraiting.clickable(true);
                        totalraiting.setIntegerMark(true);
                        evaluationInfo.setFocusable(true);
                        submit.setVisibility(View.VISIBLE);
                    }
                } else {
                    evaluationLay.setVisibility(View.GONE);
                    evaluationInfo.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                }
                repairTime.setText(repairDemandInfo.getCreateTimeStr());
                repairType.setText(repairDemandInfo.getRepairKindName());
                phone.setText(repairDemandInfo.getMobile());
                room.setText(repairDemandInfo.getAddress());
                content.setText(repairDemandInfo.getContent());
                // Thumbnail side length is the screen width minus eight margins, split three ways.
                // For example, with a 1080 px screen and a 20 px margin, (1080 - 160) / 3 = 306 px
                // per square image.
                int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                int width = (ScreenUtils.getScreenWidth() - margin * 8) / 3;
                // The old thumbnails are cleared first because loadData also runs after an
                // evaluation is posted; without this step the pictures would be added twice.
                if (mImgs.getChildCount() > 0) {
                    mImgs.removeAllViews();
                }
                if (repairDemandPicList != null && repairDemandPicList.size() > 0) {
                    for (int i = 0; i < repairDemandPicList.size(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        imageView.setLayoutParams(layoutParams);
                        ImageLoader.init(imageView).load(repairDemandPicList.get(i).getOriginalImg(), R.drawable.ic_1_1);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mImgs.addView(imageView);
                        // The loop position is copied to a final local so the lambda can capture
                        // it. The click only logs that position.
                        final int index = i;
                        imageView.setOnClickListener(view -> LogUtils.e("点击图片位置：" + index));
                    }
                }
            }

            @Override
            protected void onServiceError(ResponseHead<RepairModel> head) {
                // Server errors pass the response code to loadFail, while network errors call it
                // without a code.
                loadFail(head.getCode());
            }

            @Override
            protected void onNetError(Throwable t) {
                loadFail();
            }
        });
    }


    /**
     * Requires at least one star and a non-empty evaluation text. It shows a message for the first
     * missing item and returns false.
     */
    private boolean check() {
        if (totalraiting.getStarMark() < 1) {
            showMsg("请对报修服务评星级");
            return false;
        }
        if (StringUtils.isEmpty(evaluationInfo.getText().toString())) {
            showMsg("请为商家的维修服务做出评价");
            return false;
        }
        return true;
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        if (check()) {
            evaluationInfoPost();
        }
    }


    /**
     * Submits the rating and evaluation text, then reloads the details.
     */
    private void evaluationInfoPost() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.repairDemand.evaluate");
        map.put("repairDemandId", repairDemandId);
        // The star mark is cast to int, so a fractional mark such as 3.5 is sent as 3.
        map.put("evaluateLevel", (int) totalraiting.getStarMark());
        map.put("evaluateContent", evaluationInfo.getText().toString());
        map.putAll(Constants.getAllSystemParam());
        String sign = SecretUtils.sign(map, Constants.SECRET_VALUE);
        map.put("sign", sign);
        // After the toast, reloading the details puts the new evaluation into its read-only form.
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead responseHead) {
                ToastUtils.showShort("评价成功");
                loadData();
            }
        });

    }

}
