/*
 * Shows one community post with its replies and lets the signed-in member praise, unpraise or
 * reply to it. initEventAndData reads the post id from the launching intent, binds the reply list
 * adapter, then calls initData. initData requests the post detail and fills the header, pictures,
 * praise state and reply list. The click handler works from the loaded post kept in queryPostInfo.
 * Each praise or reply request reloads the whole detail on success, so what is shown comes from a
 * fresh detail query rather than a local toggle.
 */
package com.privaria.hshlife.ui.community;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.CommunityDetailModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.adapter.CommunityCommentAdapter;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.sdwfqin.imageloader.ImageLoader;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 社区模块贴子详情
 */
public class CommunityDetailActivity extends CtrlActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.user_img)
    QMUIRadiusImageView userImg;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.user_info_lay)
    PercentRelativeLayout userInfoLay;
    @BindView(R.id.node_content)
    TextView nodeContent;
    @BindView(R.id.node_image)
    ImageView nodeImage;
    @BindView(R.id.wrap_linear)
    WarpLinearLayout wrapLinear;
    @BindView(R.id.community_tv)
    TextView communityTv;
    @BindView(R.id.praise_value)
    TextView praiseValue;
    @BindView(R.id.praise_value_icon)
    ImageView praiseValueIcon;
    @BindView(R.id.detail)
    PercentLinearLayout detail;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.bottom_lay)
    PercentLinearLayout bottomLay;

    /**
     * Local member read in initData; kept so the success callback can build the avatar URL from
     * it.
     */
    private User user;
    private String forumPostId;//贴子ID
    private CommunityDetailModel.QueryPostInfoBean queryPostInfo;


    @Override
    protected int getLayout() {
        return R.layout.community_detail;
    }


    @Override
    protected void initEventAndData() {
        // getExtras() is null when the intent carries no extras, so whoever starts this screen
        // must put a forumPostId string or this line throws.
        forumPostId = getIntent().getExtras().getString("forumPostId");
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        mTopbar.setTitle(getString(R.string.post_detail));
        // The adapter is created and attached before the first request, so initData's success
        // handler has a bound list to refresh.
        setAdapter();
        initData();

    }

    private void initData() {
        // Every request in this class builds its map in the same order: method name, shared system
        // params, call-specific fields, then the sign computed over everything already in the map;
        // a field added after the sign is not covered by it.
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.forumPost.queryForumPostDetl");
        map.putAll(Constants.getAllSystemParam());
        // findFirst returns null when no User row is stored, so this screen assumes a member is
        // already saved locally.
        user = LitePal.findFirst(User.class);
        map.put("memberId", user.getUid());//获取系统用户id
        map.put("forumPostId", forumPostId);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));//签名
        showProgress();
        ApiServerResponse.getInstence().queryForumPostDetl(map, new RetrofitObserverA<ResponseHead<CommunityDetailModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<CommunityDetailModel> head) {
                // Kept in a field because the click handlers and addPostReply read the post id and
                // praise state from it; the clicks do nothing before this first success.
                queryPostInfo = head.getData().getQueryPostInfo();
                ImageLoader.init(userImg).load("http://203.0.113.1:6677" + user.getAvatar(), R.drawable.ic_1_1);//当前用户头像
                userNickname.setText(queryPostInfo.getMemberName());//投稿人名称
                // Prefers the modification time and falls back to the creation time when no
                // modification time is returned.
                userTime.setText(queryPostInfo.getModifyTimeStr() != null ? queryPostInfo.getModifyTimeStr() : queryPostInfo.getCreateTimeStr());
                nodeContent.setText(queryPostInfo.getContent());//投稿文字内容
                // Picture layout depends on the count: two or more go into the wrapping grid,
                // exactly one uses the single large image, and a null or empty list hides both.
                if (queryPostInfo.getPostPictureList() != null && queryPostInfo.getPostPictureList().size() > 0) {
                    if (queryPostInfo.getPostPictureList().size() > 1) {
                        nodeImage.setVisibility(View.GONE);
                        wrapLinear.setVisibility(View.VISIBLE);
                        // initData runs again after each praise or reply, so earlier thumbnails
                        // are removed first; without this a post with 3 pictures would show 6
                        // after one reload.
                        if (wrapLinear.getChildCount() > 0) wrapLinear.removeAllViews();
                        for (int i = 0; i < queryPostInfo.getPostPictureList().size(); i++) {
                            // One inflated item per picture; for 3 pictures the loop adds 3
                            // children to wrapLinear, each loading its original image with a
                            // placeholder.
                            View imgView = LayoutInflater.from(mContext).inflate(R.layout.community_node_img_item, null);
                            ImageLoader.init(imgView.findViewById(R.id.img)).load(queryPostInfo.getPostPictureList().get(i).getOriginalImg(), R.drawable.ic_1_1);
                            wrapLinear.addView(imgView);
                        }
                    } else if (queryPostInfo.getPostPictureList().size() == 1) {
                        nodeImage.setVisibility(View.VISIBLE);
                        wrapLinear.setVisibility(View.GONE);
                        ImageLoader.init(nodeImage).load(queryPostInfo.getPostPictureList().get(0).getOriginalImg(), R.drawable.ic_1_5);//投稿配图
                    }
                } else {
                    nodeImage.setVisibility(View.GONE);
                    wrapLinear.setVisibility(View.GONE);
                }

                // "1" marks the post as praised by the current member and shows the orange icon;
                // null or any other value shows grey.
                if (queryPostInfo.getIsPraise() != null && ("1").equals(queryPostInfo.getIsPraise())) {
                    praiseValueIcon.setBackgroundResource(R.mipmap.common_praise_orange);
                } else {
                    praiseValueIcon.setBackgroundResource(R.mipmap.common_praise_grey);
                }
                // Appending an empty string turns the count into text; handing a numeric value
                // straight to TextView.setText would pick the int overload, which treats it as a
                // string resource id.
                praiseValue.setText(queryPostInfo.getPraiseNum() + "");//点赞多少人

                // Replies come from the same response, so the list is replaced on every reload
                // instead of appended to.
                baseDataList = queryPostInfo.getReplyList();
                loadSuccess();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new CommunityCommentAdapter(baseDataList);
        setBaseSwipeLayout(null, recyclerView, baseAdapter);
        // Nested scrolling is turned off so the reply list scrolls together with the enclosing
        // NestedScrollView instead of handling its own scroll.
        recyclerView.setNestedScrollingEnabled(false);
    }


    @OnClick({R.id.commentLay, R.id.praiseLay, R.id.praise})
    public void onViewClicked(View view) {
        // Nothing to praise or reply to until the post has loaded.
        if (queryPostInfo == null) {
            return;
        }
        // The praise icon and its layout share one branch; the current isPraise value picks the
        // request, so a praised post ("1") gets a delete and any other state an add.
        switch (view.getId()) {
            case R.id.praise:
            case R.id.praiseLay:
                if (queryPostInfo.getIsPraise() != null && ("1").equals(queryPostInfo.getIsPraise())) {
                    eidtPostPraise(queryPostInfo.getForumPostId(), true);
                } else {
                    eidtPostPraise(queryPostInfo.getForumPostId(), false);
                }
                break;
            case R.id.commentLay:
                showEditTextDialog();
                break;
        }
    }

    private void showEditTextDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
        builder.setTitle("评论")
                .setPlaceholder("在此输入内容")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("提交", (dialog, index) -> {
                    // The builder is captured by the lambda so the edit text is read at the moment
                    // Submit is pressed.
                    CharSequence text = builder.getEditText().getText();
                    // Empty input keeps the dialog open and shows a toast; any non-empty text,
                    // even only spaces, closes the dialog and is sent.
                    if (text != null && text.length() > 0) {
                        dialog.dismiss();
                        addPostReply(text.toString());
                    } else {
                        ToastUtils.showShort("请输入评论内容");
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }


    /**
     * 社区点赞取消
     */
    private void eidtPostPraise(String postId, boolean isPraised) {
        Map<String, Object> map = new HashMap<>();
        // isPraised true sends delPostPraise to remove the member's praise; false sends
        // addPostPraise.
        if (isPraised)
            map.put(Constants.METHOD, "pm.ppt.PostPraise.delPostPraise");//method    是    Method      接口名称
        else
            map.put(Constants.METHOD, "pm.ppt.PostPraise.addPostPraise");//method    是    Method      接口名称
        map.putAll(Constants.getAllSystemParam());
        //初始化参数
        map.put("memberId", LitePal.findFirst(User.class).getUid());//memberId    是    Number  用户id
        // This call names the post id postId, unlike the detail query, which uses forumPostId.
        map.put("postId", postId);//    postId            Number  贴子id
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));//签名
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                // The screen is not changed locally; the reload fetches the new icon state and
                // count from the server.
                initData();
            }
        });
    }

    /**
     * 社区贴子评论增加
     */
    private void addPostReply(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.postReply.addPostReply");//method    是    Method      接口名称
        map.putAll(Constants.getAllSystemParam());
        //初始化参数
        map.put("memberId", LitePal.findFirst(User.class).getUid());//memberId    是    Number  用户id
        // queryPostInfo is set here because the reply dialog can only be opened through
        // onViewClicked after its null check.
        map.put("postId", queryPostInfo.getForumPostId());//postId        是    Number  贴子id
        map.put("replyContent", content);//replyContent            是    String  评论内容
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));//签名
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                ToastUtils.showShort("评论成功");
                // Reloads so the new reply appears in the list along with the refreshed post.
                initData();
            }
        });
    }
}
