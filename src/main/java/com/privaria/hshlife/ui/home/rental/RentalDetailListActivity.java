/*
 * Shows a paged, pull-to-refresh list of house top history records for the locally stored user.
 * initEventAndData sets up the top bar, attaches a RentalDetailAdapter to the refresh layout and
 * recycler view, and then fetches the current page. Refresh and load-more each call the superclass
 * first and then send the same signed request again. A successful response replaces the inherited
 * baseDataList and calls loadSuccess; server errors pass their code to loadFail and network errors
 * call loadFail with no code.
 */
package com.privaria.hshlife.ui.home.rental;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.Rental;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.home.rental.adapter.RentalDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class RentalDetailListActivity extends CtrlActivity {


    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.rental_detail_list;
    }

    @Override
    protected void initEventAndData() {
        //返回上一层
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("置顶明细");

        // The adapter and swipe layout are set up before the first request, so they exist when its
        // response arrives.
        setAdapter();
        initData();
    }

    /**
     * A fresh request map is built on every call, so page is read at send time and each page asks
     * for 10 rows.
     */
    private void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.houseHistory.list");
        map.putAll(Constants.getAllSystemParam());
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("currentPage", page);
        map.put("rowCountPerPage", 10);
        // The signature is computed last, over every entry already in the map, so a parameter
        // added after this line would not be signed.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse
                .getInstence()
                .getRentalInfo(map, new RetrofitObserverA<ResponseHead<Rental>>(this) {
                    @Override
                    protected void onSuccess(ResponseHead<Rental> response) {
                        // The list from the response replaces baseDataList as a reference; it is
                        // not appended to it.
                        baseDataList = response.getData().getHouseTopHistoryList();
                        loadSuccess();
                    }

                    @Override
                    protected void onServiceError(ResponseHead<Rental> response) {
                        loadFail(response.getCode());
                    }

                    @Override
                    protected void onNetError(Throwable e) {
                        loadFail();
                    }
                });
    }

    private void setAdapter() {
        baseAdapter = new RentalDetailAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, recycleView, baseAdapter);
        // Nested scrolling is turned off so the list's scrolls are not sent on to a
        // nested-scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The superclass runs first so any paging state it changes is already in place when
        // initData reads page.
        super.onRefresh(refreshlayout);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        initData();
    }
}
