/*
 * Shows a paged list of notices for one community and opens a notice's detail screen when one is
 * tapped. The community id comes from the launching intent's extras. Every load, whether first,
 * pull-to-refresh or load-more, sends a signed pm.ppt.propertyNotice.queryPropertyNoticeList
 * request with the inherited page number and 10 rows per page. On success the returned list goes
 * into the inherited baseDataList and loadSuccess runs; otherwise loadFail is called.
 */
package com.privaria.hshlife.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.NoticeModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.adapter.CommunityNoticeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

//社区公告
public class CommunityNoticeActivity extends CtrlActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    /**
     * Stays null when the intent has no extras, and is then sent as a null communityId entry,
     * which HashMap accepts.
     */
    private String communityId;

    @Override
    protected int getLayout() {
        return R.layout.community_notice_list;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            communityId = bundle.getString("communityId");
        }
        mTopBar.addLeftBackImageButton().setOnClickListener((v -> {
            finish();
        }));
        mTopBar.setTitle("社区公告");
        setAdapter();
        loadData();
    }

    private void loadData() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.propertyNotice.queryPropertyNoticeList");
        map.putAll(Constants.getAllSystemParam());
        map.put("communityId", communityId);
        // The paging values are added before the sign, so they are part of the signed set.
        map.put("currentPage", page);
        map.put("rowCountPerPage", 10);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getPropertyNoticeList(map, new RetrofitObserverA<ResponseHead<NoticeModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<NoticeModel> baseHead) {
                baseDataList = baseHead.getData().getPropertyNoticeList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<NoticeModel> baseHead) {
                loadFail(baseHead.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new CommunityNoticeAdapter(baseDataList);
        // Unlike the community list, a refresh layout is passed here, and this class overrides
        // onRefresh and onLoadMore to reload.
        setBaseSwipeLayout(refreshLayout, recycleView, baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem(position) reads the adapter's current data; the notice id is passed
                // under "propertyNoticeId", the key CommunityNoticeDetailActivity reads.
                NoticeModel.PropertyNoticeListBean itemdatas = (NoticeModel.PropertyNoticeListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("propertyNoticeId", itemdatas.getPropertyNoticeId());
                startActivity(new Intent(mContext, CommunityNoticeDetailActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs before loadData, so any change it makes to the inherited page is included in
        // the request that loadData builds.
        super.onRefresh(refreshLayout);
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Sends the same request as a refresh; only the page value read inside loadData can differ
        // between the two.
        loadData();
    }
}
