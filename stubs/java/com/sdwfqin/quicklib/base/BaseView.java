/* Small working version of quicklib's BaseView for this build: the view a presenter or an answer of the server talks to. */
package com.sdwfqin.quicklib.base;

public interface BaseView {

    void showMsg(String msg);

    void hideProgress();
}
