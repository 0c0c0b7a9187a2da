/*
 * Posts the login request with the app version, phone number and MD5 of the password, and turns
 * the reply into LoginContract.View callbacks. Code 1 parses obj into LoginRes with Gson, notifies
 * the view, then stores the result through StoreInfoUtils. Codes 0, 2 and 3 report the server
 * message, and any other code produces no view callback. A transport error is reported as a
 * network problem when NetworkUtils finds no connection, and otherwise with the exception message.
 */
package com.renvonor.newseller.modules.login;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback2;
import com.renvonor.newseller.http.model.BaseResponse2;
import com.renvonor.newseller.modules.login.model.LoginRes;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.MD5Util;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class LoginPresenter extends RecyclePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Log tag used for every log line of the login request.
     */
    public static String TAG = "login";

    @Override
    public void onLogin(String username, String password) {
        OkHttpUtils.post()
                .url("https://app.example/appShops/shopsAppLogin")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("mobilePhone", username)
                .addParams("password", MD5Util.MD5(password))
                .build()
                .execute(new BaseCallback2() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Opens the loading dialog that loginSuccess or loginFail closes.
                        mvpView.showLoading(null);
                        LogUtils.d(TAG, "登录-request-" + request.toString());

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d(TAG, "登录orror--" + e.getMessage());
                        if (mvpView != null) {
                            // Separates being offline from other failures, so the user sees a
                            // network-settings hint instead of the raw exception text.
                            if (NetworkUtils.isHasNetwork()) {
                                mvpView.loginFail("请求异常" + e.getMessage());
                            } else {
                                mvpView.loginFail("网络异常，请检查网络设置！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse2 baseResponse, int id) {
                        LogUtils.d(TAG, "登录baseResponse--" + baseResponse.toString());
                        if (mvpView != null) {
                            if (baseResponse != null) {
                                switch (baseResponse.getCode()) {
                                    case 1:
                                        // obj is turned into a string and parsed by Gson into
                                        // LoginRes.
                                        LoginRes loginRes = new Gson().fromJson(baseResponse.getObj().toString(), LoginRes.class);
                                        mvpView.loginSuccess(loginRes);
                                        // Persists the store details from the login result for
                                        // later requests.
                                        StoreInfoUtils.saveStoreInfo(loginRes);
                                        break;
                                    case 0:
                                    case 2:
                                    case 3:
                                        mvpView.loginFail(baseResponse.getMessage());
                                        break;
                                    // Unlisted codes call neither view method.
                                    default:
                                        break;
                                }
                            } else {
                                mvpView.loginFail(baseResponse.getMessage());
                            }
                        }
                    }
                });
    }

}
