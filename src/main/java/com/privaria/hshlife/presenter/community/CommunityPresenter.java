/*
 * Has an empty body, so CommunityContract.Presenter is met only through RxPresenter's methods.
 */
package com.privaria.hshlife.presenter.community;

import com.privaria.hshlife.contract.community.CommunityContract;
import com.sdwfqin.quicklib.base.RxPresenter;

public class CommunityPresenter extends RxPresenter<CommunityContract.View> implements CommunityContract.Presenter {

}
