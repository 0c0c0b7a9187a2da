/*
 * Pairs a view and a presenter for loading support ads: getAd on the presenter ends in either
 * onFail with a message or onAdSuccess with the parsed list.
 */
package com.renvonor.newseller.modules.storeservice;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.storeservice.model.SupportAd;

import java.util.ArrayList;

public interface ServiceApplyContract {
    interface View extends BaseView {
        void onFail(String reason);
        void onAdSuccess(ArrayList<SupportAd> datas);
    }

    interface Presenter extends BasePresenter {
        void getAd();
    }
}
