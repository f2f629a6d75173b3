/*
 * Shows the real-name verification screen, with a back button and a title in the top bar, and
 * routes clicks on the two image-choose views to onViewClicked.
 */
package com.privaria.hshlife.ui.my.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyRealNameActivity extends CtrlActivity  {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    @Override
    protected int getLayout() {
        return R.layout.my_real_name;
    }

    @Override
    protected void initEventAndData() {
        // The back button closes the activity.
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle(getString(R.string.real_name_authentication));
    }

    @OnClick({R.id.first_img_choose, R.id.second_img_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_img_choose:
                break;
            case R.id.second_img_choose:
                break;
        }
    }

}
