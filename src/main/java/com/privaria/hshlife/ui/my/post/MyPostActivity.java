/*
 * Shows the signed-in member's own forum posts, filtered by a category chosen from a horizontal
 * tab strip and by an optional search keyword. initEventAndData reads the first stored Community
 * row for communityId, wires the search box, tab header and post list, then loadData fetches the
 * categories. When the categories arrive, the first one is marked checked, its id goes into
 * categoryId, and loadListData runs. Tab clicks, the search key, refresh and load-more all go
 * through loadListData, so categoryId and Keyword carry over between these requests.
 */
package com.privaria.hshlife.ui.my.post;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.CommunityModel;
import com.privaria.hshlife.entity.ForumCategoryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.CommunityDetailActivity;
import com.privaria.hshlife.ui.my.post.adapter.MyPostAdapter;
import com.privaria.hshlife.ui.my.post.adapter.MyPostHeaderAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MyPostActivity extends CtrlActivity {
    @BindView(R.id.header)
    RecyclerView mHeader;
    private MyPostHeaderAdapter mHeaderAdapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    @BindView(R.id.search_value)
    EditText searchValue;
    /**
     * Starts empty, so the first list request carries an empty keyword; whatever was last searched
     * is sent again on refresh and on tab switches.
     */
    private String Keyword = "";
    /**
     * Null until the category response or a tab click sets it.
     */
    private String categoryId;
    private String communityId;

    @Override
    protected void initEventAndData() {
        // Expects at least one Community row to be stored locally before this screen opens.
        communityId = LitePal.findFirst(Community.class).getCommunityId();
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.my_postings));
        // The order matters: initHeader creates mHeaderAdapter and setAdapter creates baseAdapter
        // before loadData's callbacks use them.
        initView();
        initHeader();
        setAdapter();
        loadData();
    }


    private void initView() {
        searchValue.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; returning false leaves the editor's default
            // handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Log.i("---", "搜索操作执行");
                Keyword = searchValue.getText().toString();
                // Keyword is updated even when empty, but no reload happens then; clearing the box
                // and pressing search keeps the old results, and the next refresh then sends no
                // keyword.
                if (!"".equals(Keyword)) {
                    loadListData();
                }

            }
            return false;
        });
    }

    private void setAdapter() {
        baseAdapter = new MyPostAdapter(baseDataList);
        setBaseSwipeLayout(null, recycleView, baseAdapter);
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows hold ForumPostListBean; only its forumPostId is passed on to the detail screen.
            CommunityModel.ForumPostListBean itemBean = (CommunityModel.ForumPostListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("forumPostId", itemBean.getForumPostId());
            startActivity(new Intent(mContext, CommunityDetailActivity.class)
                    .putExtras(bundle));
        });
    }

    private void initHeader() {
        // Starts with no tabs; loadData fills them once the categories arrive.
        mHeaderAdapter = new MyPostHeaderAdapter(null);
        mHeader.setAdapter(mHeaderAdapter);
        mHeader.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHeader.setLayoutManager(manager);
        mHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ForumCategoryModel.ForumCategoryListBean> data = adapter.getData();
            // Keeps a single selection: with tabs A, B, C and A checked, clicking C clears all
            // three and then checks C, and notifyDataSetChanged makes the header adapter restyle
            // every tab.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
            }
            data.get(position).setCheck(true);
            mHeaderAdapter.notifyDataSetChanged();
            categoryId = data.get(position).getForumCategoryId();
            showProgress();
            loadListData();

        });


    }

    private void loadData() {
        showProgress();

        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.forumCategory.queryForumCategoryList");
        params.putAll(Constants.getAllSystemParam());
        params.put("communityId", communityId);
        // The signature is computed over the map as filled so far, so it must be the last entry
        // added.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));

        ApiServerResponse.getInstence().getForumCategory(params, new RetrofitObserverA<ResponseHead<ForumCategoryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<ForumCategoryModel> respose) {
                List<ForumCategoryModel.ForumCategoryListBean> list = respose.getData().getForumCategoryList();
                // Preselects the first category so the first post request is already filtered by
                // it.
                list.get(0).setCheck(true);
                categoryId = list.get(0).getForumCategoryId();
                mHeaderAdapter.setNewData(list);
                loadListData();
            }
        });
    }


    private void loadListData() {
        // Empties the shown list before the request, so old posts disappear while the new ones
        // load.
        if (null != baseDataList) {
            baseDataList.clear();
            baseAdapter.setNewData(baseDataList);
        }

        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.forumPost.queryMyForumPostList");
        params.putAll(Constants.getAllSystemParam());
        params.put("memberId", LitePal.findFirst(User.class).getUid());
        params.put("categoryId", categoryId);
        params.put("Keyword", Keyword);
        // Page number comes from the base class; ten posts are requested per page.
        params.put("currentPage", page);
        params.put("rowCountPerPage", 10);
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getForumPostList(params, new RetrofitObserverA<ResponseHead<CommunityModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<CommunityModel> respose) {
                List<CommunityModel.ForumPostListBean> list = respose.getData().getForumPostList();
                // The returned page replaces baseDataList before loadSuccess runs.
                baseDataList = list;
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<CommunityModel> head) {
                // Server errors pass their response code to loadFail; network errors below call it
                // without a code.
                loadFail(head.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }

        });

    }


    @Override
    protected int getLayout() {
        return R.layout.my_post;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Base handling runs first, so the reload uses whatever page state it leaves.
        super.onRefresh(refreshLayout);
        loadListData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadListData();
    }
}
