/*
 * Pairs the bill list screen with its presenter. start fetches page one with up to six filters and
 * answers through onSuccess or onFail. loadmore fetches the next page and answers through
 * loadmoreFinish or loadmoreFail.
 */
package com.renvonor.newseller.modules.bill;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.bill.model.BillData;

import java.util.List;

public interface BillSerialContract {

    interface View extends BaseView {
        void onSuccess(BillData.ObjBean objBean,List<BillData.BillBean> billBeans,boolean hasNext);
        void onFail(String reason);
        void loadmoreFinish(List<BillData.BillBean> beans,boolean hasNext);
        /**
         * A later page failed; the list shown stays.
         */
        void loadmoreFail(String reason);
    }

    interface Presenter extends BasePresenter {
        void loadmore();
        void start(String starttime,String endtime,String payType,String isPayType,String storeSonId,String storeId);
    }
}
