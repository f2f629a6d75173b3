/*
 * Shows the rental landing screen: one page of houses plus three entries, one to the full list and
 * two to the release flows. A single queryType "0" request fetches the houses, and the adapter is
 * created and attached only when that request succeeds, with no refresh layout. Tapping a house
 * opens the detail screen with its id. The two release entries first require login, then open the
 * release screen with an int rentalType.
 */
package com.privaria.hshlife.ui.home.rental;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.Rental;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.home.rental.adapter.RentalAdapter;
import com.privaria.hshlife.utils.CtrlUtils;

import java.util.HashMap;
import java.util.Map;

public class RentalMainActivity extends CtrlActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    /**
     * Values sent as "rentalType": 1 for the hair_house_lay entry and 2 for the delegate_lay
     * entry.
     */
    private Integer RENTAL_HOURSING = 1;
    private Integer RENTAL_ENTRUST = 2;
    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.rental_main));
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.house.houseList");
        map.putAll(Constants.getAllSystemParam());
        map.put("queryType", "0");
        // Unlike the list screen, the page is the fixed Constants.CURRENT_PAGE, so this screen
        // asks for the same single page of 10 each time.
        map.put("currentPage", Constants.CURRENT_PAGE);
        map.put("rowCountPerPage", 10);
        // Signing comes last, so the signature covers every parameter put before it.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getRentalInfo(map, new RetrofitObserverA<ResponseHead<Rental>>(this) {
            @Override
            protected void onSuccess(ResponseHead<Rental> head) {
                baseDataList = head.getData().getHouseList();
                // The adapter is created only after a successful response; if the request fails,
                // nothing is attached to the list.
                setAdapter();
            }
        });
    }

    private void setAdapter(){
        baseAdapter = new RentalAdapter(baseDataList);
        // No refresh layout is passed, unlike in RentalListActivity.
        setBaseSwipeLayout(null,recycleView,baseAdapter);
        recycleView.setNestedScrollingEnabled(false);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the id of the tapped house is passed on, under "houseId".
                Rental.HouseListBean data = (Rental.HouseListBean)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("houseId", data.getId());
                startActivity(new Intent(mContext,RentalHouseDetailActivity.class).putExtras(bundle));
            }
        });
    }

    @OnClick({R.id.more_horse, R.id.hair_house_lay, R.id.delegate_lay})
    public void onViewClicked(View view) {
        // One bundle serves both release cases; the more_horse case leaves it empty and unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.more_horse:
                startActivity(new Intent(mContext,RentalListActivity.class));
                break;
            case R.id.hair_house_lay://发布房源
                // Returns without opening the release screen when isLogin reports false.
                if(!CtrlUtils.isLogin(mContext)){
                    return;
                }
                bundle.putInt("rentalType",RENTAL_HOURSING);
                startActivity(new Intent(mContext,RentalReleaseActivity.class).putExtras(bundle));
                break;
            case R.id.delegate_lay://发布委托
                if(!CtrlUtils.isLogin(mContext)){
                    return;
                }
                bundle.putInt("rentalType",RENTAL_ENTRUST);
                startActivity(new Intent(mContext,RentalReleaseActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.rental_main;
    }
}
