/*
 * Submits one service application form and reports the outcome to the form view. submit sends the
 * merchant id, store type, app version, apply kind, chosen style and description in one POST. The
 * view gets showLoading before the request goes out, then onSuccess or onFail once the reply is
 * handled.
 */
package com.renvonor.newseller.modules.storeservice;

import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseBean;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @desc: 服务提交申请 presenter
 */

public class ServicePresenter extends RecyclePresenter<ServiceContract.ServiceView> implements ServiceContract.ServicePresenter {

    @Override
    public void submit(String apply, String applyStyleId, String applyInfo) {
        LogUtils.d("ServiceApply", StoreInfoUtils.getId() + "--->" + apply + "--->" + applyStyleId + "--->" + applyInfo);
        OkHttpUtils.post()
                .url("https://app.shop.example/app/service_app_add")
                .addParams("merchantId", StoreInfoUtils.getId() + "")
                .addParams("mType", "" + StoreInfoUtils.getStoreType())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("apply", apply)
                .addParams("type", applyStyleId)
                .addParams("dsc", applyInfo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Runs before the request is sent, so the progress dialog is up before any
                        // reply can close it.
                        mvpView.showLoading("提交中...");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mvpView != null) {
                            // Network and HTTP errors all get the same generic message.
                            mvpView.onFail("请求异常");
                            LogUtils.d("ServiceApply", "--Error->" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        LogUtils.d("ServiceApply", "--->" + baseResponse);
                        if (mvpView != null) {
                            parseData(baseResponse);
                        }
                    }
                });
    }


    private void parseData(String baseResponse) {
        Gson gson = new Gson();
        try {
            BaseBean baseBean = gson.fromJson(baseResponse, BaseBean.class);
            // Only code 1 counts as success; otherwise the server's own message is shown.
            if (baseBean.getCode() != 1) {
                mvpView.onFail(baseBean.getMessage());
            } else {
                mvpView.onSuccess();
            }
        } catch (Exception e) {
            // Any parse failure is reported with a fixed message, and the view's onFail closes its
            // progress dialog.
            mvpView.onFail("数据解析异常");
        }
    }
}
