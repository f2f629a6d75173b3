/*
 * Shows the category list passed in at creation as a four-column grid and opens the category
 * screen for a tapped entry. newInstance stores the list in the arguments bundle under "data", and
 * initEventAndData reads it back from there when the view is set up. The fragment therefore has to
 * be created through newInstance.
 */
package com.privaria.hshlife.ui.takeout.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.privaria.hshlife.ui.takeout.category.HomeCategoryActivity;

import java.util.ArrayList;

public class HomeMenuFragment extends CtrlFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private HomeMenuAdapter mHomeMenuAdapter;

    public static HomeMenuFragment newInstance(ArrayList<HomeTakeOutBean.HomeCategoryListBean> categoryListBeans) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("data", categoryListBeans);
        HomeMenuFragment fragment = new HomeMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_home_menu;
    }

    @Override
    protected void lazyLoadShow(boolean isInit) {
        // ignore
    }

    @Override
    protected void initEventAndData() {
        try {
            // 4-column grid of categories
            mRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Nested scrolling is off so the grid does not take part in nested-scroll handling
            // with its parent.
            mRecycler.setNestedScrollingEnabled(false);
            mHomeMenuAdapter = new HomeMenuAdapter(getArguments().getParcelableArrayList("data"));
            mRecycler.setAdapter(mHomeMenuAdapter);
            // Tapping a cell starts HomeCategoryActivity with the tapped category's belong value,
            // name and id as extras.
            mHomeMenuAdapter.setOnItemClickListener((adapter, view, i) -> {
                HomeTakeOutBean.HomeCategoryListBean item = mHomeMenuAdapter.getItem(i);
                Intent intent = new Intent(mContext, HomeCategoryActivity.class);
                intent.putExtra("belong",item.getBelong());
                intent.putExtra("categoryName",item.getCategoryName());
                intent.putExtra("categoryId",item.getId());
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
