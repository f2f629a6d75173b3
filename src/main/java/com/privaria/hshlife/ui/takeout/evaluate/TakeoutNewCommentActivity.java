/*
 * Lets the user rate a takeout order and submit a review with tags and up to three photos. The
 * order, tag data and list position come from the starting intent. Each rating bar's listener
 * rounds its rating up to a level, shows that level's label and refills its tag adapter with the
 * tags whose alias matches the level. Submit reads the checked tags back from both adapters and
 * packs them with the two levels and the text into a JSON string. It posts that string and the
 * chosen images as one multipart request, and on success hands the position back.
 */
package com.privaria.hshlife.ui.takeout.evaluate;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.orderlist.TakeOutOrderListBean;
import com.privaria.hshlife.utils.picture.PictureSelectUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.widget.pictureupload.PictureUploadCallback;
import com.sdwfqin.widget.pictureupload.PictureUploadView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class TakeoutNewCommentActivity extends CtrlActivity {

    @BindView(R.id.picture_upload)
    PictureUploadView<PictureModel> mPictureUpload;

    /**
     * Both arrays are indexed by rating level 0 to 5. mAlias holds, at each index, the alias a tag
     * must carry to be listed for that level, so the two arrays must keep the same length and
     * order.
     */
    private String[] mTypeTag = {"", "很差", "差", "一般", "好", "非常好"};
    private String[] mAlias = {"", "hencha", "cha", "yiban", "hao", "henhao"};

    /**
     * 带过来的商家订单数据
     */
    private TakeOutOrderListBean.OrderListBean mOrder;
    /**
     * 带过来的评价数据
     */
    private EvaluateTag mEvaluateTag;
    /**
     * 带过来的位置
     */
    private int mPos;
    @BindView(R.id.shop_logo)
    ImageView mShopLogo;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.shop_type)
    TextView mShopType;
    @BindView(R.id.shop_star)
    RatingBar mShopStar;
    @BindView(R.id.shop_tag)
    RecyclerView mShopTag;
    @BindView(R.id.ps_logo)
    ImageView mPsLogo;
    @BindView(R.id.ps_name)
    TextView mPsName;
    @BindView(R.id.ps_type)
    TextView mPsType;
    @BindView(R.id.comment_seekbar)
    RatingBar mCommentSeekbar;
    @BindView(R.id.ps_tag)
    RecyclerView mPsTag;
    @BindView(R.id.comment_content)
    EditText mCommentContent;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * Levels from the two rating bars after rounding up. Each stays 0 until its bar changes, and
     * they are sent as the goods and delivery values.
     */
    private int mServeLevel = 0;
    private int mEnvirLevel = 0;

    private EvaluateGoodsTagAdapter mGoodsTagAdapter;
    private EvaluateDelTagAdapter mDelTagAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_takeout_new_comment;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopBar.setTitle("评价");

        mOrder = (TakeOutOrderListBean.OrderListBean) getIntent().getSerializableExtra("order");
        mEvaluateTag = (EvaluateTag) getIntent().getSerializableExtra("data");
        // Stays -1 when the intent has no pos, and is returned unchanged in the result intent
        // after a successful submit.
        mPos = getIntent().getIntExtra("pos", -1);

        mPictureUpload.setMaxColumn(3);
        mPictureUpload.setMaxSize(3);
        mPictureUpload.setPicUploadCallback(new PictureUploadCallback<PictureModel>() {
            @Override
            public void onAddPic(int currentSize, List<PictureModel> pictures) {
                // Request code 101 is matched in onActivityResult. The count requested is 3 minus
                // one less than the list size, so with two entries in pictures it asks for 3 - 1 =
                // 2.
                PictureSelectUtils.SelectSystemPhoto(mContext, 101, 3 - (pictures.size() - 1));
            }

            @Override
            public void remove(int pos, List<PictureModel> pictureList) {

            }

            @Override
            public void click(int pos, PictureModel model, List<PictureModel> pictureList) {

            }
        });

        initView();
    }

    private void initView() {
        // 填充商家所具有的基本数据
        mShopName.setText(mOrder.getTitle());
        ImageLoader.init(mShopLogo).load("http://203.0.113.1:6677" + mOrder.getLogo());

        // 填充商品评价标签数据
        initShopData();

        // 填充选择配送员数据
        initPsData();
    }

    private void initShopData() {
        mShopTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        mShopTag.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
            }
        });
        mGoodsTagAdapter = new EvaluateGoodsTagAdapter(null);
        mShopTag.setAdapter(mGoodsTagAdapter);

        mShopStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            List<EvaluateTag.GoodsListBean> tagList = new ArrayList<>();
            // Rounds up, so a rating of 3.5 gives level 4 and 0.5 gives 1, while 0 gives level 0
            // with the first array entries. The level indexes both arrays, so the bar must not
            // yield more than 5.
            mServeLevel = (int) Math.ceil(rating);

            mShopType.setText(mTypeTag[mServeLevel]);

            // The whole goods tag list is filtered by alias on every change, and equals is called
            // on getAlias(), so no tag's alias may be null. The beans are the same objects held in
            // mEvaluateTag, so a select flag survives a level change and shows checked again when
            // that level returns.
            for (EvaluateTag.GoodsListBean goodsListBean : mEvaluateTag.getGoodsList()) {
                if (goodsListBean.getAlias().equals(mAlias[mServeLevel])) {
                    tagList.add(goodsListBean);
                }
            }
            // setNewData replaces the shown list, so tags from the earlier level drop out of what
            // submit reads, even if they are still selected.
            mGoodsTagAdapter.setNewData(tagList);
        });
    }

    private void initPsData() {
        mPsTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        mPsTag.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
            }
        });
        mDelTagAdapter = new EvaluateDelTagAdapter(null);
        mPsTag.setAdapter(mDelTagAdapter);

        mCommentSeekbar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            List<EvaluateTag.DelListBean> tagList = new ArrayList<>();
            mEnvirLevel = (int) Math.ceil(rating);

            mPsType.setText(mTypeTag[mEnvirLevel]);

            for (EvaluateTag.DelListBean delListBean : mEvaluateTag.getDelList()) {
                if (delListBean.getAlias().equals(mAlias[mEnvirLevel])) {
                    tagList.add(delListBean);
                }
            }
            mDelTagAdapter.setNewData(tagList);
        });
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        String content = mCommentContent.getText().toString();
        // Empty text stops submission before any tag or picture is read. Ratings are not checked,
        // so an untouched bar sends level 0.
        if (StringUtils.isEmpty(content)) {
            showMsg("请输入评价内容!");
            return;
        }

        List<String> goodsTagIds = new ArrayList<>();
        List<String> delTagIds = new ArrayList<>();

        // Only the tags shown for the current level are read, by id, from the select flags the
        // adapters write.
        for (EvaluateTag.GoodsListBean goodsListBean : mGoodsTagAdapter.getData()) {
            if (goodsListBean.isSelect()) {
                goodsTagIds.add(goodsListBean.getId());
            }
        }
        for (EvaluateTag.DelListBean delListBean : mDelTagAdapter.getData()) {
            if (delListBean.isSelect()) {
                delTagIds.add(delListBean.getId());
            }
        }

        // Argument order matters: orderId, the uid of the first stored User, shop level as goods,
        // delivery level, text, type "1", then the two id lists.
        String data = requestUserInfoParams_PJTJ_NEW(
                mOrder.getId(),
                LitePal.findFirst(User.class).getUid(),
                mServeLevel + "",
                mEnvirLevel + "",
                content,
                "1",
                goodsTagIds,
                delTagIds
        );

        // The JSON goes first as a "data" form part. Then each picture becomes one "file" part,
        // built from its local path and named after the file.
        List<MultipartBody.Part> fileparts = new ArrayList<>();
        fileparts.add(MultipartBody.Part.createFormData("data", data));
        for (int i = 0; i < mPictureUpload.getData().size(); i++) {
            File file = new File(mPictureUpload.getData().get(i).getImage());
            RequestBody img = RetrofitFactoryV1.toRequestBodyOfImage(file);
            fileparts.add(MultipartBody.Part.createFormData("file", file.getName(), img));
        }

        // Every exit of the subscription calls hideProgress: success, server error and network
        // failure.
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.commentEvaluate(fileparts)
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(evaluateCommentResultBean -> {
                    // Result "1200" counts as success: pos goes back in the result and the
                    // activity closes. Any other result shows the server's error text and leaves
                    // the screen open.
                    if (evaluateCommentResultBean.getResult().equals("1200")) {
                        showMsg("评论成功，谢谢参与");
                        Intent intent = new Intent();
                        intent.putExtra("pos", mPos);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showMsg(evaluateCommentResultBean.getError());
                    }
                    hideProgress();
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    showMsg("网络连接失败，请检查网络后重试");
                    hideProgress();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request 101, started from onAddPic, are taken. Each returned path
        // becomes a PictureModel handed to the upload view.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<Uri> uriList = Matisse.obtainResult(data);
            if (uriList == null) {
                return;
            }
            List<PictureModel> pictures = new ArrayList<>();
            for (String path : Matisse.obtainPathResult(data)) {
                pictures.add(new PictureModel(path));
            }
            mPictureUpload.setAddData(pictures);
        }
    }

    /**
     * goodsList and delList must not be null, since the loops read them before the try. Levels and
     * type go in as strings and the id lists as JSON arrays. A JSONException is only printed, and
     * the keys put so far are still returned.
     */
    public static String requestUserInfoParams_PJTJ_NEW(String orderId, String userId, String goods, String delivery, String content, String type, List<String> goodsList, List<String> delList) {
        JSONObject jo = new JSONObject();
        JSONArray goodsJa = new JSONArray();
        JSONArray delJa = new JSONArray();

        for (String str : goodsList) {
            goodsJa.put(str);
        }
        for (String str : delList) {
            delJa.put(str);
        }
        try {
            jo.put("orderId", orderId);
            jo.put("userId", userId);
            jo.put("goods", goods);
            jo.put("delivery", delivery);
            jo.put("content", content);
            jo.put("goodsList", goodsJa);
            jo.put("delList", delJa);
            jo.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

}
