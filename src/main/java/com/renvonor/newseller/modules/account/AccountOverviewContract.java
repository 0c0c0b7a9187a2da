/*
 * Pairs the settlement overview screen with its presenter. The presenter loads the first page
 * (start), later pages (loadMore) and today's totals (getData), and reports each result through
 * one of the View callbacks.
 */
package com.renvonor.newseller.modules.account;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.account.model.AccountOverview;
import com.renvonor.newseller.modules.home.model.HomeData;

import java.util.List;

public interface AccountOverviewContract {

    interface Presenter extends BasePresenter {

        void start();

        void loadMore();

        void getData();

    }

    interface View extends BaseView {

        void onSuccess(AccountOverview accountOverview);

        void onFail(String reason);

        void loadMoreFinish(List<AccountOverview.DataBean.DataListBean> list, boolean isHasMore);

        void onLoadMoreFail();

        void onDataSuccess(HomeData.DataBean homeData);
    }

}
