/*
 * Collects a star rating, text and photos for a service order and submits them. initEventAndData
 * reads the order from the intent, makes the five StarBar widgets display-only and draws the photo
 * strip. loadSystemImg rebuilds that strip from pathResult each time it changes, and
 * onActivityResult replaces pathResult with the picker's result. onViewClicked records the rating
 * in starMark. On submit, Check must pass before pathResult is uploaded through QiNiuUtils, and
 * the returned URLs feed EvaluatePost, which signs and posts the evaluation and then moves on to
 * MyPeripheryListActivity.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.QiNiuUtils;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.utils.picture.PictureSelectUtils;
import com.privaria.hshlife.widget.StarBar;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class PeripheryEvaluateActivity extends CtrlActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.cha)
    StarBar cha;
    @BindView(R.id.yiban)
    StarBar yiban;
    @BindView(R.id.haibucuo)
    StarBar haibucuo;
    @BindView(R.id.manyi)
    StarBar manyi;
    @BindView(R.id.zan)
    StarBar zan;

    /**
     * Local paths of the chosen photos. loadSystemImg shows them, Check requires at least one, and
     * submit uploads them; each picker result replaces the whole list.
     */
    private List<String> pathResult = new ArrayList<>();
    /**
     * Order being evaluated, taken from the "orderInfo" extra; EvaluatePost reads its cafeteria id
     * and order id from it.
     */
    private PeripheryModel.OrderListBean item;
    /**
     * Chosen rating from 1 to 5; 0 means nothing has been picked yet, which Check rejects.
     */
    private int starMark = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_evaluate;
    }

    @Override
    protected void initEventAndData() {
        // Requires the launching intent to carry extras holding the order under "orderInfo".
        item = getIntent().getExtras().getParcelable("orderInfo");
        // Each StarBar is made display-only and whole-star; the rating is set through the star1 to
        // star5 click targets in onViewClicked rather than by touching the bars.
        cha.clickable(false);
        cha.setIntegerMark(true);
        yiban.clickable(false);
        yiban.setIntegerMark(true);
        haibucuo.clickable(false);
        haibucuo.setIntegerMark(true);
        manyi.clickable(false);
        manyi.setIntegerMark(true);
        zan.clickable(false);
        zan.setIntegerMark(true);
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("服务项目名称");
        // Passing null draws only the add tile, since no photos are chosen yet.
        loadSystemImg(null);
    }

    /**
     * Rebuilds the photo strip from scratch: one tile per path with a delete button, then a
     * trailing add tile. The parameter shadows the field, and callers pass the field list, so a
     * delete edits that same list.
     */
    private void loadSystemImg(final List<String> pathResult) {
        // Clearing first keeps redraws from piling tiles on top of the previous ones.
        if (imgFlexbox.getChildCount() > 0) {
            imgFlexbox.removeAllViews();
        }
        if (pathResult!=null) {
            for (int i = 0; i < pathResult.size(); i++) {
                final View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView img = view.findViewById(R.id.img);
                ImageView del = view.findViewById(R.id.del);
                ImageLoader.init(img).load(pathResult.get(i));
                // Captures this tile's index for its delete handler. With three photos, deleting
                // the second removes index 1 and redraws two tiles plus the add tile, so no tile
                // keeps a stale index.
                final int finalI = i;
                del.setOnClickListener(v -> {
                    pathResult.remove(finalI);
                    loadSystemImg(pathResult);
                });
                imgFlexbox.addView(view);
            }
        }
        // trailing "add" tile that opens the picture picker
        final View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
        ImageView img = view.findViewById(R.id.img);
        ImageView del = view.findViewById(R.id.del);
        del.setVisibility(View.GONE);
        ImageLoader.init(img).load(R.mipmap.common_add_img);
        imgFlexbox.addView(view);
        // Each tap requests storage and camera permissions, and the subscription is registered
        // through addSubscribe. The picker opens only when the combined result is true, using
        // request code 101 (which onActivityResult matches) and passing 3.
        img.setOnClickListener(v -> addSubscribe(
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                PictureSelectUtils.SelectSystemPhoto(mContext, 101, 3);
                            }
                        })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 is handled; cancelled picks and other
        // codes leave pathResult as it was.
        if (resultCode == RESULT_OK && requestCode == 101) {
            try {
                if (Matisse.obtainPathResult(data) != null) {
                    // The new selection replaces any previous one rather than adding to it.
                    pathResult = Matisse.obtainPathResult(data);
                    loadSystemImg(pathResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One handler serves submit and the five star targets. Each star sets starMark and lights only
     * its own bar with that many stars: star3 shows 3.0 on haibucuo and 0.0 on the other four.
     */
    @OnClick({R.id.submit,R.id.star1,R.id.star2,R.id.star3,R.id.star4,R.id.star5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.star1:
                starMark = 1;
                cha.setStarMark(1.0f);
                yiban.setStarMark(0.0f);
                haibucuo.setStarMark(0.0f);
                manyi.setStarMark(0.0f);
                zan.setStarMark(0.0f);
                break;
            case R.id.star2:
                starMark = 2;
                cha.setStarMark(0.0f);
                yiban.setStarMark(2.0f);
                haibucuo.setStarMark(0.0f);
                manyi.setStarMark(0.0f);
                zan.setStarMark(0.0f);
                break;
            case R.id.star3:
                starMark = 3;
                cha.setStarMark(0.0f);
                yiban.setStarMark(0.0f);
                haibucuo.setStarMark(3.0f);
                manyi.setStarMark(0.0f);
                zan.setStarMark(0.0f);
                break;
            case R.id.star4:
                starMark = 4;
                cha.setStarMark(0.0f);
                yiban.setStarMark(0.0f);
                haibucuo.setStarMark(0.0f);
                manyi.setStarMark(4.0f);
                zan.setStarMark(0.0f);
                break;
            case R.id.star5:
                starMark = 5;
                cha.setStarMark(0.0f);
                yiban.setStarMark(0.0f);
                haibucuo.setStarMark(0.0f);
                manyi.setStarMark(0.0f);
                zan.setStarMark(5.0f);
                break;
            case R.id.submit:
                // The upload starts only after Check passes. The progress indicator shown here is
                // hidden again if the upload fails; on success, control continues into
                // EvaluatePost.
                if (Check()) {
                    showProgress();
                    QiNiuUtils.putImgs(pathResult, new QiNiuUtils.QiNiuCallback() {
                        @Override
                        public void onSuccess(List<String> url) {
                            EvaluatePost(url);
                        }

                        @Override
                        public void onError(String info) {
                            hideProgress();
                            LogUtils.e(info);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Checks the rating, then the text, then the photos, and shows a message for the first one
     * missing. It returns false so that submit does nothing further.
     */
    private boolean Check() {
        if (starMark == 0) {
            showMsg("请评分");
            return false;
        }
        if (StringUtils.isEmpty(content.getText().toString())) {
            showMsg("请填写内容");
            return false;
        }
        if (pathResult.size() == 0) {
            showMsg("请添加照片");
            return false;
        }
        return true;
    }

    /**
     * Builds the request from these parts: the method name, the uid of the first stored User, one
     * picUrlStrN entry per uploaded URL, the order ids, the rating, the text and the system
     * parameters.
     */
    private void EvaluatePost(List<String> url) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.orderEvaluation.evaluate");
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        // Numbering starts at 1 and follows the order of the upload result: two URLs give
        // picUrlStr1 and picUrlStr2.
        for (int i = 0; i < url.size(); i++)
            map.put("picUrlStr" + (i + 1), url.get(i));
        map.put("cateCafeteriaId", item.getCateCafeteriaId());
        map.put("orderId", item.getId());
        map.put("level", starMark);
        map.put("content", content.getText().toString());
        map.putAll(Constants.getAllSystemParam());
        // The sign is added last, so it is computed over every other entry, including the system
        // parameters merged just before.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead data) {
                // On success the screen closes and the periphery order list opens.
                finish();
                startActivity(new Intent(mContext, MyPeripheryListActivity.class));
            }
        });
    }
}
