/*
 * Pairs a presenter that submits one filled CardRackBean with a view that gets back either a
 * success message or error text.
 */
package com.renvonor.newseller.modules.card;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.card.model.CardRackBean;

public interface AddCardContract {

    interface DjqPresenter extends BasePresenter {

        /**
         * AddCardPresenter sends the bean's fields in one request and then calls the view's
         * onSuccess or onFail.
         */
        void submit(CardRackBean cardBean);
    }

    interface DjqView extends BaseView {

        void onSuccess(String message);

        void onFail(String error);
    }

}
