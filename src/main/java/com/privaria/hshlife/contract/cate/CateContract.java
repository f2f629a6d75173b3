/*
 * Defines an empty view and presenter contract pair for one screen, tying the presenter to its own
 * view type.
 */
package com.privaria.hshlife.contract.cate;

import com.sdwfqin.quicklib.base.BasePresenter;
import com.sdwfqin.quicklib.base.BaseView;

public interface CateContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<CateContract.View> {

    }
}
