/*
 * Shows a list of goods that are handed in from outside rather than fetched. A caller passes items
 * to setData, which stores them in the inherited list, and initEventAndData builds the adapter
 * once the views are bound. Tapping a row opens the detail screen with that item's product id. The
 * list has no refresh layout and the lazy-show hook is empty, so the list changes only when
 * setData is called again.
 */
package com.privaria.hshlife.ui.periphery.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.ui.periphery.activity.PeripheryDetailActivity;
import com.privaria.hshlife.ui.periphery.adapter.PeripheryGoodsAdapter;

import java.util.List;

public class PeripheryGoodsFragment extends CtrlFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    public static PeripheryGoodsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PeripheryGoodsFragment fragment = new PeripheryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps the inherited list reference for the given one, then calls loadSuccess from the base
     * class.
     */
    public void setData(List<PeripheryModel.CateCafeteriaListBean> data) {
        this.baseDataList = data;
        loadSuccess();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_periphery_goods;
    }

    @Override
    protected void lazyLoadShow(boolean isFirst) {

    }

    @Override
    protected void initEventAndData() {
        initList();
    }

    private void initList() {
        // An existing adapter is reused, so a second call keeps the adapter built from the list
        // held at the first call.
        if (baseAdapter == null)
            baseAdapter = new PeripheryGoodsAdapter(baseDataList);
        setBaseSwipeLayout(null, mRecycler, baseAdapter);
        // Turned off so the list does not scroll by itself and leaves scrolling to an enclosing
        // scrollable parent.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_px_18);
            }
        });
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            PeripheryModel.CateCafeteriaListBean info = (PeripheryModel.CateCafeteriaListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("productId", info.getProductId());
            startActivity(new Intent(mContext, PeripheryDetailActivity.class).putExtras(bundle));
        });
    }
}
