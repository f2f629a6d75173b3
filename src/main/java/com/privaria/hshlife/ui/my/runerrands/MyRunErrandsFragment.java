/*
 * Shows the signed-in member's errand orders in a pull-to-refresh list and lets the member open,
 * pay, confirm or cancel an order. Each lazy show, refresh or load-more calls initData. initData
 * signs a helpOrderList request built from the member id, the query type held statically in
 * MyRunErrandsActivity and the inherited page counter, then hands the returned orders to
 * loadSuccess. Row buttons open a confirmation dialog, and its "是" action posts updateHelpOrder; a
 * successful update reloads the list through initData. initData uses baseAdapter, so setAdapter
 * has to have run first.
 */
package com.privaria.hshlife.ui.my.runerrands;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.RunErrandsModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverF;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.my.runerrands.adapter.MyRunErrandsAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class MyRunErrandsFragment extends CtrlFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleView;

    @Override
    protected int getLayout() {
        return R.layout.run_errands_fragment;
    }

    @Override
    protected void lazyLoadShow(boolean isVisible) {
        // The visibility flag is ignored, so every lazy show triggers a full reload.
        initData();
    }

    @Override
    protected void initEventAndData() {
       setAdapter();
    }

    private void initData() {
        showProgress();
        // The reference is cleared before the request so a failed request does not leave the
        // previous result in baseDataList.
        baseDataList = new ArrayList<>();
        baseAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.helpOrder.helpOrderList");
        map.putAll(Constants.getAllSystemParam());
        // LitePal.findFirst returns null when no User row is stored, so this line throws if nobody
        // is signed in.
        map.put("memberId",LitePal.findFirst(User.class).getUid());
        map.put("queryType",MyRunErrandsActivity.queryType);
        // The page size is fixed at 10 rows per request; page is the inherited counter.
        map.put("currentPage", page);
        map.put("rowCountPerPage", 10);
        // The signature covers every entry already in the map, so it must be added last; a
        // parameter put after it would not be signed.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getHelpOrderinfo(map, new RetrofitObserverF<ResponseHead<RunErrandsModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<RunErrandsModel> data) {
                // Stores the orders for loadSuccess to display.
                baseDataList = data.getData().getHelpOrderList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<RunErrandsModel> data) {
                // On a server error code the adapter is emptied, so the list shows no stale rows
                // while loadFail reports the code.
                baseAdapter.setNewData(null);
                baseAdapter.notifyDataSetChanged();
                loadFail(data.getCode());
            }

            @Override
            protected void onNetError(Throwable throwable) {
                loadFail();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new MyRunErrandsAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout,recycleView,baseAdapter);
        // Tapping anywhere on a row opens the detail screen, keyed by the order id.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            RunErrandsModel.HelpOrderListBean item = (RunErrandsModel.HelpOrderListBean) adapter.getItem(position);
            Bundle bundle=new Bundle();
            bundle.putString("helpOrderId",item.getId());
            startActivity(new Intent(mContext,MyRunErrandsDetailActivity.class).putExtras(bundle));
        });
        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RunErrandsModel.HelpOrderListBean item = (RunErrandsModel.HelpOrderListBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.go_pay:
                    // In state 1 (awaiting payment) the button opens the detail screen, the same
                    // as a row tap. In state 3 (in progress) it asks to confirm completion and
                    // sends doType 4. In other states it does nothing.
                    if ("1".equals(item.getOrderState())) {
                        Bundle bundle=new Bundle();
                        bundle.putString("helpOrderId",item.getId());
                        startActivity(new Intent(mContext,MyRunErrandsDetailActivity.class).putExtras(bundle));
                    } else  if ("3".equals(item.getOrderState())){
                        showMessageNegativeDialog(item.getId(),4,"确认订单已完成");
                    }
                    break;
                case R.id.cancel_order:
                    // Cancellation is acted on only in states 0 and 1, which are also the only
                    // states in which the adapter shows this button; it sends doType 5.
                    if ("0".equals(item.getOrderState())|| "1".equals(item.getOrderState())) {
                        showMessageNegativeDialog(item.getId(),5,"取消此订单");
                    }
                    break;
            }
        });
    }

    /**
     * Only the "是" action triggers the update, and "否" just closes the dialog; type is passed
     * through unchanged as doType.
     */
    private void showMessageNegativeDialog(String helpOrderId,int type,String title) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("帮您办")
                .setMessage(title)
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    updateHelpOrder(helpOrderId,type);
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void updateHelpOrder(String helpOrderId,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.helpOrder.updateHelpOrder");
        map.putAll(Constants.getAllSystemParam());
        map.put("helpOrderId",helpOrderId);
        map.put("doType",type);
        // Signed last so the signature covers helpOrderId and doType.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverF<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead data) {
                // Reloads the list so the changed order shows its new state.
                initData();
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh and load-more both reload through initData after the base handler runs.
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        initData();
    }
}
