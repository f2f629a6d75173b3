/*
 * Shows the wallet's income and expense records as one vertical list. On startup it sets up the
 * top bar, then builds the list with an empty adapter, then sends one signed request for the
 * wallet list. A successful response replaces the adapter's data, and nothing else updates the
 * list.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitFactory;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.my.wallet.adapter.WalletDetailListAdapter;
import com.privaria.hshlife.ui.my.wallet.model.WalletListModel;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * @Desc 收支明细
 * Shows the wallet's income and expense history as one vertical list.
 * @Path com.privaria.hshlife.ui.my.wallet.WalletDetailListActivity
 */
public class WalletDetailListActivity extends CtrlActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Created with null data and filled only by the success callback of getData.
     */
    private WalletDetailListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_detail_list;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("收支明细");

        // Runs before getData so that mAdapter exists by the time the response callback uses it.
        initList();

        getData();

    }

    private void initList() {
        mAdapter = new WalletDetailListAdapter(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Builds the request parameters as the method name, the shared system parameters and the first
     * stored User's uid. The sign is computed over all entries already in the map, so it must be
     * put last. This assumes a User row is stored locally.
     */
    private void getData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put(Constants.METHOD, "pm.ppt.wallet.list");
        maps.putAll(Constants.getAllSystemParam());
        maps.put("memberId", LitePal.findFirst(User.class).getUid());
        maps.put("sign", SecretUtils.sign(maps, Constants.SECRET_VALUE));
        RetrofitFactory.getInstence().API()
                .walletList(maps)
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(new RetrofitObserverA<ResponseHead<WalletListModel>>(this) {
                    @Override
                    protected void onSuccess(ResponseHead<WalletListModel> data) {
                        // setNewData replaces any previous contents with the returned list.
                        mAdapter.setNewData(data.getData().getList());
                    }
                });
    }
}
