/*
 * Deprecated fragment for the category screen: the MVP base class inflates fragment_cate and pairs
 * it with a new CatePresenter, while the setup and visibility hooks stay empty, so it loads
 * nothing.
 */
package com.privaria.hshlife.ui.cate;

import com.privaria.hshlife.R;
import com.privaria.hshlife.contract.cate.CateContract;
import com.privaria.hshlife.presenter.cate.CatePresenter;
import com.sdwfqin.quicklib.base.BaseMvpFragment;

/**
 * 分类
 */
@Deprecated
public class CateFragment extends BaseMvpFragment<CateContract.Presenter> implements CateContract.View {
    @Override
    protected int getLayout() {
        return R.layout.fragment_cate;
    }

    @Override
    protected CateContract.Presenter createPresenter() {
        return new CatePresenter();
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoadShow(boolean isVisible) {

    }
}
