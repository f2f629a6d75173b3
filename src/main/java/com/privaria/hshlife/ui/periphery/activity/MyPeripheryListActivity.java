/*
 * Shows the service-order screen: three PeripheryListFragment pages sit in a pager, created with
 * arguments 1, 2 and 3, and three text tabs switch between them. initEventAndData sets up the top
 * bar and then builds the pages. onViewClicked recolours the tabs and moves the pager, so tab
 * position k always shows the fragment created with argument k + 1.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.ui.periphery.fragment.PeripheryListFragment;
import com.sdwfqin.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyPeripheryListActivity extends CtrlActivity {


    @BindView(R.id.to_be_used)
    TextView mToBeUsed;
    @BindView(R.id.to_be_evaluated)
    TextView mToBeEvaluated;
    @BindView(R.id.refund)
    TextView mRefund;
    @BindView(R.id.pager)
    NoScrollViewPager mPager;

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("我的服务订单");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });

        initPagers();
    }

    /**
     * tab及相关fragment切换
     */
    private void initPagers() {
        // The order of these adds fixes each page's index. Argument 1 becomes page 0, argument 2
        // page 1 and argument 3 page 2, and onViewClicked depends on that mapping.
        List<Fragment> pagers = new ArrayList<>(3);

        pagers.add(PeripheryListFragment.newInstance(1));
        pagers.add(PeripheryListFragment.newInstance(2));
        pagers.add(PeripheryListFragment.newInstance(3));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), pagers);

        // 设置ViewPager保留界面不重新加载的页面数
        mPager.setOffscreenPageLimit(pagers.size());
        // The offscreen limit was set before the adapter. With three pages and a limit of 3, every
        // page stays alive, so switching tabs does not recreate a fragment.
        mPager.setAdapter(adapter);
    }

    @OnClick({R.id.to_be_used, R.id.to_be_evaluated, R.id.refund})
    public void onViewClicked(View view) {
        // Each branch does three things: it colours the clicked tab with colorPrimary, greys the
        // other two with text_gray2, and jumps the pager to the matching index. Any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.to_be_used:
                mToBeUsed.setTextColor(getResources().getColor(R.color.colorPrimary));
                mToBeEvaluated.setTextColor(getResources().getColor(R.color.text_gray2));
                mRefund.setTextColor(getResources().getColor(R.color.text_gray2));

                mPager.setCurrentItem(0);
                break;
            case R.id.to_be_evaluated:
                mToBeUsed.setTextColor(getResources().getColor(R.color.text_gray2));
                mToBeEvaluated.setTextColor(getResources().getColor(R.color.colorPrimary));
                mRefund.setTextColor(getResources().getColor(R.color.text_gray2));

                mPager.setCurrentItem(1);
                break;
            case R.id.refund:
                mToBeUsed.setTextColor(getResources().getColor(R.color.text_gray2));
                mToBeEvaluated.setTextColor(getResources().getColor(R.color.text_gray2));
                mRefund.setTextColor(getResources().getColor(R.color.colorPrimary));

                mPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_list;
    }

    /**
     * Serves the prebuilt fragments by position. It keeps the caller's list itself rather than a
     * copy, so that list must not change once it has been handed over.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> pagers;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> pagers) {
            super(fm);
            this.pagers = pagers;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when no fragment for that position is
            // already attached, so each prebuilt instance is handed out by position.
            return pagers.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the list size, which is three here.
            return pagers.size();
        }
    }
}
