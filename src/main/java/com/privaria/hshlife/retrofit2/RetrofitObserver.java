package com.privaria.hshlife.retrofit2;

import com.sdwfqin.quicklib.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a gateway call made from a screen: hides the screen's progress when the
 * answer (or the failure) arrives, then calls onSuccess when the envelope's code is
 * ResponseHead.SUCCESS, onServiceError otherwise (default: shows the server's message), and
 * onNetError on a transport or parse failure (default: shows a network message).
 */
public abstract class RetrofitObserver<T extends ResponseHead> implements Observer<T> {

    private final BaseView mView;

    RetrofitObserver(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T head) {
        mView.hideProgress();
        if (head != null && head.isSuccess()) {
            onSuccess(head);
        } else {
            onServiceError(head);
        }
    }

    @Override
    public void onError(Throwable e) {
        mView.hideProgress();
        onNetError(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T head);

    protected void onServiceError(T head) {
        mView.showMsg(head != null && head.getMsg() != null ? head.getMsg() : "服务器繁忙，请稍后重试");
    }

    protected void onNetError(Throwable e) {
        mView.showMsg("网络连接失败，请检查网络后重试");
    }
}
