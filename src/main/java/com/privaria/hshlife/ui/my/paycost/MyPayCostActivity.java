/*
 * Lists the member's payment records for one fee type at a time, chosen from a radio-group tab
 * strip, and opens a detail screen for the tapped record. initEventAndData builds the top bar,
 * registers the tab listener, creates the adapter and then requests the first page. A tab switch
 * updates payType and payName and reloads through onRefresh. onRefresh and onLoadMore both call
 * the superclass hook before re-requesting. The request uses page, baseDataList and baseAdapter,
 * which come from CtrlActivity.
 */
package com.privaria.hshlife.ui.my.paycost;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.PaymentModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.home.paycost.PayCostMainActivity;
import com.privaria.hshlife.ui.home.paycost.adapter.PayCostAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class MyPayCostActivity extends CtrlActivity {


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
    @BindView(R.id.mTabLine4)
    ImageView mTabLine4;
    @BindView(R.id.heating)
    RadioButton heating;
    @BindView(R.id.property)
    RadioButton property;
    @BindView(R.id.fuel_gas)
    RadioButton fuelGas;
    @BindView(R.id.water)
    RadioButton water;
    /**
     * payType and payName always change together in the tab listener. Their defaults match the
     * heating tab, type 1.
     */
    private Integer payType = 1;
    private String payName = "采暖费";

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.pay_cost_jilu));
        // The right-hand button opens PayCostMainActivity to make a new payment.
        mTopBar.addRightTextButton("去缴费", R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PayCostMainActivity.class));
            }
        });
        // Order matters: the adapter must exist before initData, because its error path calls
        // baseAdapter.setNewData.
        initEvent();
        setAdapter();
        initData();
    }

    private void initData() {
        // baseDataList is replaced with an empty list before each request; on success it is
        // swapped for the server's list and handed on through loadSuccess.
        baseDataList = new ArrayList<PaymentModel.PaymentListBean>();
        final Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.propertyPayment.queryPropertyPaymentList");
        // System parameters are merged after METHOD and before the query fields. sign is put last
        // so the signature covers every other entry in the map.
        map.putAll(Constants.getAllSystemParam());
        map.put("queryType", 1);//查询条件1会员ID2已绑定住房用户档案（社区、楼幢、单元号）id3小区编号
        map.put("memberId", LitePal.findFirst(User.class).getUid());//会员ID
        map.put("payType", payType);//缴费类型0物业费1采暖费2水费3燃气费
        // page comes from CtrlActivity; the page size is fixed at 10.
        map.put("currentPageStr", page);
        map.put("rowCountPerPageStr", 10);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getPaymentInfo(map, new RetrofitObserverA<ResponseHead<PaymentModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<PaymentModel> responseHead) {
                baseDataList = responseHead.getData().getPaymentList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<PaymentModel> responseHead) {
                // On a server-reported error the list is emptied before loadFail receives the
                // response code. onNetError does not touch the adapter here.
                baseAdapter.setNewData(null);
                baseAdapter.notifyDataSetChanged();
                loadFail(responseHead.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new PayCostAdapter(baseDataList);
        setBaseSwipeLayout(refreshLayout, recycleView, baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is passed as a Parcelable together with payName, which reflects the
                // tab selected at the moment of the tap.
                PaymentModel.PaymentListBean item = (PaymentModel.PaymentListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("payName", payName);
                bundle.putParcelable("item", item);
                startActivity(new Intent(mContext, MyPayCostDetailActivity.class).putExtras(bundle));
            }
        });
    }

    private void initEvent() {

        // Each case shows exactly one of the four underline images, sets payType using the codes
        // listed in initData, and reloads. Note that fuel_gas uses mTabLine3 and water uses
        // mTabLine4. For example, tapping property sets payType 0 and payName 物业服务费, shows
        // mTabLine2, and then refreshes.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.heating:
                        mTabLine1.setVisibility(View.VISIBLE);
                        mTabLine2.setVisibility(View.GONE);
                        mTabLine3.setVisibility(View.GONE);
                        mTabLine4.setVisibility(View.GONE);
                        payType = 1;
                        payName = "采暖费";
                        // A null RefreshLayout is passed because no swipe gesture triggered this
                        // reload, so the superclass hook receives null.
                        onRefresh(null);
                        break;

                    case R.id.property:
                        mTabLine1.setVisibility(View.GONE);
                        mTabLine2.setVisibility(View.VISIBLE);
                        mTabLine3.setVisibility(View.GONE);
                        mTabLine4.setVisibility(View.GONE);
                        payType = 0;
                        payName = "物业服务费";
                        onRefresh(null);
                        break;
                    case R.id.water:
                        mTabLine1.setVisibility(View.GONE);
                        mTabLine2.setVisibility(View.GONE);
                        mTabLine3.setVisibility(View.GONE);
                        mTabLine4.setVisibility(View.VISIBLE);
                        payType = 2;
                        payName = "水费";
                        onRefresh(null);
                        break;
                    case R.id.fuel_gas:
                        mTabLine1.setVisibility(View.GONE);
                        mTabLine2.setVisibility(View.GONE);
                        mTabLine3.setVisibility(View.VISIBLE);
                        mTabLine4.setVisibility(View.GONE);
                        payType = 3;
                        payName = "燃气费";
                        onRefresh(null);
                        break;


                }
            }
        });
    }

    /**
     * The superclass hook runs first, so any state it resets is in place before initData builds
     * the request.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        initData();
    }

    /**
     * super.onLoadMore runs before initData, so the request uses whatever page value that hook
     * leaves.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.my_pay_cost;
    }
}
