package com.privaria.hshlife.ui.my.runerrands;

import android.widget.RadioGroup;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;

/**
 * The member's errand orders, by tabs: 全部 (queryType 0, every order), 进行中 (1: orderState "0" to
 * "3") and 已结束 (2: "4" done or "5" cancelled). One MyRunErrandsFragment shows the list; it reads
 * queryType when it loads, so a tab change sets queryType and reloads it.
 */
public class MyRunErrandsActivity extends CtrlActivity {

    /** The selected tab's filter, sent as "queryType" by MyRunErrandsFragment. */
    public static int queryType = 0;

    private MyRunErrandsFragment mFragment;

    @Override
    protected int getLayout() {
        return R.layout.my_run_errands;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("我的帮您办");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The static field outlives the activity, so each start resets it to the 全部 tab.
        queryType = 0;
        mFragment = new MyRunErrandsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, mFragment).commit();
        ((RadioGroup) findViewById(R.id.tabs)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than the two named tabs maps to 0, the full list.
            queryType = checkedId == R.id.tab_doing ? 1 : checkedId == R.id.tab_done ? 2 : 0;
            // The fragment reads queryType while loading, so queryType must be set before this
            // reload.
            mFragment.onRefresh(null);
        });
    }
}
