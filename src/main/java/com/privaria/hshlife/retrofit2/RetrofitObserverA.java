package com.privaria.hshlife.retrofit2;

import com.privaria.hshlife.base.CtrlActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a gateway call made from an Activity: hides the Activity's progress when the
 * answer (or the failure) arrives, then calls onSuccess when the envelope's code is
 * ResponseHead.SUCCESS, onServiceError otherwise (default: shows the server's message), and
 * onNetError on a transport or parse failure (default: shows a network message).
 */
public abstract class RetrofitObserverA<T extends ResponseHead> implements Observer<T> {

    private final CtrlActivity mActivity;

    public RetrofitObserverA(CtrlActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T head) {
        mActivity.hideProgress();
        if (head != null && head.isSuccess()) {
            onSuccess(head);
        } else {
            onServiceError(head);
        }
    }

    @Override
    public void onError(Throwable e) {
        mActivity.hideProgress();
        onNetError(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T head);

    protected void onServiceError(T head) {
        mActivity.showMsg(head != null && head.getMsg() != null ? head.getMsg() : "服务器繁忙，请稍后重试");
    }

    protected void onNetError(Throwable e) {
        mActivity.showMsg("网络连接失败，请检查网络后重试");
    }
}
