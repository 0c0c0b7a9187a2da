/*
 * Defines both sides of feedback submission: the presenter sends category, text and optional
 * uploaded pictures, and the view receives the outcome.
 */
package com.renvonor.newseller.modules.setting;

import android.content.Context;

import com.renvonor.newseller.base.BaseView;

public interface FeedbackContract {

    interface View extends BaseView {
        void onSuccess(String reason);

        void onFail(String msg);
    }

    interface Presenter {
        void submit(Context context, String type, String content, PicBean picBean);
    }
}
