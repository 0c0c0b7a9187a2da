/*
 * Ties AllowanceActivity's screen callbacks to AllowancePresenter's two requests: getAllowance
 * loads page one and loadMore loads the next page.
 */
package com.renvonor.newseller.modules.adv;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.adv.model.AllowanceData;

import java.util.List;

public interface AllowanceContract {

    interface View extends BaseView{

        /**
         * Delivers page one with the total amount text; any later page arrives through
         * onAllowanceLoadmoreSuccess instead.
         */
        void onAllowanceListSuccess(List<AllowanceData.AllowanceBean> list, boolean hasMore, String moneyAmount);

        void onAllowanceLoadmoreSuccess(List<AllowanceData.AllowanceBean> list, boolean hasMore);

        /**
         * Called when a page after the first failed on the network; onFail follows.
         */
        void onLoadMoreFail();

        void onFail(String reason);
    }

    interface Presenter extends BasePresenter {

        void getAllowance();

        void loadMore();
    }

}
