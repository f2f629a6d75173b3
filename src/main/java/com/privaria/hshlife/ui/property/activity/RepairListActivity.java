/*
 * Shows the user's repair requests in three pages and switches between them with a radio group.
 * Each page is a RepairListFragment created with index 0, 1 or 2. initPagers builds the fragments
 * in that order, so the page positions set by the radio listener must follow the same order.
 */
package com.privaria.hshlife.ui.property.activity;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.ui.property.fragment.RepairListFragment;
import com.privaria.hshlife.widget.adapter.TabPagerAdapter;
import com.sdwfqin.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RepairListActivity extends CtrlActivity {

    @BindView(R.id.rb_a)
    RadioButton mRbA;
    @BindView(R.id.rb_b)
    RadioButton mRbB;
    @BindView(R.id.rb_c)
    RadioButton mRbC;
    @BindView(R.id.select_rg)
    RadioGroup mSelectRg;
    @BindView(R.id.pager)
    NoScrollViewPager mPager;


    @Override
    protected int getLayout() {
        return R.layout.activity_repair_list;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initPagers();
    }

    private void initView() {
        mTopBar.setTitle("我的报修");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    private void initPagers() {
        // The list position of each fragment is its page index, so it must stay aligned with the
        // radio button mapping below.
        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(RepairListFragment.newInstance(0));
        fragments.add(RepairListFragment.newInstance(1));
        fragments.add(RepairListFragment.newInstance(2));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 covers all three pages, so none is torn down and rebuilt when the user
        // switches between them.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(pagerAdapter);
        // Each radio button selects the page of the same order, a to 0, b to 1 and c to 2, and any
        // other id is ignored.
        mSelectRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_a:
                    mPager.setCurrentItem(0);
                    break;
                case R.id.rb_b:
                    mPager.setCurrentItem(1);
                    break;
                case R.id.rb_c:
                    mPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        });
    }
}
