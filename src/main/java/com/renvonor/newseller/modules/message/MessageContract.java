/*
 * Ties the message list view to its presenter. The presenter's start and loadMore take a type
 * argument. The view receives the first page through onSuccess or onFail and later pages through
 * onLoadFinish or onLoadFail, with a has-more flag on each success.
 */
package com.renvonor.newseller.modules.message;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.message.model.MsgItem;

import java.util.List;

public interface MessageContract {

    interface View extends BaseView {

        /**
         * Called with the first page. isHasMore tells the view whether loadMore may return further
         * rows.
         */
        void onSuccess(List<MsgItem.MsgBean> list, boolean isHasMore);

        void onLoadFinish(List<MsgItem.MsgBean> list, boolean isHasMore);

        /**
         * A later page failed; the list shown stays.
         */
        void onLoadFail(String reason);

        void onFail(String reason);

    }

    interface Presenter extends BasePresenter {
        void start(int type);

        void loadMore(int type);

    }
}
