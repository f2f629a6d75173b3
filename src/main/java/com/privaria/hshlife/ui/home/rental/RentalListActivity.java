/*
 * Shows a paged, refreshable list of rental houses and opens a house's detail screen when a row is
 * tapped. On start it builds the adapter around the inherited data list, attaches it to the
 * refresh layout, then sends the first request. Every refresh or load-more first runs the
 * base-class handler and then repeats the same request, which carries the current value of the
 * inherited page field. A success replaces baseDataList and calls loadSuccess; a network error
 * calls loadFail.
 */
package com.privaria.hshlife.ui.home.rental;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.Rental;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.home.rental.adapter.RentalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class RentalListActivity extends CtrlActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.rental_list));
        // The adapter and refresh layout are wired before the first request, so the list exists
        // when the response arrives.
        setAdapter();
        initData();
    }

    private void initData() {
        // Parameters are collected first and signed last. The signature covers the method name,
        // the system params, queryType "1", the page and a page size of 10, so any key added after
        // the sign call is left out of it.
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.house.houseList");
        map.putAll(Constants.getAllSystemParam());
        map.put("queryType", "1");
        map.put("currentPage", page);
        map.put("rowCountPerPage", 10);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getRentalInfo(map, new RetrofitObserverA<ResponseHead<Rental>>(this) {
            @Override
            protected void onSuccess(ResponseHead<Rental> head) {
                // Only the response's house list is kept; loadSuccess decides how the list and
                // refresh layout are updated.
                baseDataList = head.getData().getHouseList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<Rental> head) {

            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void setAdapter(){
        // The adapter is built before any response, holding whatever baseDataList refers to at
        // that moment.
        baseAdapter = new RentalAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout,recycleView,baseAdapter);
        // Nested scrolling is turned off, so the RecyclerView does not pass its scroll events to a
        // scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter's items being Rental.HouseListBean, as filled
                // from getHouseList. Only the house id is passed on, under the key "houseId".
                Rental.HouseListBean data = (Rental.HouseListBean)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("houseId", data.getId());
                startActivity(new Intent(mContext,RentalHouseDetailActivity.class).putExtras(bundle));
            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The base handler runs before the request, so any page or state change it makes is
        // already in place when initData reads page.
        super.onRefresh(refreshlayout);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Same order as refresh: the base handler first, then the request with the current page
        // value.
        super.onLoadMore(refreshlayout);
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.rental_list;
    }
}
