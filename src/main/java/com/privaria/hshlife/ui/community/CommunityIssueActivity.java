/*
 * Lets a user write a forum post made of text, picked images and one category chosen from a list
 * fetched for the community id passed in the extras. The categories are the inherited
 * baseDataList, shown as wrapping chips with single selection. The image row is rebuilt from
 * pathResult after each pick or delete and always ends with an add tile. On publish, Check
 * validates the text and the category and copies the checked category's id and name into
 * categoryId and title. Any images are uploaded through QiNiuUtils first, and the returned strings
 * go to addForumPost, which finishes with result code 101.
 */
package com.privaria.hshlife.ui.community;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.ForumCategoryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.QiNiuUtils;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.adapter.CommunityLabelAdapter;
import com.privaria.hshlife.utils.picture.PictureSelectUtils;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class CommunityIssueActivity extends CtrlActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    @BindView(R.id.post_value)
    EditText postValue;
    @BindView(R.id.label_flexbox)
    RecyclerView labelFlexbox;
    /**
     * categoryId and title are set only by Check, from the checked category, just before
     * publishing.
     */
    private String communityId,categoryId,title;
    private Integer type;
    /**
     * Paths of the picked images; the list starts empty and is replaced by each non-null picker
     * result.
     */
    private List<String> pathResult = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.community_issue;
    }

    @Override
    protected void initEventAndData() {
        // The extras are expected to carry communityId and type, as CommunityFragment passes them.
        Bundle bundle = getIntent().getExtras();
        communityId = bundle.getString("communityId");
        type = bundle.getInt("type");
        mTopbar.addLeftBackImageButton().setOnClickListener((View v) -> {
            finish();
        });
        mTopbar.setTitle(getString(R.string.post_release));
        initView();
        setAdapter();
        loadEquipment();
    }

    private void initView() {
        // At first only the add tile is drawn.
        loadSystemImg(null);
    }

    private void setAdapter() {
        baseAdapter = new CommunityLabelAdapter(baseDataList);
        // No refresh layout is passed, only the list and its adapter.
        setBaseSwipeLayout(null, labelFlexbox, baseAdapter);
        labelFlexbox.setAdapter(baseAdapter);
        labelFlexbox.setLayoutManager(null);
        // The Flexbox layout lets the chips wrap across lines.
        labelFlexbox.setLayoutManager(new FlexboxLayoutManager(mContext));
        labelFlexbox.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets a bottom gap and a right gap of dp_px_20.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_px_20);
                outRect.right = getResources().getDimensionPixelSize(R.dimen.dp_px_20);
            }
        });
        baseAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            List<ForumCategoryModel.ForumCategoryListBean> data = adapter.getData();
            // Single selection: all chips are unchecked before the tapped one is checked.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
            }
            data.get(position).setCheck(true);
            baseAdapter.notifyDataSetChanged();
        });
    }

    private void loadEquipment() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.forumCategory.queryForumCategoryList");
        map.putAll(Constants.getAllSystemParam());
        map.put("communityId", communityId);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getForumCategory(map, new RetrofitObserverA<ResponseHead<ForumCategoryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<ForumCategoryModel> responseHead) {
                // The fetched categories become baseDataList, which Check later scans for the
                // checked one.
                baseDataList = responseHead.getData().getForumCategoryList();
                loadSuccess();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code the picker is opened with below, and only a successful pick is
        // handled.
        if (resultCode == RESULT_OK && requestCode == 101) {
            try {
                // A null result keeps the previous paths, and the row is redrawn either way.
                if (Matisse.obtainPathResult(data) != null)
                    pathResult = Matisse.obtainPathResult(data);
                loadSystemImg(pathResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadSystemImg(List<String> pathResult) {
        // Children are removed so each call rebuilds the row from scratch.
        if (imgFlexbox.getChildCount() > 0)
            imgFlexbox.removeAllViews();
        if (pathResult != null) {
            for (int i = 0; i < pathResult.size(); i++) {
                final View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView img = view.findViewById(R.id.img);
                ImageView del = view.findViewById(R.id.del);
                ImageLoader.init(img).load(pathResult.get(i));
                // finalI captures the tile's index. Deleting index 1 of 3 removes that path and
                // redraws the row, so the remaining tiles are re-indexed as 0 and 1.
                final int finalI = i;
                del.setOnClickListener((View v) -> {
                    pathResult.remove(finalI);
                    loadSystemImg(pathResult);
                });
                imgFlexbox.addView(view);
            }
        }
        // The add tile is always appended last, with its delete button hidden.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
        ImageView img = view.findViewById(R.id.img);
        ImageView del = view.findViewById(R.id.del);
        del.setVisibility(View.GONE);
        ImageLoader.init(img).load(R.mipmap.common_add_img);
        imgFlexbox.addView(view);
        img.setOnClickListener((View v) -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The picker opens only if all three storage and camera permissions are granted; it
            // receives request code 101 and the value 3.
            addSubscribe(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            PictureSelectUtils.SelectSystemPhoto(mContext, 101, 3);
                        }
                    }));
        });
    }

    private void addForumPost(List<String> img) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.forumPost.addForumPost");
        map.putAll(Constants.getAllSystemParam());
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("categoryId", categoryId);
        map.put("title", title);
        map.put("content", postValue.getText().toString());
        // Images are sent as numbered fields in list order, so two uploads give picUrlStr1 and
        // picUrlStr2.
        if (img != null && img.size() > 0) {
            for (int i = 0; i < img.size(); i++) {
                map.put("picUrlStr" + (i + 1), img.get(i));
            }
        }
        // sign is added last, over every field put before it.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getForumCategory(map, new RetrofitObserverA<ResponseHead<ForumCategoryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<ForumCategoryModel> responseHead) {
                ToastUtils.showShort("发布成功");
                // Result code 101 is set on success; CommunityFragment reloads on request code 101
                // whatever this value is.
                setResult(101);
                finish();
            }
        });
    }

    @OnClick(R.id.publish)
    public void onViewClicked() {
        // Nothing is sent unless Check passes, and Check also fills categoryId and title.
        if (Check()) {
            if (pathResult != null && pathResult.size() > 0) {
                // The progress covers the upload; if the upload fails, the progress is hidden and
                // the error is only logged.
                showProgress();
                QiNiuUtils.putImgs(pathResult, new QiNiuUtils.QiNiuCallback() {
                    @Override
                    public void onSuccess(List<String> requestData) {
                        addForumPost(requestData);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideProgress();
                        LogUtils.e(errorMsg);
                    }
                });
            } else {
                // Without images the post is sent directly.
                addForumPost(null);
            }
        }
    }

    private boolean Check() {
        // The text is checked first, so an empty field stops before any category check.
        if (StringUtils.isEmpty(postValue.getText().toString())) {
            showMsg("请填写帖子内容");
            return false;
        }
        boolean isCheck = false;
        if (baseDataList != null && baseDataList.size() > 0) {
            // The loop does not stop at a match, so the last checked category is the one used.
            for (int i = 0; i < baseDataList.size(); i++) {
                ForumCategoryModel.ForumCategoryListBean bean = (ForumCategoryModel.ForumCategoryListBean) baseDataList.get(i);
                if (bean.isCheck()) {
                    categoryId = bean.getForumCategoryId();
                    title=bean.getName();
                    isCheck = true;
                }
            }
        }
        // If no categories were loaded, isCheck stays false and publishing is refused.
        if (!isCheck) {
            showMsg("请选择帖子标签");
            return false;
        }
        return true;
    }
}
