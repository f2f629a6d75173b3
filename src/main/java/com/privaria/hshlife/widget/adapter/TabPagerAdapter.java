package com.privaria.hshlife.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager from a fixed list of fragment instances; getItem hands back the instance itself,
 * so callers can cast it to talk to the page.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> pagers;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> pagers) {
        super(fm);
        // The list is kept as given; a change to it needs notifyDataSetChanged to reach the pager.
        this.pagers = pagers;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
        // this position yet.
        return pagers.get(position);
    }

    @Override
    public int getCount() {
        return pagers.size();
    }
}
