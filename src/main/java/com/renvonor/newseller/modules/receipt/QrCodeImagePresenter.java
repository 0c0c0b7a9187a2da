/*
 * Fetches the content of the store's QR code for QrCodeImageActivity. start() posts the store id,
 * the store type and the saved version name. onBefore asks the view to show loading. onError
 * reports either the exception text or a no-network message, and onResponse hands the body to
 * parseData. parseData reads a QrCodeBean. Code 1 sends obj.value to onSuccess, and any other code
 * passes the server's message to onFail.
 */
package com.renvonor.newseller.modules.receipt;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.receipt.model.QrCodeBean;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class QrCodeImagePresenter extends RecyclePresenter<ReceiptContract.QrView> implements ReceiptContract.QrPresenter {
    @Override
    public void start() {
        OkHttpUtils
                .post()
                .url("https://app.store.example/appShops/getAppShopsQrcode")
                .addParams("id", StoreInfoUtils.getId() + "")
                .addParams("type", StoreInfoUtils.getStoreType() + "")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mvpView.showLoading(null);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error is logged even when no view is attached; the view is told only
                        // if mvpView is still set.
                        LogUtils.d("Qrcode", "二维码---" + e.getMessage());
                        if (mvpView != null) {
                            // The connection state picks the message: with a network the exception
                            // text is shown, without one a fixed hint to check network settings.
                            if (NetworkUtils.isHasNetwork()) {
                                mvpView.onFail("请求异常" + e.getMessage());
                            } else {
                                mvpView.onFail("网络异常，请检查网络设置！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        LogUtils.d("Qrcode", "二维码---" + baseResponse);
                        if (mvpView != null) {
                            parseData(baseResponse);
                        }
                    }
                });
    }


    private void parseData(String baseResponse) {
        try {
            QrCodeBean qrCodeBean = new Gson().fromJson(baseResponse, QrCodeBean.class);
            // Only code 1 counts as success. Any other code forwards the server's own message.
            if (qrCodeBean.getCode() != 1) {
                mvpView.onFail(qrCodeBean.getMessage());
            } else {
                mvpView.onSuccess(qrCodeBean.getObj().getValue());
            }
        } catch (Exception e) {
            // An empty body, one that is not JSON or one without obj is a parse failure.
            mvpView.onFail("数据解析异常");
        }
    }

}
