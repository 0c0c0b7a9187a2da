package com.renvonor.newseller.modules.adv;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.adv.model.WithdrawData;

import java.util.List;

public interface WithdrawContract {
    interface Presenter extends BasePresenter{
        /**
         * Loads the first page and the balance. The result goes to onWithdrawRecordSuccess or
         * onFail.
         */
        void getWithdrawRecord();

        /**
         * Receives the amount text as typed. The result goes to onWithdrawSuccess or onFail.
         */
        void getWithdraw(String money);

        /**
         * Loads the next page. The result goes to onLoadFinish; a network failure goes to
         * onLoadMoreFail and onFail.
         */
        void loadMore();
    }
    interface View extends BaseView {


        void onWithdrawRecordSuccess(List<WithdrawData.WithdrawBean> beanList, boolean hasNext, String balance);

        void onLoadFinish(List<WithdrawData.WithdrawBean> beanList, boolean hasNext);

        void onLoadMoreFail();

        void onWithdrawSuccess(String msg);

        void onFail(String reason);
    }
}
