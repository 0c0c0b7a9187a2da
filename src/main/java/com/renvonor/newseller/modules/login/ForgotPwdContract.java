/*
 * Declares the callbacks for the password-reset flow. View and Presenter cover SMS code requests,
 * the countdown and the reset itself. SaView and SaPresenter cover looking up account info by
 * login name.
 */
package com.renvonor.newseller.modules.login;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.login.model.AccountInfo;

/**
 * 描述：忘记密码 mvp接口类
 */
public interface ForgotPwdContract {
    interface View extends BaseView {
        /**
         * time is the seconds remaining before a new code can be requested.
         */
        void onCountDown(int time);

        void onGetCodeFinish();

        void onError(String reason);

        void onSuccess();
    }

    interface Presenter extends BasePresenter {
        void getCode(String phone);

        void onResetPass(String phone, String pass, String smsCode);
    }

    interface SaView extends BaseView {
        void onSuccess(AccountInfo accountInfo);
        void onFail(String reason);
    }

    interface SaPresenter extends BasePresenter {
        /**
         * Result arrives through SaView.onSuccess or onFail.
         */
        void getInfo(String username);
    }
}
