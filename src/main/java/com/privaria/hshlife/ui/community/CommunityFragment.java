/*
 * Shows a community's forum as a horizontal strip of post categories above a refreshable, paged
 * list of posts in the selected category, with praise, comment and detail actions on each row. A
 * code-1 event stores the community id and sets a pending flag. The next lazyLoadShow then clears
 * the list and calls loadData, which fetches the categories, checks the first one and calls
 * loadListData for its posts. Category taps, pull-to-refresh and load-more all go through
 * loadListData, which sends categoryId and the inherited page counter. Accepted praises and
 * replies update the matching row in place, and returning from request 101 reloads everything.
 */
package com.privaria.hshlife.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.CommunityModel;
import com.privaria.hshlife.entity.ForumCategoryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverF;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.adapter.CommunityHeaderAdapter;
import com.privaria.hshlife.ui.community.adapter.CommunityNodeAdapter;
import com.privaria.hshlife.utils.CtrlUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sdwfqin.quicklib.utils.eventbus.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class CommunityFragment extends CtrlFragment {

    /**
     * Adapter for the category strip; it is created once and reused if initHeader runs again.
     */
    private CommunityHeaderAdapter mHeaderAdapter;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.header)
    RecyclerView mHeader;
    @BindView(R.id.node_recycler)
    RecyclerView nodeRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Category whose posts are listed; set to the first category by loadData and to the tapped one
     * by the strip.
     */
    private String categoryId;
    /**
     * Community id from the last code-1 event; it stays null until such an event arrives and is
     * sent as-is to the category query and the issue screen.
     */
    private String communityId;
    /**
     * Set by a community event and cleared by the next lazyLoadShow, so repeated show calls fetch
     * only once per change.
     */
    private boolean load;

    @Override
    protected int getLayout() {
        return R.layout.fragment_community;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Views and adapters are set up here, but no request is sent until a community event has
        // set load.
        initView();
        initHeader();
        initNodeAdapter();
    }

    @Override
    protected void receiveEvent(Event event) {
        // event code 1 carries the newly selected community id
        if (1 == event.getCode()) {
            communityId = event.getData().toString();
            // Loading is deferred to lazyLoadShow instead of being done on receipt.
            load = true;
        }
    }

    @Override
    protected void lazyLoadShow(boolean isVisible) {
        // isVisible is not consulted, so any lazyLoadShow call with a pending load triggers the
        // reload.
        if (load) {
            // Old posts are cleared first so the previous community's list is not shown while the
            // new categories load.
            if (baseDataList != null) {
                baseDataList.clear();
                baseAdapter.setNewData(baseDataList);
            }
            loadData();
            // The flag is cleared once the request is sent, not when it succeeds, so the next show
            // does not send it again.
            load = false;
        }
    }

    private void initView() {
        mTopbar.setTitle(getString(R.string.community_main));
        mTopbar.addRightImageButton(R.mipmap.community_issue, R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The issue screen opens only for a logged-in user; it receives the current
                // community id and type 1, and request code 101 makes onActivityResult reload on
                // return.
                if (CtrlUtils.isLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("communityId", communityId);
                    bundle.putInt("type", 1);
                    startActivityForResult(new Intent(mContext, CommunityIssueActivity.class).putExtras(bundle), 101);
                }
            }
        });
    }

    private void initHeader() {
        if (mHeaderAdapter == null) {
            // Starts with no data; loadData fills it.
            mHeaderAdapter = new CommunityHeaderAdapter(null);
        }
        mHeader.setAdapter(mHeaderAdapter);
        // With nested scrolling off, this strip dispatches no nested scroll events to its parents.
        mHeader.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHeader.setLayoutManager(manager);
        mHeaderAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            List<ForumCategoryModel.ForumCategoryListBean> data = adapter.getData();
            // Single selection: every category is unchecked before the tapped one is checked, so
            // tapping position 2 of 4 leaves only index 2 checked.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
            }
            data.get(position).setCheck(true);
            mHeaderAdapter.notifyDataSetChanged();
            categoryId = data.get(position).getForumCategoryId();
            // A new category restarts paging at page 1 before its posts are fetched.
            page = 1;
            showProgress();
            loadListData();
        });
    }

    private void loadData() {
        // The strip is emptied first, so a community without categories shows an empty strip
        // instead of the previous one.
        mHeaderAdapter.setNewData(null);
        showProgress();
        Map<String, Object> map = new HashMap<>();
        // The map holds the method name, the shared system parameters and the community id; sign
        // is computed over all of them and added last, so any field put after it would not be
        // covered.
        map.put(Constants.METHOD, "pm.ppt.forumCategory.queryForumCategoryList");
        map.putAll(Constants.getAllSystemParam());
        map.put("communityId", communityId);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getForumCategory(map, new RetrofitObserverF<ResponseHead<ForumCategoryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<ForumCategoryModel> responseHead) {
                List<ForumCategoryModel.ForumCategoryListBean> datas = responseHead.getData().getForumCategoryList();
                // The first category is checked and loaded by default; a community without
                // categories leaves the strip and the list empty.
                if (datas == null || datas.isEmpty()) {
                    return;
                }
                datas.get(0).setCheck(true);
                categoryId = datas.get(0).getForumCategoryId();
                mHeaderAdapter.setNewData(datas);
                mHeaderAdapter.notifyDataSetChanged();
                // The post list is fetched only after categoryId has been set from the first
                // category.
                loadListData();
            }
        });
    }

    private void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.forumPost.queryForumPostList");
        map.putAll(Constants.getAllSystemParam());
        // memberId is the uid of the first User row stored locally.
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("categoryId", categoryId);
        // page is the inherited counter, reset to 1 here only by a category tap; each request asks
        // for 10 rows.
        map.put("currentPage", page);
        map.put("rowCountPerPage", 10);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getForumPostList(map, new RetrofitObserverF<ResponseHead<CommunityModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<CommunityModel> responseHead) {
                // The returned page is stored in the inherited baseDataList before loadSuccess
                // runs.
                baseDataList = responseHead.getData().getForumPostList();
                loadSuccess();
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }

            @Override
            protected void onServiceError(ResponseHead<CommunityModel> responseHead) {
                // A service error passes the server's response code to loadFail, while a network
                // error calls it without one.
                loadFail(responseHead.getCode());
            }
        });
    }


    /**
     * 点赞/取消点赞帖子
     */
    private void eidtPostPraise(String forumPostId, boolean isCancel, int position) {
        // isCancel selects the remove or add method name; the same memberId, postId and sign
        // follow in either case.
        Map<String, Object> map = new HashMap<>();
        if (isCancel)
            map.put(Constants.METHOD, "pm.ppt.PostPraise.delPostPraise");
        else
            map.put(Constants.METHOD, "pm.ppt.PostPraise.addPostPraise");
        map.putAll(Constants.getAllSystemParam());
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("postId", forumPostId);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverF<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead responseHead) {
                // The position is the one captured at click time. If the list has reloaded since,
                // a row there that no longer shows this post is left as the reload drew it.
                if (position < baseDataList.size() && forumPostId.equals(((CommunityModel.ForumPostListBean) baseDataList.get(position)).getForumPostId())) {
                    CommunityModel.ForumPostListBean data = (CommunityModel.ForumPostListBean) baseDataList.get(position);
                    // A cancel sets the flag to "0" and lowers the count by one; otherwise the
                    // flag becomes "1" and the count rises, so 5 praises become 6.
                    if (isCancel) {
                        data.setIsPraise("0");
                        data.setPraiseNum(data.getPraiseNum() - 1);
                    } else {
                        data.setIsPraise("1");
                        data.setPraiseNum(data.getPraiseNum() + 1);
                    }
                    // Only this row is redrawn.
                    baseAdapter.notifyItemChanged(position);
                }
                // The toast shows whenever the server reports success, even if no row was updated.
                ToastUtils.showShort("操作成功");
            }
        });
    }

    /**
     * 评论帖子
     */
    private void addPostReply(String forumPostId, String replyContent, int position) {
        // Sends the reply text with the member and post ids; showEditTextDialog calls this only
        // with non-empty text.
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.postReply.addPostReply");
        map.putAll(Constants.getAllSystemParam());
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("postId", forumPostId);
        map.put("replyContent", replyContent);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverF<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead responseHead) {
                // As with a praise, only a row that still shows this post is updated.
                if (position < baseDataList.size() && forumPostId.equals(((CommunityModel.ForumPostListBean) baseDataList.get(position)).getForumPostId())) {
                    CommunityModel.ForumPostListBean data = (CommunityModel.ForumPostListBean) baseDataList.get(position);
                    // Only the reply count changes locally; the reply itself is not added to the
                    // row.
                    data.setReplyNum(data.getReplyNum() + 1);
                    baseAdapter.notifyItemChanged(position);
                }
                ToastUtils.showShort("评论成功");
            }
        });
    }

    private void initNodeAdapter() {
        if (baseAdapter == null) {
            // Created once around the inherited list; later calls reuse the same adapter.
            baseAdapter = new CommunityNodeAdapter(baseDataList);
        }
        // The refresh layout, list and adapter are handed to the base class together; refresh and
        // load-more come back through onRefresh and onLoadMore below.
        setBaseSwipeLayout(refreshLayout, nodeRecycler, baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the post detail screen with that post's id.
                CommunityModel.ForumPostListBean forumPostListBean = (CommunityModel.ForumPostListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("forumPostId", forumPostListBean.getForumPostId());
                startActivity(new Intent(mContext, CommunityDetailActivity.class).putExtras(bundle));
            }
        });
        baseAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CommunityModel.ForumPostListBean forumPostListBean = (CommunityModel.ForumPostListBean) adapter.getData().get(position);
            // commentLay opens the reply dialog and praiseLay toggles the praise, both only for a
            // logged-in user.
            switch (view.getId()) {
                case R.id.commentLay:
                    if (CtrlUtils.isLogin(mContext))
                        showEditTextDialog(forumPostListBean.getForumPostId(), position);
                    break;
                case R.id.praiseLay:
                    if (CtrlUtils.isLogin(mContext)) {
                        // Only a flag of exactly "1" counts as praised; null or any other value
                        // sends an add.
                        if (forumPostListBean.getIsPraise() != null && "1".equals(forumPostListBean.getIsPraise()))
                            eidtPostPraise(forumPostListBean.getForumPostId(), true, position);
                        else
                            eidtPostPraise(forumPostListBean.getForumPostId(), false, position);
                    }
                    break;
            }
        });
    }

    private void showEditTextDialog(String forumPostId, int position) {
        // The dialog is built on the host activity, and its submit action reads the text from the
        // builder's own edit field.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("评论")
                .setPlaceholder("在此输入内容")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("提交", (dialog, index) -> {
                    CharSequence text = builder.getEditText().getText();
                    // Empty input keeps the dialog open and shows a prompt. Any non-empty text,
                    // including text of only spaces, closes the dialog and is sent for the
                    // captured post and position.
                    if (text != null && text.length() > 0) {
                        dialog.dismiss();
                        addPostReply(forumPostId, text.toString(), position);
                    } else {
                        ToastUtils.showShort("请输入评论内容");
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base handling runs first, then the current category's page is fetched.
        super.onRefresh(refreshLayout);
        loadListData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more uses the same request as refresh, with the page counter as the base class
        // leaves it.
        loadListData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 101 reloads the categories and posts, whatever the result code.
        if (requestCode == 101)
            loadData();

    }
}
