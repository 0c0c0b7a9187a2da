/*
 * Links the card chooser screen and its presenter. getData restarts at page 1 and getMore asks for
 * the next page. The View callbacks receive first pages, appended pages and failures.
 */
package com.renvonor.newseller.modules.card;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.card.model.CardRackData;

import java.util.List;

public interface ChooseCardContract {
    interface View extends BaseView {

        void onSuccess(List<CardRackData.CardBean> list, boolean hasMore);

        void onFail(String reason);

        void onLoadMoreFinish(List<CardRackData.CardBean> list, boolean hasMore);

        void onLoadMoreFail();
    }
    interface Presenter extends BasePresenter {

        void getData();

        void getMore();
    }
}
