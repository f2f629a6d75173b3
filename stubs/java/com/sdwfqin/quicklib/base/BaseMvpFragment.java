/* Small working version of quicklib's BaseMvpFragment for this build: a BaseFragment whose presenter comes from
   createPresenter(), is attached to the fragment when it is created and detached when it is destroyed. */
package com.sdwfqin.quicklib.base;

import android.os.Bundle;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
