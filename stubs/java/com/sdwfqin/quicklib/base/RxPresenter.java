/* Small working version of quicklib's RxPresenter for this build: keeps the attached view and the presenter's
   Rx subscriptions, which are disposed when the view detaches. */
package com.sdwfqin.quicklib.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mCompositeDisposable.clear();
        mView = null;
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
