/*
 * Shows the top-listing plans for one house, lets the user pick one and passes that choice to the
 * shared payment screen. initEventAndData reads the house id from the launching intent, sets up
 * the top bar, attaches the adapter and then requests the plan list, whose result is assigned to
 * baseDataList before loadSuccess runs. A row tap fills the houseTopRole, price and isChoose
 * fields, which onViewClicked then reads to build the payment extras, so pay does nothing until a
 * row has been tapped.
 */
package com.privaria.hshlife.ui.home.rental;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.common.CommonPayActivity;
import com.privaria.hshlife.entity.HouseTopRoleModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.home.rental.adapter.RentalStickAdapter;
import com.privaria.hshlife.utils.CtrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentalStickActivity extends CtrlActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    @BindView(R.id.cost_price)
    TextView cost_price;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.pay)
    TextView pay;
    private String houseId,price;
    private boolean isChoose;
    private HouseTopRoleModel.HouseTopRoleListBean houseTopRole;
    @Override
    protected void initEventAndData() {
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a bundle holding "houseId" or it throws a NullPointerException here.
        houseId=getIntent().getExtras().getString("houseId");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.rental_stick));
        // The history list opens only when CtrlUtils.isLogin returns true.
        mTopBar.addRightTextButton("置顶明细", R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CtrlUtils.isLogin(mContext)){
                    startActivity(new Intent(mContext,RentalDetailListActivity.class));
                }
            }
        });
        // The adapter and its click listener are attached before the request starts, so they
        // already exist when the response arrives.
        setAdapter();
        initData();
    }

    private void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put(Constants.METHOD,"pm.ppt.houseTopRole.list");
        map.putAll(Constants.getAllSystemParam());
        // The signature is computed over every entry already in the map, so a parameter added
        // after this line would not be covered by it.
        map.put("sign", SecretUtils.sign(map,Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getRentalTopRoleList(map,new RetrofitObserverA<ResponseHead<HouseTopRoleModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<HouseTopRoleModel> response) {
                // The role list from the response becomes baseDataList before loadSuccess is
                // called.
                baseDataList = response.getData().getHouseTopRoleList();

                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<HouseTopRoleModel> response) {
                // A server-side error passes its response code to loadFail, while a network
                // failure uses the no-argument overload.
                loadFail(response.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.rental_stick;
    }
    private void setAdapter(){
        baseAdapter = new RentalStickAdapter(baseDataList);

        setBaseSwipeLayout(null,recycleView,baseAdapter);
        // Single selection: every row's flag is cleared, the tapped row is marked, and
        // notifyDataSetChanged redraws all rows; tapping row 2 after row 0 leaves only row 2
        // checked.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HouseTopRoleModel.HouseTopRoleListBean> mlist = adapter.getData();
            for (int i = 0; i < mlist.size(); i++) {
                HouseTopRoleModel.HouseTopRoleListBean role = mlist.get(i);
                role.setCheck(false);
            }
            isChoose=true;
            houseTopRole = new HouseTopRoleModel.HouseTopRoleListBean();
            houseTopRole = mlist.get(position);
            houseTopRole.setCheck(true);
            baseAdapter.notifyDataSetChanged();
            // The price is kept as a string for both labels and the "money" extra; a price of 30
            // shows "￥30" in each label.
            price = String.valueOf(houseTopRole.getPrice());
            cost_price.setText("￥"+price);
            pay_money.setText("￥"+price);
        });
    }

    @OnClick(R.id.pay)
    public void onViewClicked() {
        // houseTopRole and price are set only by a row tap, and isChoose guards against reading
        // them before that.
        if (isChoose){
            Bundle bundle = new Bundle();
            // These keys are the extras the payment screen reads for a top-listing payment.
            bundle.putString("payType","rental");
            bundle.putString("houseId",houseId);
            bundle.putString("houseToproleId",houseTopRole.getId());
            bundle.putString("money",price);
            startActivity(new Intent(mContext, CommonPayActivity.class).putExtras(bundle));
        }
    }
}
