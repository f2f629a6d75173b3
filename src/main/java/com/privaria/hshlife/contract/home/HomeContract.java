/*
 * Declares an empty view and presenter pair where the presenter is typed to the view declared
 * beside it.
 */
package com.privaria.hshlife.contract.home;

import com.sdwfqin.quicklib.base.BasePresenter;
import com.sdwfqin.quicklib.base.BaseView;

public interface HomeContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
