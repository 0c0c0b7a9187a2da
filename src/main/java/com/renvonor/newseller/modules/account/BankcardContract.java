/*
 * Links the bank card screen with its presenter: the presenter fetches the card on request, and
 * the view receives either the card or a failure message.
 */
package com.renvonor.newseller.modules.account;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.account.model.BankInfo;

public interface BankcardContract {

    interface View extends BaseView {
        void onFail(String msg);

        void onBankInfo(BankInfo.BankBean model);
    }

    interface Presenter extends BasePresenter {

        void getBankCardInfo();
    }
}
