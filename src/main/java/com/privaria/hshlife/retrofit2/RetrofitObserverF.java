package com.privaria.hshlife.retrofit2;

import com.privaria.hshlife.base.CtrlFragment;

/**
 * RetrofitObserver for a gateway call made from a Fragment.
 */
public abstract class RetrofitObserverF<T extends ResponseHead> extends RetrofitObserver<T> {

    public RetrofitObserverF(CtrlFragment fragment) {
        super(fragment);
    }
}
