/*
 * Shows a paged, pull-to-refresh list of evaluations for the id passed in the cateCafeteriaId
 * extra. initEventAndData reads the id, sets up the top bar and attaches the adapter before the
 * first request. Refresh and load-more first run the inherited handlers and then the same initData
 * request. That request's result goes into the inherited baseDataList and is passed on through
 * loadSuccess or loadFail.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.PeripheryDetailModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.periphery.adapter.PeripheryEvaluateLAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class PEvaluationListActivity extends CtrlActivity  {


    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Read once from the starting Intent. PeripheryDetailActivity fills this key with the
     * product's company id.
     */
    private String cateCafeteriaId;

    @Override
    protected void initEventAndData() {
        cateCafeteriaId = getIntent().getExtras().getString("cateCafeteriaId");
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(v -> finish());
        mTopBar.setTitle("评价列表");
        // The adapter is attached first, so the list and refresh layout are wired before
        // initData's response can arrive.
        setAdapter();
        initData();
    }

    private void initData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put(Constants.METHOD, "pm.ppt.orderEvaluation.list");
        stringObjectMap.putAll(Constants.getAllSystemParam());
        stringObjectMap.put("cateCafeteriaId", cateCafeteriaId);
        // page is read from inherited state at call time, so whatever value the refresh or
        // load-more handlers leave there decides which page is requested. Each request asks for 10
        // rows.
        stringObjectMap.put("currentPage", page);
        stringObjectMap.put("rowCountPerPage", 10);
        // The sign covers every entry already in the map, so it must be the last put. A parameter
        // added after it would not be covered by the signature.
        stringObjectMap.put("sign", SecretUtils.sign(stringObjectMap, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getCategoryOrderinfo(stringObjectMap, new RetrofitObserverA<ResponseHead<PeripheryDetailModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PeripheryDetailModel> responseHead) {
                baseDataList = responseHead.getData().getOrderEvaluationList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<PeripheryDetailModel> responseHead) {
                // Server-side failures pass the response code on to loadFail, while network
                // failures below use the no-argument form.
                loadFail(responseHead.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new PeripheryEvaluateLAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, recycleView, baseAdapter);
        recycleView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The inherited handler runs before initData, so any change it makes to the paging state
        // is in place when the request is built.
        super.onRefresh(refreshLayout);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.rental_list;
    }
}
