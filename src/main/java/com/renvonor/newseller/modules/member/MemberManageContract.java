/*
 * Declares the callbacks between views and presenters for two screens: View and Presenter for the
 * member summary, and MemView and MemPresenter for the paged, sortable member list.
 */
package com.renvonor.newseller.modules.member;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.member.model.Member;
import com.renvonor.newseller.modules.member.model.MemberManager;

import java.util.List;

public interface MemberManageContract {

    interface View extends BaseView {
        void onSuccess(MemberManager memberManager);

        void onFail(String reason);
    }

    interface Presenter extends BasePresenter {
        void start();
    }

    interface MemView extends BaseView {
        /**
         * isHasMore tells the view whether another page can be requested.
         */
        void onSuccess(List<Member> members, boolean isHasMore);

        void onLoadMoreFinish(List<Member> members, boolean isHasMore);

        /** A later page failed; the list shown stays. */
        void onLoadMoreFail(String reason);

        void onFail(String reason);
    }

    interface MemPresenter extends BasePresenter {
        void loadmore();

        /**
         * Reloads from the first page with the given ordering; loadmore fetches the next page.
         */
        void start(boolean isOrderTime, boolean isOrderMoney, boolean isTimeAsc, boolean isMoneyAsc);
    }

}
