/*
 * Links the delivery-method screen and its presenter: getPutonWayData answers through onSuccess
 * with parsed PutonWayData, or through onFail with a message.
 */
package com.renvonor.newseller.modules.card;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.card.model.PutonWayData;

public interface PutonWayContract {
    interface View extends BaseView {
        void onSuccess(PutonWayData putonWayData);

        void onFail(String fail);
    }

    interface Presenter extends BasePresenter {
        void getPutonWayData();
    }
}
