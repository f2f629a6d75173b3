/*
 * Lists communities for one fixed province, city, area and coordinate pair so the user can pick
 * one. setAdapter is called before initData, so the adapter exists before the first request. A
 * tapped row returns its id and name to the caller with result code 101 and closes the screen.
 * Refresh and load-more both repeat the same request, and each response replaces the whole list.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.CommunityModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.adapter.CommunityListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择区域
 */
public class MyREAdressActivity extends CtrlActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("社区列表");

        setAdapter();
        initData();

    }

    /**
     * 获取列表信息
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.community.communityList");
        params.putAll(Constants.getAllSystemParam());
        // The location parameters are constants, not the device's position.
        params.put("provinceName", "河北");
        params.put("cityName", "保定");
        params.put("areaName", "雄县");
        params.put("longitude", "116.0241536");
        params.put("latitude", "39.1205600");
        // Added last so the signature covers every other parameter.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence().getCommunityList(params, new RetrofitObserverA<ResponseHead<CommunityModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<CommunityModel> respose) {
                // The whole community list replaces the adapter's data; no page number is sent.
                baseDataList = respose.getData().getCommunityList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<CommunityModel> head) {
                loadFail(head.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new CommunityListAdapter(baseDataList);
        // Unlike the other screens here, this one passes its SmartRefreshLayout to the base swipe
        // setup.
        setBaseSwipeLayout(refreshLayout, recycleView, baseAdapter);
        recycleView.setNestedScrollingEnabled(false);

        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CommunityModel.CommunityListBean> listData = adapter.getData();
            CommunityModel.CommunityListBean listBean = listData.get(position);
            Intent intent = new Intent();
            intent.putExtra("communityId", listBean.getId());
            intent.putExtra("communityName", listBean.getCommunityName());
            // The caller must check for result code 101 and read the extras communityId and
            // communityName.
            setResult(101, intent);
            finish();
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.community_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // With no page parameter, load-more fetches the same full list again.
        initData();
    }
}
