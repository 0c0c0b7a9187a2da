/*
 * Pairs a view that receives card lists, each with a boolean more flag, and failure callbacks,
 * with a presenter that offers getCardList and loadMore.
 */
package com.renvonor.newseller.modules.card;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.card.model.CardRackData;

import java.util.List;

public interface CardRackContract {
    interface View extends BaseView {
        void onSuccess(List<CardRackData.CardBean> beanList, boolean more);

        void onLoadMoreFinish(List<CardRackData.CardBean> beanList, boolean more);
        void onLoadMoreFail();
        void onFail(String reason);

    }

    interface Presenter extends BasePresenter {
        void loadMore();
        void getCardList();

    }
}
