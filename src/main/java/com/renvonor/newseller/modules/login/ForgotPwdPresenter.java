/*
 * Sends the SMS code request and the password-reset request for ForgotPwdActivity and reports back
 * through ForgotPwdContract.View. On server code 1, getCode stores the response message in
 * sentSmsCode and starts a 60-second countdown that pushes the remaining seconds to the view. Code
 * 0 also stores the message but reports that the previous code still works. onResetPass sends the
 * reset only when the typed code equals sentSmsCode, so a getCode reply must arrive first. destroy
 * cancels the countdown.
 */
package com.renvonor.newseller.modules.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback2;
import com.renvonor.newseller.http.model.BaseResponse2;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.MD5Util;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class ForgotPwdPresenter extends RecyclePresenter<ForgotPwdContract.View> implements ForgotPwdContract.Presenter {

    /**
     * 60000 ms in total with 1000 ms ticks; each tick reports the remaining whole seconds, and
     * onFinish restores the button. One timer per presenter, which start() restarts.
     */
    CountDown countDowner = new CountDown(60 * 1000, 1000);
    /**
     * Static, so it is shared by all instances of this presenter and keeps its value after the
     * screen closes.
     */
    static String sentSmsCode;

    @Override
    public void getCode(String phone) {
        OkHttpUtils.post().url("https://app.example/appShops/sendMobileCode")
                .addParams("mobile", phone)
                .build().execute(new BaseCallback2() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view is skipped when mvpView is null, so a reply arriving without an
                // attached view changes nothing.
                if (mvpView != null) {
                    mvpView.onError("短信请求失败" + e.getMessage());
                    LogUtils.d("AccountInfo", "短信请求失败" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseResponse2 baseResponse, int id) {
                LogUtils.d("AccountInfo", baseResponse.toString());
                if (mvpView != null) {
                    if (baseResponse != null) {
                        // Code 1 means a new code was sent, and 0 means the earlier code is still
                        // valid; both keep the message as the code to compare. Any other code
                        // shows the message as an error and starts no countdown.
                        switch (baseResponse.getCode()) {
                            case 1:
                                sentSmsCode = baseResponse.getMessage();
                                countDowner.start();
                                break;
                            case 0:
                                sentSmsCode = baseResponse.getMessage();
                                mvpView.onError("上个验证码还可以使用");
                                break;
                            default:
                                mvpView.onError(baseResponse.getMessage());
                                break;
                        }
                    }
                }

            }
        });

    }

    @Override
    public void onResetPass(String phone, String newPass, String smsCode) {
        // When sentSmsCode is null or empty, no code has been received, and the else branch
        // rejects every input. Otherwise the typed code must match it exactly before any request
        // is made.
        if (!TextUtils.isEmpty(sentSmsCode) && smsCode.equals(sentSmsCode)) {
            OkHttpUtils.post()
                    .url("https://app.example/appShops/updateShopsAppPsd")
                    .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                    .addParams("mobilePhone", phone)
                    .addParams("password", MD5Util.MD5(newPass))
                    .addParams("surePsd", MD5Util.MD5(newPass))
                    .addParams("type", "" + StoreInfoUtils.getStoreType())
                    .addParams("code", smsCode)
                    .build()
                    .execute(new BaseCallback2() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            // Opens the loading dialog that onSuccess or onError in the activity
                            // closes.
                            mvpView.showLoading(null);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.d("AccountInfo", "修改密码-onError" + e.getMessage());
                            if (mvpView != null) {
                                mvpView.onError("请求异常" + e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(BaseResponse2 baseResponse, int id) {
                            LogUtils.d("AccountInfo", "修改密码-response" + baseResponse.toString());
                            if (mvpView != null) {

                                if (baseResponse == null) {
                                    mvpView.onError("请求异常");
                                } else {
                                    // Only code 1 counts as success; any other code shows the
                                    // server's message.
                                    switch (baseResponse.getCode()) {
                                        case 1:
                                            mvpView.onSuccess();
                                            break;
                                        default:
                                            mvpView.onError(baseResponse.getMessage());
                                            break;
                                    }
                                }
                            }
                        }
                    });
        } else {
            // A mismatch is reported locally and no request is sent.
            mvpView.onError("验证码错误");
        }

    }

    @Override
    protected void destroy() {
        // Stopping the timer here keeps onTick and onFinish from reaching the view after the
        // presenter is destroyed.
        countDowner.cancel();
        super.destroy();
    }

    class CountDown extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 回调间隔
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division: 45300 ms left reports 45.
            mvpView.onCountDown((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mvpView.onGetCodeFinish();
        }
    }
}
