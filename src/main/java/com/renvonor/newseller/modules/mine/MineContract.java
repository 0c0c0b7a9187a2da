/*
 * Declares the empty View and Presenter contracts that link the mine fragment to its presenter.
 */
package com.renvonor.newseller.modules.mine;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;

public interface MineContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }
}
