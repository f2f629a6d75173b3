package com.privaria.hshlife.ui.takeout;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;

public class TakeOutMainActivity extends CtrlActivity {


    @BindView(R.id.frame)
    FrameLayout mFrame;

    @Override
    protected int getLayout() {
        return R.layout.activity_take_out_main;
    }


    @Override
    protected void initEventAndData() {
        // Adds the home fragment into the frame container unless the fragment manager already
        // restored one there (after a rotation or a process restore).
        if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            FragmentUtils.add(getSupportFragmentManager(),new TakeOutMainFragment(),R.id.frame);
        }
    }

}
