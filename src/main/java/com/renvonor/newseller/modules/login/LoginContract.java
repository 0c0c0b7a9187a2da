/*
 * Callbacks between the login screen and its presenter: the presenter takes name and password, the
 * view receives the parsed LoginRes or a failure message.
 */
package com.renvonor.newseller.modules.login;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.login.model.LoginRes;

/**
 * 描述：登录mvp的接口类
 */
public interface LoginContract {
    interface View extends BaseView {
        void loginSuccess(LoginRes loginRes);

        void loginFail(String reason);
    }

    interface Presenter extends BasePresenter {
        void onLogin(String username, String pwd);
    }
}
