package com.privaria.hshlife.ui.periphery;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.privaria.hshlife.R;
import com.sdwfqin.quicklib.base.BaseActivity;

public class PeripheryMainActivity extends BaseActivity {

    @BindView(R.id.frame)
    FrameLayout mFrame;

    @Override
    protected void initEventAndData() {
        // The caller must put a "communityId" extra; with no extras at all getExtras() returns
        // null and this line throws.
        String communityId = getIntent().getExtras().getString("communityId");
        // Type 2 is the only value that makes the fragment add a back button and load data on its
        // own. A fragment that the fragment manager restored there (after a rotation) is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            FragmentUtils.add(getSupportFragmentManager(), PeripheryMainFragment.newInstance(2, communityId), R.id.frame);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_main;
    }
}
