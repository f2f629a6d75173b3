/*
 * Shows a list of communities fetched from the server and returns the one the user taps to the
 * calling screen. initEventAndData wires the back button and title, builds the adapter, then sends
 * a signed pm.ppt.community.communityList request. On success the returned list goes into the
 * inherited baseDataList before loadSuccess runs, and both error paths call loadFail. A tap sets
 * result code 101 with the chosen community and finishes the activity.
 */
package com.privaria.hshlife.ui.community;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

//社区列表
public class CommunityListActivity extends CtrlActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleView;

    @Override
    protected int getLayout() {
        return R.layout.community_list;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener((v -> {
            finish();
        }));
        mTopBar.setTitle("社区列表");
        // The adapter is created before the request, so it already exists when the response
        // arrives.
        setAdapter();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // The sign is computed over every entry already in the map, so any parameter added after
        // it is not signed.
        map.put(Constants.METHOD, "pm.ppt.community.communityList");
        map.putAll(Constants.getAllSystemParam());
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence().getCommunityList(map, new RetrofitObserverA<ResponseHead<CommunityModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<CommunityModel> baseHead) {
                baseDataList = baseHead.getData().getCommunityList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<CommunityModel> baseHead) {
                // Service errors pass the server's code to loadFail, while network errors call it
                // with no code.
                loadFail(baseHead.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    //设置适配器
    private void setAdapter() {
        baseAdapter = new CommunityListAdapter(baseDataList);
        // Passes null for the refresh layout, and unlike the notice list this screen overrides no
        // refresh or load-more handlers.
        setBaseSwipeLayout(null, recycleView, baseAdapter);
        recycleView.setNestedScrollingEnabled(false);
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter's current data, not from baseDataList, and cast to
            // the bean type the list holds.
            CommunityModel.CommunityListBean communityListBean = (CommunityModel.CommunityListBean) adapter.getData().get(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("communityId", communityListBean.getId());
            bundle.putString("communityName", communityListBean.getCommunityName());
            // The whole bean goes under "communityInfo" as a Parcelable, next to its id and name
            // as separate strings, so a caller can read either form.
            bundle.putParcelable("communityInfo", communityListBean);
            intent.putExtras(bundle);
            setResult(101, intent);
            finish();
        });
    }

}
