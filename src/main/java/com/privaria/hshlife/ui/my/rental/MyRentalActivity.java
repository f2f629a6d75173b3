/*
 * Shows the member's rental houses in a paged, pull-to-refresh list and lets them open, promote,
 * list or unlist, delete, or entrust each one. The two title radio buttons set the static
 * queryType and refresh the list. onRefresh and onLoadMore let the base class act first, then call
 * initData, which posts a signed list request and hands the outcome to loadSuccess or loadFail.
 * Row buttons go through updateState, which posts a signed state change and refreshes on success.
 * queryType is static because MyRentalAdapter reads it, and onDestroy resets it to 0.
 */
package com.privaria.hshlife.ui.my.rental;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.RentalDetail;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.home.rental.RentalHouseDetailActivity;
import com.privaria.hshlife.ui.home.rental.RentalStickActivity;
import com.privaria.hshlife.ui.my.rental.adapter.MyRentalAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class MyRentalActivity extends CtrlActivity {

    /**
     * Sent as the queryType request field and read by MyRentalAdapter to show or hide the entrust
     * button. 0 comes from my_release and 1 from my_entrust.
     */
    public static Integer queryType = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleView;

    @Override
    protected int getLayout() {
        return R.layout.my_rental;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        initView();
        setAdapter();
    }

    private void initView(){
        // Inflated without a parent because it is handed straight to the top bar as its center
        // view.
        View titleView = LayoutInflater.from(mContext).inflate(R.layout.my_rental_title,null);
        mTopBar.setCenterView(titleView);
        RadioButton radio_my_release = titleView.findViewById(R.id.my_release);
        RadioButton my_entrust = titleView.findViewById(R.id.my_entrust);

        // Each button sets queryType before refreshing, so the request built in initData carries
        // the new value.
        radio_my_release.setOnClickListener(view->{
            queryType = 0;
            onRefresh(null);
        });
        my_entrust.setOnClickListener(view->{
            queryType = 1;
            onRefresh(null);
        });
    }
    private void setAdapter() {
        // baseAdapter and baseDataList are inherited from CtrlActivity, and setBaseSwipeLayout
        // receives the refresh layout, list and adapter together.
        baseAdapter = new MyRentalAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, recycleView, baseAdapter);
        recycleView.setNestedScrollingEnabled(false);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter only holds MyListBean items.
                RentalDetail.MyListBean myListBean = (RentalDetail.MyListBean) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("houseId", myListBean.getId());

                startActivity(new Intent(mContext, RentalHouseDetailActivity.class).putExtras(bundle));
            }
        });
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RentalDetail.MyListBean myListBean = (RentalDetail.MyListBean) adapter.getData().get(position);

                // These ids are the ones MyRentalAdapter.convert registers as child-click targets.
                switch (view.getId()) {
                    case R.id.entrust:
                        // Entrusting is not sent directly; it waits for the confirm dialog, which
                        // then sends doType 2.
                        showMessageNegativeDialog(myListBean.getId());
                        break;
                    case R.id.Stick:
                        Bundle bundle = new Bundle();
                        bundle.putString("houseId", myListBean.getId());

                        startActivity(new Intent(mContext, RentalStickActivity.class).putExtras(bundle));
                        break;
                    case R.id.shelves:
                        Integer shelves;
                        // Sends the opposite of the current state: an unlisted house (isAdd "1")
                        // is put up with 0, anything else is taken down with 1.
                        if (myListBean.getIsAdd() != null && "1".equals(myListBean.getIsAdd())) {
                            // 上架
                            shelves = 0;
                        } else {
                            //下架
                            shelves = 1;
                        }
                        updateState(myListBean.getId(), 1, shelves);
                        break;
                    case R.id.del:
                        // Delete is doType 0, so updateState leaves isAdd out of the request.
                        updateState(myListBean.getId(), 0, null);
                        break;
                }
            }
        });
    }

    private void showMessageNegativeDialog(String requirementId) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("是否确认委托？")
                .addAction("否", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    updateState(requirementId, 2, null);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Each call sends page and queryType as they are at that moment; loadSuccess shows page 1 in
     * place of the adapter data and appends a later page.
     */
    private void initData() {
        // The list is replaced here and then again by the response in onSuccess.
        baseDataList = new ArrayList<>();
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.house.myHouseList");
        map.putAll(Constants.getAllSystemParam());
        // memberId is the uid of the first User row stored through LitePal.
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("queryType", queryType);

        map.put("currentPage", page);
        map.put("rowCountPerPage", 10);

        // The signature is computed over every field gathered so far and added last, so sign
        // itself is not among the signed fields.
        String sign = SecretUtils.sign(map, Constants.SECRET_VALUE);
        map.put("sign", sign);
        ApiServerResponse.getInstence().getMyRentalHouseInfo(map, new RetrofitObserverA<ResponseHead<RentalDetail>>(this) {
            @Override
            protected void onSuccess(ResponseHead<RentalDetail> head) {
                // For a page above 1, only baseDataList is replaced here and the adapter is left
                // for loadSuccess.
                baseDataList = head.getData().getMyList();
                if (page == 1) {
                    baseAdapter.setNewData(baseDataList);
                }
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<RentalDetail> head) {
                loadFail(head.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    /**
     * The base class is called first so that it updates the paging state before initData reads
     * page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Same order as onRefresh: the base class runs first, then the request for the page it
        // leaves set.
        super.onLoadMore(refreshlayout);
        initData();
    }

    /**
     * 更新状态
     *
     * @param houseId
     * @param doType  0 删除, 1 上下架, 2 委托
     * @param isAdd   0 上架, 1 下架
     */
    private void updateState(String houseId, Integer doType, Integer isAdd) {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.house.updateState");
        map.putAll(Constants.getAllSystemParam());

        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("houseId", houseId);
        map.put("doType", doType);
        // isAdd is only sent for doType 1, so delete and entrust requests carry no isAdd key.
        if (doType == 1) {
            map.put("isAdd", isAdd);
        }

        String sign = SecretUtils.sign(map, Constants.SECRET_VALUE);
        map.put("sign", sign);
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                // doType 2 (entrust) matches none of these branches and shows no message, but it
                // still refreshes.
                if (doType == 0) {
                    showMsg("删除成功");
                } else if (doType == 1 && isAdd == 0) {
                    showMsg("上架成功");
                } else if (doType == 1 && isAdd == 1) {
                    showMsg("下架成功");
                }
                // Reloading from the server makes the row show its new state, e.g. the shelves
                // label flips after listing.
                onRefresh(null);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity comes back to the front, such as when the detail or
        // promotion screen closes.
        onRefresh(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is static, so without this reset the next opening of the screen would start on
        // the last chosen tab's value.
        queryType = 0;
    }
}
