/* Small working version of quicklib's BasePresenter for this build: a presenter is attached to its view when the
   screen starts and detached when it goes away. */
package com.sdwfqin.quicklib.base;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
