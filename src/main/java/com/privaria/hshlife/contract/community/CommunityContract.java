/*
 * Pairs an empty view interface with a presenter whose generic type is bound to that same view,
 * with no screen-specific calls yet.
 */
package com.privaria.hshlife.contract.community;

import com.sdwfqin.quicklib.base.BasePresenter;
import com.sdwfqin.quicklib.base.BaseView;

public interface CommunityContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<CommunityContract.View> {

    }
}
