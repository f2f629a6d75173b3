/*
 * Shows a paged, sortable list of products in one category and opens a product's detail when a row
 * is tapped. initEventAndData reads categoryId and categoryName from the intent, wires the three
 * sort tabs, builds the adapter and refresh layout, then loads data. Every load, whether from a
 * tab change, pull-to-refresh or load-more, goes through initData. initData signs a request with
 * the current categoryId, sortType, page and a stored or fallback location, and hands the returned
 * products to loadSuccess through baseDataList. page, baseDataList, baseAdapter and the load
 * helpers are inherited.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.LocationData;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.periphery.adapter.PeripheryListGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class PeripheryListActivity extends CtrlActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mTabLine1)
    ImageView mTabLine1;
    @BindView(R.id.mTabLine2)
    ImageView mTabLine2;
    @BindView(R.id.mTabLine3)
    ImageView mTabLine3;
    @BindView(R.id.heating)
    RadioButton heating;
    @BindView(R.id.property)
    RadioButton property;
    @BindView(R.id.fuel_gas)
    RadioButton fuelGas;
    /**
     * Category sent with every list request; it is set once, from the intent.
     */
    private String categoryId;
    /**
     * Sort order sent as sortType: 0, 1 or 2 for the heating, property and fuel_gas tabs; starts
     * at 0.
     */
    private Integer sortType = 0;

    @Override
    protected int getLayout() {
        return R.layout.periphery_list;
    }

    @Override
    protected void initEventAndData() {
        // Requires extras holding categoryId and categoryName.
        categoryId = getIntent().getExtras().getString("categoryId");
        String categoryName = getIntent().getExtras().getString("categoryName");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(categoryName);
        // Tabs and adapter are wired before the first request, so its result has somewhere to be
        // shown.
        initEvent();
        setAdapter();
        initData();
    }

    private void initData() {
        // Resets the shared list before each request; onSuccess then replaces it with the returned
        // product list.
        baseDataList = new ArrayList<>();
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.product.list");
        map.putAll(Constants.getAllSystemParam());
        map.put("categoryId", categoryId);
        map.put("sortType", sortType);
        // Uses the first stored LocationData. If none is stored or reading it fails, the catch
        // sends fixed fallback coordinates so the request still goes out.
        try {
            LocationData data = LitePal.findFirst(LocationData.class);
            map.put("longitude", data.getLongitude());
            map.put("latitude", data.getLatitude());
        } catch (Exception e) {
            map.put("longitude", "116.0241536");
            map.put("latitude", "39.1205600");
        }
        // page is the inherited paging counter; each request asks for 10 rows.
        map.put("currentPage", page);
        map.put("rowCountPerPage", 10);
        // The sign is computed last, over every other entry.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getCategoryinfo(map, new RetrofitObserverA<ResponseHead<PeripheryModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PeripheryModel> data) {
                baseDataList = data.getData().getProductList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<PeripheryModel> data) {
                baseAdapter.setNewData(null);
                baseAdapter.notifyDataSetChanged();
                loadFail(data.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new PeripheryListGoodsAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, recycleView, baseAdapter);
        // Tapping a row opens PeripheryDetailActivity with that product's productId.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            PeripheryModel.ProductListBean product = (PeripheryModel.ProductListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("productId", product.getProductId());
            startActivity(new Intent(mContext, PeripheryDetailActivity.class).putExtras(bundle));
        });
    }

    private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A new sort starts again at its first page.
                page = 1;
                // Re-enables load-more, which an earlier last page may have switched off.
                refreshLayout.setNoMoreData(false);
                // Each tab shows only its own underline, sets its sortType and reloads.
                switch (i) {
                    case R.id.heating:
                        mTabLine1.setVisibility(View.VISIBLE);
                        mTabLine2.setVisibility(View.GONE);
                        mTabLine3.setVisibility(View.GONE);
                        sortType = 0;
                        initData();
                        break;
                    case R.id.property:
                        mTabLine1.setVisibility(View.GONE);
                        mTabLine2.setVisibility(View.VISIBLE);
                        mTabLine3.setVisibility(View.GONE);
                        sortType = 1;
                        initData();
                        break;
                    case R.id.fuel_gas:
                        mTabLine1.setVisibility(View.GONE);
                        mTabLine2.setVisibility(View.GONE);
                        mTabLine3.setVisibility(View.VISIBLE);
                        sortType = 2;
                        initData();
                        break;
                }
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base handler runs before initData, which reads the inherited page when it builds the
        // request.
        super.onRefresh(refreshLayout);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Same order as refresh: the base handler runs first, then initData requests using page.
        super.onLoadMore(refreshLayout);
        initData();
    }
}
