/*
 * Adds nothing of its own, so all its behaviour comes from RxPresenter.
 */
package com.privaria.hshlife.presenter.cate;

import com.privaria.hshlife.contract.cate.CateContract;
import com.sdwfqin.quicklib.base.RxPresenter;

public class CatePresenter extends RxPresenter<CateContract.View> implements CateContract.Presenter {

}
