/*
 * Declares what a presenter and view for CancleData must provide. The presenter fetches data,
 * loads more and accepts a QR code string. The view receives first-load and load-more results,
 * their failures, and a code message.
 */
package com.renvonor.newseller.modules.card;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.card.model.CancleData;

public interface CancleCardContract {

    interface Presenter extends BasePresenter {

        void getData();

        void qrCode(String qrCode);

        void loadMore();
    }

    interface View extends BaseView {


        void onSucess(CancleData cancleData);

        void onFail(String error);


        void onLoadMoreFinish(CancleData cancleData);

        void onLoadMoreFail();

        void onCodeSucess(String message);

    }
}
