/*
 * Renders the home screen's activity groups as a list in which each group has a title, a more
 * button and its own nested list of shops. Groups of type 0 get a vertical list backed by
 * TakeOutMainList0Adapter, and groups of type 2 get a horizontal strip backed by
 * TakeOutMainList2Adapter. Collection and shop taps from the nested lists are forwarded to one
 * TakeOutMainListClickListener, which the caller sets and which may be absent.
 */
package com.privaria.hshlife.ui.takeout.home;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.HomeTakeOutBean;

import java.util.List;

public class TakeOutMainListAdapter extends BaseMultiItemQuickAdapter<HomeTakeOutBean.ActivityGroupListBean, BaseViewHolder> {

    /**
     * Optional receiver of nested shop taps. It stays null until setTakeOutMainListClickListener
     * is called, so each use is null-checked.
     */
    private TakeOutMainListClickListener mTakeOutMainListClickListener;

    public TakeOutMainListAdapter(@Nullable List<HomeTakeOutBean.ActivityGroupListBean> data) {
        // Only view types 0 and 2 have layouts. Each group's type comes from the bean itself, as
        // BaseMultiItemQuickAdapter expects.
        super(data);
        addItemType(0, R.layout.item_takeout_list_0);
        addItemType(2, R.layout.item_takeout_list_2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTakeOutBean.ActivityGroupListBean item) {
        // The more button is reported through this adapter's own item-child listener, not through
        // TakeOutMainListClickListener.
        baseViewHolder.addOnClickListener(R.id.more);
        // A null title is shown as an empty string.
        baseViewHolder.setText(R.id.title, StringUtils.null2Length0(item.getTitle()));
        RecyclerView recycler = baseViewHolder.getView(R.id.recycler);
        recycler.setNestedScrollingEnabled(false);
        // A new nested adapter and listener are built on each bind, so a recycled holder shows the
        // current group's shops and reports taps against that adapter.
        if (baseViewHolder.getItemViewType() == 0) {
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            TakeOutMainList0Adapter takeOutMainList0Adapter = new TakeOutMainList0Adapter(item.getItemList());
            recycler.setAdapter(takeOutMainList0Adapter);
            // Position i indexes the nested list, so the collection callback receives the nested
            // adapter and that position.
            takeOutMainList0Adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                HomeTakeOutBean.ActivityGroupListBean.ItemListBean shop = takeOutMainList0Adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.collection:
                        if (mTakeOutMainListClickListener != null) {
                            mTakeOutMainListClickListener.collection(takeOutMainList0Adapter, i, shop);
                        }
                        break;
                    case R.id.root_view:
                        if (mTakeOutMainListClickListener != null) {
                            mTakeOutMainListClickListener.clickShop(shop);
                        }
                        break;
                }
            });
        } else if (baseViewHolder.getItemViewType() == 2) {
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The decoration is added once per RecyclerView. Without this check, each rebind of a
            // recycled holder would add another one, and since offsets from decorations add up,
            // the gaps would grow.
            if (recycler.getItemDecorationCount() < 1) {
                recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every card, including the first, gets a left gap of dp_px_20 pixels.
                        outRect.left = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                    }
                });
            }
            TakeOutMainList2Adapter takeOutMainList2Adapter = new TakeOutMainList2Adapter(item.getItemList());
            recycler.setAdapter(takeOutMainList2Adapter);
            takeOutMainList2Adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                HomeTakeOutBean.ActivityGroupListBean.ItemListBean shop = takeOutMainList2Adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.collection:
                        if (mTakeOutMainListClickListener != null) {
                            mTakeOutMainListClickListener.collection(takeOutMainList2Adapter, i, shop);
                        }
                        break;
                    case R.id.root_view:
                        if (mTakeOutMainListClickListener != null) {
                            mTakeOutMainListClickListener.clickShop(shop);
                        }
                        break;
                }
            });
        }

    }

    /**
     * collection hands over the nested adapter and row position along with the shop, while
     * clickShop gets only the shop.
     */
    public interface TakeOutMainListClickListener {
        void collection(BaseQuickAdapter adapter, int position, HomeTakeOutBean.ActivityGroupListBean.ItemListBean item);

        void clickShop(HomeTakeOutBean.ActivityGroupListBean.ItemListBean item);
    }


    public void setTakeOutMainListClickListener(TakeOutMainListClickListener takeOutMainListClickListener) {
        mTakeOutMainListClickListener = takeOutMainListClickListener;
    }
}
