package com.privaria.hshlife.retrofit2;

import com.privaria.hshlife.base.CtrlActivity;

/**
 * RetrofitObserver for a gateway call made from an Activity.
 */
public abstract class RetrofitObserverA<T extends ResponseHead> extends RetrofitObserver<T> {

    public RetrofitObserverA(CtrlActivity activity) {
        super(activity);
    }
}
