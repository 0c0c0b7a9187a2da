/*
 * Checks a login name with the server before a password reset and delivers the result to
 * ForgotPwdContract.SaView. The request carries the app version and the name, and onBefore opens
 * the loading dialog. A code other than 1 reports the server message, and code 1 with a non-null
 * obj is parsed by Gson into AccountInfo. A missing response, or code 1 without obj, reports a
 * generic request error. Transport errors report an offline message or a generic one, depending on
 * NetworkUtils.
 */
package com.renvonor.newseller.modules.login;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback2;
import com.renvonor.newseller.http.model.BaseResponse2;
import com.renvonor.newseller.modules.login.model.AccountInfo;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class SubmitAccountPresenter extends RecyclePresenter<ForgotPwdContract.SaView> implements ForgotPwdContract.SaPresenter {
    @Override
    public void getInfo(String username) {
        OkHttpUtils.post()
                .url("https://app.example/appShops/validatAppLoginName")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("name", username)
                .build()
                .execute(new BaseCallback2() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Opens the loading dialog; the view's onSuccess or onFail handling
                        // follows once the request completes.
                        mvpView.showLoading(null);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("AccountInfo", e.getMessage());
                        if (mvpView != null) {
                            // Offline gets a network-settings hint; any other failure gets the
                            // generic message, with the exception text only logged.
                            if (NetworkUtils.isHasNetwork()) {
                                mvpView.onFail("请求异常");
                            } else {
                                mvpView.onFail("网络异常，请检查网络设置！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse2 baseResponse, int id) {
                        if (mvpView != null) {
                            // Code 2 with null obj passes and shows the server message, while code
                            // 1 with null obj fails the test and falls to the generic error, so
                            // Gson never parses a null obj.
                            if (baseResponse != null && (baseResponse.getObj() != null || baseResponse.getCode() != 1)) {
                                if (baseResponse.getCode() != 1) {
                                    mvpView.onFail(baseResponse.getMessage());
                                } else {
                                    LogUtils.d("AccountInfo", baseResponse.toString());
                                    // obj is turned into a string and parsed by Gson into
                                    // AccountInfo.
                                    AccountInfo accountInfo = new Gson().fromJson(baseResponse.getObj().toString(), AccountInfo.class);
                                    mvpView.onSuccess(accountInfo);
                                }
                            } else {
                                mvpView.onFail("请求异常");
                            }
                        }
                    }
                });
    }
}
