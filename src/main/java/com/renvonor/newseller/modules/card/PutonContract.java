/*
 * Contract between the coupon-placement screens and their presenter. The presenter loads, deletes
 * and submits placements and reports each outcome through the matching View callback.
 */
package com.renvonor.newseller.modules.card;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.card.model.PutonListData;

/**
 * @desc 优惠卡券投放
 */

public interface PutonContract {
  interface View extends BaseView{

    void onDataSuccess(PutonListData putonListData);

    void deleSuccess(String reason,int sort);

    void onFail(String reason);

    void putonSuccess(String reason);

  }
  interface Presenter extends BasePresenter{

       void getData(String cfg);

    void deleteCard(String id,int sort);

    void puton(String url, String cards, String storeIds);

  }
}
