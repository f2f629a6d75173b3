/*
 * Declares no members of its own and relies entirely on RxPresenter.
 */
package com.privaria.hshlife.presenter.home;

import com.privaria.hshlife.contract.home.HomeContract;
import com.sdwfqin.quicklib.base.RxPresenter;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

}
