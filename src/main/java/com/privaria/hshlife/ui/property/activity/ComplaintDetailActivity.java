/*
 * Shows one complaint, fetched by the id in the launching intent, and lets the member rate its
 * handling with stars and text once it has been handled. loadData fills the text views, uses the
 * handling and evaluation status to decide which part of the form is shown or editable, and
 * rebuilds the image grid. After a successful evaluation post, loadData runs again so the page
 * switches to its read-only rated form.
 */
package com.privaria.hshlife.ui.property.activity;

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
import com.privaria.hshlife.entity.ComplaintModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.widget.StarBar;
import com.google.android.flexbox.FlexboxLayout;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintDetailActivity extends CtrlActivity {


    @BindView(R.id.imgs)
    FlexboxLayout mImgs;
    @BindView(R.id.comTime)
    TextView comTime;
    @BindView(R.id.comType)
    TextView comType;
    @BindView(R.id.comContent)
    TextView comContent;
    @BindView(R.id.resultTime)
    TextView resultTime;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.totalraiting)
    StarBar totalraiting;
    @BindView(R.id.resultContent)
    EditText resultContent;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.statueLay)
    LinearLayout statueLay;
    private String id;


    @Override
    protected int getLayout() {
        return R.layout.activity_complaint_detail;
    }

    @Override
    protected void initEventAndData() {
        // Reads the "id" extra that the complaint list puts in when it opens this screen;
        // getExtras() is null if the intent carries no extras.
        id = getIntent().getExtras().getString("id");
        loadData();
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopBar.setTitle("投诉详情");
    }

    private void loadData() {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.complaint.get");
        params.putAll(Constants.getAllSystemParam());
        params.put("id", id);
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getComplaintList(params, new RetrofitObserverA<ResponseHead<ComplaintModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<ComplaintModel> modelResponseHead) {
                ComplaintModel.ComplaintInfoBean info = modelResponseHead.getData().getComplaintInfo();
                List<ComplaintModel.ComplaintPicListBean> list = modelResponseHead.getData().getComplaintPicList();
                comTime.setText(info.getCreateTimeStr());
                comType.setText(info.getComplaintKindName());
                comContent.setText(info.getContent());
                // Handle status "1" hides the whole result and rating section.
                if ("1".equals(info.getHandleStatus())) {
                    statueLay.setVisibility(View.GONE);
                } else {
                    statueLay.setVisibility(View.VISIBLE);
                    resultTime.setText(info.getHandleTimeStr());
                    result.setText(info.getResult());
                    // Status "2" with no evaluation yet makes the text and stars editable. An
                    // existing evaluation ("1") is shown read-only and submit is hidden. Any other
                    // combination leaves these views as the layout set them.
                    if ("2".equals(info.getHandleStatus()) && "0".equals(info.getHasEvaluate())) {
                        resultContent.setFocusable(true);
                        totalraiting.clickable(true);
                        totalraiting.setIntegerMark(true);
                    } else if ("1".equals(info.getHasEvaluate())) {
                        resultContent.setText(info.getEvaluateContent());
                        totalraiting.clickable(false);
                        // Float.parseFloat throws NumberFormatException when the stored level is
                        // not a number, and NullPointerException when it is null.
                        totalraiting.setStarMark((Float.parseFloat(info.getEvaluateLevel())));
                        resultContent.setFocusable(false);
                        submit.setVisibility(View.GONE);
                    }
                }
                int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                // Three tiles per row: the screen width minus eight margins, split in three. For
                // example, a 1080 px screen with a 20 px margin gives (1080 - 160) / 3 = 306 px,
                // and integer division drops the remainder.
                int width = (ScreenUtils.getScreenWidth() - margin * 4 * 2) / 3;
                // Cleared first because loadData runs again after a successful evaluation; without
                // this, every image would be added a second time.
                if (mImgs.getChildCount() > 0) {
                    mImgs.removeAllViews();
                }
                if (list != null && list.size() > 0)
                    for (int i = 0; i < list.size(); i++) {
                        ImageView image = new ImageView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                        params.setMargins(margin, margin, margin, margin);
                        image.setLayoutParams(params);
                        ImageLoader.init(image).load(list.get(i).getOriginalImg(),R.drawable.ic_1_1);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mImgs.addView(image);
                        // A copy of the index is needed because the lambda can capture only an
                        // effectively final variable; the click only logs the position.
                        int finalI = i;
                        image.setOnClickListener(view -> LogUtils.e("点击图片位置：" + finalI));
                    }
            }

        });
    }

    @OnClick({R.id.submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit && check())
            evaluationInfoPost();
    }

    private boolean check() {
        // A mark below one star is rejected first, then empty text; in either case showMsg shows a
        // prompt and nothing is sent.
        if (totalraiting.getStarMark() < 1) {
            showMsg("请为投诉服务评星级");
            return false;
        } else if (StringUtils.isEmpty(resultContent.getText().toString())) {
            showMsg("请为商家的服务做出评价");
            return false;
        }
        return true;
    }

    private void evaluationInfoPost() {
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.complaint.evaluate");
        params.put("id", id);
        // The mark is cast to int, so a fractional value such as 3.5 is sent as 3.
        params.put("evaluateLevel", (int) totalraiting.getStarMark());
        params.put("evaluateContent", resultContent.getText().toString());
        params.putAll(Constants.getAllSystemParam());
        // Computed from the map once every other parameter, including the system ones, has been
        // put in.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(params, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                ToastUtils.showShort("评价成功");
                loadData();
            }
        });
    }
}
