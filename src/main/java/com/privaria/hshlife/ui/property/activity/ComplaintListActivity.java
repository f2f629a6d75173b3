/*
 * Lists the member's complaints a page at a time in a refreshable list and opens a complaint's
 * detail screen on tap. initEventAndData sets up the top bar and the adapter before the first
 * loadData, so the adapter already exists when the response reaches loadSuccess. Pull-to-refresh
 * and load-more each call the base handler, then call loadData again.
 */
package com.privaria.hshlife.ui.property.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.ComplaintModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.property.adapter.ComplaintListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class ComplaintListActivity extends CtrlActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_complaint_list;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopBar.setTitle("我的投诉");
        initList();
        loadData();
    }

    private void loadData() {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.complaint.list");
        params.putAll(Constants.getAllSystemParam());
        // The member id comes from the first User row stored locally, and each request asks for
        // ten rows of the inherited page.
        params.put("memberId", LitePal.findFirst(User.class).getUid());
        params.put("currentPage", page);
        params.put("rowCountPerPage", 10);
        // Added last, so it is computed from every other parameter in the map.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getComplaintList(params, new RetrofitObserverA<ResponseHead<ComplaintModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<ComplaintModel> modelHead) {
                // The returned page replaces the inherited list before loadSuccess runs.
                baseDataList = modelHead.getData().getComplaintList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<ComplaintModel> model) {
                // A service-level error passes its code to loadFail; a network failure calls
                // loadFail with no code.
                loadFail(model.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void initList() {
        // Adds a top offset from the dp_px_20 dimension above every row, the first one included.
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = getResources().getDimensionPixelSize(R.dimen.dp_px_20);
            }
        });
        // Built from the inherited list as it stands now, before any data has been fetched.
        baseAdapter = new ComplaintListAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, mRecycler, baseAdapter);
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            ComplaintModel.ComplaintListBean info = (ComplaintModel.ComplaintListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // Passed under "id", the key that ComplaintDetailActivity reads in initEventAndData.
            bundle.putString("id", info.getId());
            startActivity(new Intent(mContext, ComplaintDetailActivity.class).putExtras(bundle));

        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The base handler runs first, so any change it makes to the inherited page is in place
        // before loadData reads it.
        super.onRefresh(refreshLayout);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadData();
    }
}
