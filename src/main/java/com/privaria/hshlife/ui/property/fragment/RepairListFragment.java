/*
 * Lists repair requests page by page, filtered by the handleStatus given to newInstance, and lets
 * the user open or cancel them. loadData builds a signed parameter map, calls the repair list API
 * and reports to the base class through baseDataList and loadSuccess or loadFail. page,
 * baseDataList and baseAdapter are inherited from CtrlFragment. A row tap opens
 * RepairDetailActivity. The close button either confirms and cancels the request, which then
 * reloads the list, or opens the details of a finished, unevaluated request.
 */
package com.privaria.hshlife.ui.property.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.RepairModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverF;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.property.activity.RepairDetailActivity;
import com.privaria.hshlife.ui.property.adapter.RepairListAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class RepairListFragment extends CtrlFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The type is kept in the arguments bundle so it survives the fragment being recreated.
     * loadData reads it back as handleStatus.
     */
    public static RepairListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RepairListFragment fragment = new RepairListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        setAdapter();
    }

    @Override
    protected void lazyLoadShow(boolean isVisible) {
        loadData();
    }

    private void loadData() {
        showProgress();
        int type = getArguments().getInt("type");
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.repairDemand.list");
        params.putAll(Constants.getAllSystemParam());
        // The member id comes from the first locally stored User row. With no stored user,
        // findFirst yields null and getUid throws.
        params.put("memberId", LitePal.findFirst(User.class).getUid());
        params.put("handleStatus", type);
        params.put("currentPage", page);
        params.put("rowCountPerPage", 10);
        // The sign is computed last, over every entry already in the map, so a parameter added
        // after this line would not be covered by it.
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));

        ApiServerResponse.getInstence().getRepairList(params, new RetrofitObserverF<ResponseHead<RepairModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<RepairModel> body) {
                // The fetched page goes into the inherited baseDataList, which loadSuccess then
                // applies.
                baseDataList = body.getData().getRepairList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<RepairModel> body) {

                // The server's code is passed on so the base class can react to it; a network
                // failure uses the no-argument overload instead.
                loadFail(body.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {

                loadFail();
            }
        });
    }


    private void setAdapter() {
        baseAdapter = new RepairListAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, mRecyclerView, baseAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // super leaves the rect at zero, so each row ends up with only a bottom gap of
                // dp_px_18 pixels.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_px_18);
            }
        });
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            RepairModel.RepairListBean item = (RepairModel.RepairListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("repairDemandId", item.getId());
            startActivity(new Intent(mContext, RepairDetailActivity.class).putExtras(bundle));
        });
        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RepairModel.RepairListBean item = (RepairModel.RepairListBean) adapter.getItem(position);
            // Only status "0" and unevaluated status "2" act on the button. Every other case falls
            // through with no action.
            switch (view.getId()){
                case R.id.close:

                    if ("0".equals(item.getHandleStatus())){
                        showMessageNegativeDialog(item.getId());
                    }else if ("2".equals(item.getHandleStatus())){
                        // Not yet evaluated: open the detail page to evaluate
                        if (!"1".equals(item.getHasEvaluate())){
                            Bundle bundle = new Bundle();
                            bundle.putString("repairDemandId", item.getId());
                            startActivity(new Intent(mContext, RepairDetailActivity.class).putExtras(bundle));
                        }
                    }
                    break;
            }
        });

    }
    private void showMessageNegativeDialog(String id) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("标题")
                .setMessage("确定要取消保修吗？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    cancelRepair(id);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void cancelRepair(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.repairDemand.cancel");
        params.putAll(Constants.getAllSystemParam());
        params.put("repairDemandId", id);
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        showProgress();
        // Only onSuccess is overridden, so failures are handled however RetrofitObserverF handles
        // them by default.
        ApiServerResponse.getInstence().CommonPostinfo(params, new RetrofitObserverF<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead body) {
                ToastUtils.showShort("已取消");
                // Reloads the list through the same path as a pull-to-refresh.
                onRefresh(null);

            }
        });
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_repair_list;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loadData reads page, so the base call that runs first settles which page is requested.
        super.onRefresh(refreshLayout);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // As with refresh, the base call runs before loadData builds the request from the current
        // page.
        super.onLoadMore(refreshLayout);
        loadData();
    }
}
