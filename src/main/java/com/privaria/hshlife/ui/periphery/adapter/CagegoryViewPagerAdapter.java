package com.privaria.hshlife.ui.periphery.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the category entrance: each page is a view built beforehand (a grid of categories).
 */
public class CagegoryViewPagerAdapter extends PagerAdapter {

    /**
     * The pages are built once and reused; the adapter never creates views itself.
     */
    private List<View> mViewList;

    public CagegoryViewPagerAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key for each page is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // A page view can still sit in the container if it was destroyed and made again quickly.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view from the container but keeps it in the list, so it can be added again
        // later.
        container.removeView((View) object);
    }
}
