/*
 * Loads one page of the member's orders in one order state and shows them in a refreshable list,
 * with taps routed to the order, refund, evaluate or refund-progress screens. The state comes from
 * the "type" argument that newInstance sets. loadData signs and sends the request, then puts the
 * returned orders into the inherited list. A request starts each time the fragment is shown, on
 * pull-to-refresh, on load-more, and once on resuming after the refund or evaluate screen.
 */
package com.privaria.hshlife.ui.periphery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverF;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.periphery.activity.PeripheryEvaluateActivity;
import com.privaria.hshlife.ui.periphery.activity.PeripheryOrderActivity;
import com.privaria.hshlife.ui.periphery.activity.PeripheryRefundActivity;
import com.privaria.hshlife.ui.periphery.activity.PeripheryRefundScheduleActivity;
import com.privaria.hshlife.ui.periphery.adapter.PeripheryListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class PeripheryListFragment extends CtrlFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set just before the refund or evaluate screen opens, so the next onResume reloads the list;
     * onResume clears it so the reload happens only once.
     */
    boolean isonResume = false;

    public static PeripheryListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PeripheryListFragment fragment = new PeripheryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_periphery_list;
    }

    @Override
    protected void lazyLoadShow(boolean isFirst) {
        // isFirst is ignored, so the list reloads each time the fragment is shown, not only the
        // first time.
        loadData();
    }

    @Override
    protected void initEventAndData() {
        setAdapter();
    }

    private void loadData() {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.order.list");
        params.putAll(Constants.getAllSystemParam());
        // The member is taken from the first User row stored locally.
        params.put("memberId", LitePal.findFirst(User.class).getUid());
        // getArguments() is filled only when the fragment was made through newInstance.
        params.put("orderState", getArguments().getInt("type"));
        params.put("currentPage", page);
        params.put("rowCountPerPage", 10);
        // Added last, once every other parameter is already in the map it is computed from.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getCategoryinfo(params, new RetrofitObserverF<ResponseHead<PeripheryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PeripheryModel> modelHead) {
                // This page's orders replace the inherited list before loadSuccess runs.
                baseDataList = modelHead.getData().getOrderList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<PeripheryModel> model) {
                loadFail(model.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new PeripheryListAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, mRecycler, baseAdapter);
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            PeripheryModel.OrderListBean info = (PeripheryModel.OrderListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", info.getId());
            startActivity(new Intent(mContext, PeripheryOrderActivity.class).putExtras(bundle));
        });
        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PeripheryModel.OrderListBean info = (PeripheryModel.OrderListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", info.getId());
            switch (view.getId()) {
                case R.id.refund:
                    isonResume = true;
                    startActivity(new Intent(mContext, PeripheryRefundActivity.class).putExtras(bundle));
                    break;
                case R.id.see_detail:
                    // Order state "2" opens the evaluate screen with the whole order. State "3"
                    // opens refund progress only when refundStatus is not "0". Any other
                    // combination does nothing.
                    if ("2".equals(info.getOrderState())) {
                        isonResume = true;
                        bundle.putParcelable("orderInfo", info);
                        startActivity(new Intent(mContext, PeripheryEvaluateActivity.class).putExtras(bundle));
                    } else if ("3".equals(info.getOrderState()) && !"0".equals(info.getRefundStatus())) {
                        // The refund-progress screen does not set isonResume, so coming back from
                        // it leaves the list unchanged.
                        bundle.putParcelable("orderInfo", info);
                        startActivity(new Intent(mContext, PeripheryRefundScheduleActivity.class).putExtras(bundle));
                    }
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isonResume) {
            isonResume = false;
            loadData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The base handler runs first, so any change it makes to the inherited page field is in
        // place before loadData reads it.
        super.onRefresh(refreshLayout);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same order as onRefresh: the base handler first, then loadData with whatever page the
        // base handler leaves.
        super.onLoadMore(refreshLayout);
        loadData();
    }
}
