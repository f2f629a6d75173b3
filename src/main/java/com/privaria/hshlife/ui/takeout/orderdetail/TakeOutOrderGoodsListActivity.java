/*
 * Shows the goods of one takeout order as a vertical list. initEventAndData reads the items passed
 * in the launching intent, totals their counts into the top bar, then calls initView, which hands
 * the same list to TakeOutOrderGoodsListAdapter.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;

import java.util.ArrayList;

public class TakeOutOrderGoodsListActivity extends CtrlActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ArrayList<OrderDetailBean.MenuInfoBean> mData;

    @Override
    protected int getLayout() {
        return R.layout.activity_take_out_order_goods_list;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("商品清单");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // The items arrive as parcelables under the intent extra "data", and this same list object
        // is later given to the adapter.
        mData = getIntent().getParcelableArrayListExtra("data");
        int num = 0;
        // Sums each item's count rather than the number of rows, so items with counts 2 and 3 show
        // "共5件".
        for (int i = 0; i < mData.size(); i++) {
            num += mData.get(i).getCount();
        }

        mTopBar.addRightTextButton("共" + num + "件",R.id.right);

        initView();
    }

    private void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a gap of dp_px_2 below every row.
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp_px_2);
            }
        });
        TakeOutOrderGoodsListAdapter adapter = new TakeOutOrderGoodsListAdapter(mData);
        mRecycler.setAdapter(adapter);

    }
}
