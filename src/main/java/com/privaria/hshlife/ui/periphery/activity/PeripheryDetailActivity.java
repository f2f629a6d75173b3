/*
 * Shows one product's details. loadData sends a signed request with the product id from the Intent
 * and the uid of the first stored user. On success it fills the text fields, price, rating stars,
 * banner and evaluation list. The loaded product is kept in productInfo, which onViewClicked
 * needs. Tapping the rating row opens PEvaluationListActivity for the product's company. Tapping
 * the booking button posts the product as a sticky event, then opens the booking screen or the
 * order-submit screen depending on isCome.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.periphery.adapter.PeripheryEvaluateAdapter;
import com.privaria.hshlife.utils.BannerImageLoader;
import com.privaria.hshlife.widget.StarLayoutView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class PeripheryDetailActivity extends CtrlActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.phone)
    ImageView mPhone;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.infomation)
    TextView infomation;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.h1)
    View mH1;
    @BindView(R.id.fwxm)
    LinearLayout mFwxm;
    @BindView(R.id.syxz)
    LinearLayout mSyxz;
    @BindView(R.id.avgStar)
    StarLayoutView avgStar;
    @BindView(R.id.pj_num)
    TextView mPjNum;
    @BindView(R.id.pingjia)
    RelativeLayout mPingjia;
    @BindView(R.id.h2)
    View mH2;
    @BindView(R.id.evaluate)
    RecyclerView mEvaluate;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.yuyue)
    TextView mYuyue;

    /**
     * Taken from the productId extra of the starting Intent and sent unchanged in the request.
     */
    private String productId;

    private PeripheryModel.QueryProductBean productInfo;
    private PeripheryEvaluateAdapter mPeripheryEvaluateAdapter;

    @Override
    protected void initEventAndData() {
        productId = getIntent().getExtras().getString("productId");
        mTopbar.setTitle("周边服务详情");
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.product.queryProductInfo");
        params.putAll(Constants.getAllSystemParam());
        // The member value is the uid of the first User row in the local LitePal store.
        params.put("member", LitePal.findFirst(User.class).getUid());
        params.put("productId", productId);
        // The sign is computed over everything already in the map, so it must be the last entry
        // added; any parameter put after it would not be covered.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        // Only onSuccess is overridden here, so a failed request fills none of the views below.
        ApiServerResponse.getInstence().getCategoryinfo(params, new RetrofitObserverA<ResponseHead<PeripheryModel>>(this) {
            @Override
            @SuppressLint("SetTextI18n")
            protected void onSuccess(ResponseHead<PeripheryModel> responseHead) {
                PeripheryModel result = responseHead.getData();
                // The evaluation count is shown with a fixed text suffix appended to it.
                mPjNum.setText(result.getEvaluationNum() + "条评论");
                // The average level may be a decimal such as "4.5" (four stars), empty or missing
                // (no stars).
                String level = result.getEvaluationLevelAVG();
                avgStar.setStarNum(TextUtils.isEmpty(level) ? 0 : (int) Float.parseFloat(level));
                List<String> listImage = new ArrayList<>();
                List<PeripheryModel.ProductBannerPicListBean> productBannerPicList = result.getProductBannerPicList();
                // The banner is configured and started only when there is at least one picture.
                // With a null or empty list it is left untouched.
                if (productBannerPicList != null && productBannerPicList.size() > 0) {
                    for (int i = 0; i < productBannerPicList.size(); i++) {
                        // Each entry adds its original image value, kept in the order the server
                        // returned them.
                        listImage.add(productBannerPicList.get(i).getOriginalImg());
                    }
                    initBanner(listImage);
                }
                // productInfo stays null until this request succeeds; the click handlers below
                // do nothing until then.
                productInfo = result.getQueryProduct();
                mTitle.setText(productInfo.getSalename());
                mName.setText(productInfo.getName());
                mAddress.setText(productInfo.getAddress());
                infomation.setText(productInfo.getInfomation());
                remark.setText(productInfo.getRemark());

                // The price is shown with a currency sign prefixed and no further formatting.
                mMoney.setText("￥" + productInfo.getSellingPrice());

                List<PeripheryModel.EvaluationListBean> evaluationList = result.getEvaluationList();
                // The list is set up only when there are evaluations. Otherwise the RecyclerView
                // keeps no adapter.
                if (evaluationList != null && evaluationList.size() > 0) {
                    initEvaluateList(evaluationList);
                }
            }
        });
    }

    private void initEvaluateList(List<PeripheryModel.EvaluationListBean> evaluationList) {
        mEvaluate.setNestedScrollingEnabled(false);
        mEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        // Each call stacks one more divider decoration, and it runs only once here because
        // loadData runs once per screen.
        mEvaluate.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL));
        // The adapter is given the response's list directly.
        mPeripheryEvaluateAdapter = new PeripheryEvaluateAdapter(evaluationList);
        mEvaluate.setAdapter(mPeripheryEvaluateAdapter);
    }

    /**
     * Called only from onSuccess, and only with at least one picture; images are loaded through
     * BannerImageLoader in the order given.
     */
    private void initBanner(List<String> pictures) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(pictures);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(position -> {
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_detail;
    }

    @OnClick({R.id.phone, R.id.address, R.id.pingjia, R.id.yuyue})
    public void onViewClicked(View view) {
        // Nothing opens until the product has loaded.
        if (productInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.phone:
                break;
            case R.id.address:
                break;
            case R.id.pingjia:
                Bundle bundle = new Bundle();
                // The evaluation screen is keyed by the product's company id, passed under the
                // cateCafeteriaId key that PEvaluationListActivity reads.
                bundle.putString("cateCafeteriaId", productInfo.getCompanyId());
                startActivity(new Intent(mContext, PEvaluationListActivity.class).putExtras(bundle));
                break;
            case R.id.yuyue:
                // The product is passed as a sticky event tagged 209 rather than as an Intent
                // extra. It is sent before startActivity, so it is already held when the next
                // screen starts and registers.
                EventBusUtil.sendStickyEvent(new Event<>(209, productInfo));
                // isCome "0" opens booking and "1" opens order submission. Calling equals on the
                // literal keeps a null isCome from throwing. Any other value opens nothing,
                // although the event has already been sent.
                if ("0".equals(productInfo.getIsCome())) {
                    startActivity(new Intent(mContext, PeripheryYuYueActivity.class));
                } else if ("1".equals(productInfo.getIsCome())) {
                    startActivity(new Intent(mContext, PeripherySubmitOrderActivity.class));
                }
                break;
        }
    }
}
