/*
 * Submits a payment for ReceiptActivity. start posts the sub-store id, the app version, the amount
 * and the scanned auth code. The view first sees loading. A network error then gives onFail with
 * the exception text, and a response goes to parseData. parseData turns an empty body or bad JSON
 * into a parse error and any code other than 1 into the server's message. Code 1 sends the order
 * object to onSuccess, and that object may be null.
 */
package com.renvonor.newseller.modules.receipt;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.receipt.model.ReceiptResult;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class ReceiptPresenter extends RecyclePresenter<ReceiptContract.View> implements ReceiptContract.Presenter {

    @Override
    public void start(String money, String authCode) {
        OkHttpUtils
                .post()
                .url("https://www.store.example/wxMall/msAppPay")
                .addParams("storeSonId", StoreInfoUtils.getStoreSonId())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("money", money)
                .addParams("authCode",authCode)
                .build()
                .connTimeOut(30_000L)
                .readTimeOut(30_000L)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (mvpView != null) {
                            mvpView.showLoading("支付中...");
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mvpView != null) {
                            // The failure and its log line both happen only while a view is
                            // attached.
                            mvpView.onFail("请求异常" + e.getMessage());
                            LogUtils.d("Pay", "移动支付-onError--" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        if (mvpView != null) {
                            LogUtils.d("Pay", "移动支付---" + baseResponse);
                            parseData(baseResponse);
                        }
                    }
                });
    }

    private void parseData(String baseResponse) {
        // A null or empty body, or one that is not JSON, goes to onFail as a parse error.
        if (baseResponse == null || TextUtils.isEmpty(baseResponse)) {
            mvpView.onFail("数据解析异常");
            return;
        }
        ReceiptResult receiptResult;
        try {
            receiptResult = new Gson().fromJson(baseResponse, ReceiptResult.class);
        } catch (JsonParseException e) {
            mvpView.onFail("数据解析异常");
            return;
        }
        // Only code 1 is success. A null obj still reaches onSuccess, and ReceiptActivity shows a
        // parse-error toast for it.
        if (receiptResult.getCode() != 1) {
            mvpView.onFail( receiptResult.getMessage());
        } else {
            mvpView.onSuccess(receiptResult.getObj());
        }
    }
}
