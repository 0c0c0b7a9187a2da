/*
 * Pairs each receipt screen with its presenter. View and Presenter take an amount and a scanned
 * auth code and report a paid order. QrView and QrPresenter fetch the string that the store's QR
 * image is drawn from.
 */
package com.renvonor.newseller.modules.receipt;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.receipt.model.ReceiptResult;

public interface ReceiptContract {

    interface View extends BaseView{
        void onFail(String reason);
        void onSuccess(ReceiptResult.OrderBean receiptResult);
    }

    interface Presenter extends BasePresenter{
        void start(String money,String authCode);
    }


    interface QrView extends BaseView{
        void onFail(String reason);
        void onSuccess(String url);
    }

    interface QrPresenter extends BasePresenter{
        void start();
    }
}
