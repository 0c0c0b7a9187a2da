/*
 * Fetches the store's bank card with one form POST carrying the store id, store type and app
 * version name. It parses the JSON reply with Gson into BankInfo and forwards the result to the
 * attached view. A code of 1 delivers the embedded card through onBankInfo; any other code, or a
 * network error, goes to onFail.
 */
package com.renvonor.newseller.modules.account;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.account.model.BankInfo;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BankcardPresenter extends RecyclePresenter<BankcardContract.View> implements
        BankcardContract.Presenter {


    @Override
    public void getBankCardInfo() {
        OkHttpUtils.post().
                url("https://app.merchant.example/appShops/getAppShopsMerchantInfo")
                .addParams("id", StoreInfoUtils.getId()+"")
                .addParams("type", StoreInfoUtils.getStoreType()+"")
                .addParams("version",SpUtils.getString(SpUtils.VERSION_NAME)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both the failure delivery and the log line are skipped when no view is attached.
                if (mvpView != null){
                    mvpView.onFail("请求异常"+e.getMessage());
                    LogUtils.d("wx","签约--"+e.getMessage());
                }
            }

            @Override
            public void onResponse(String baseResponse, int id) {
                LogUtils.d("wx","签约--"+baseResponse);
                if(mvpView != null){
                    Gson gson = new Gson();
                    BankInfo bankInfo = gson.fromJson(baseResponse, BankInfo.class);
                    // Only code 1 counts as success; a code of 0, for example, passes the server's
                    // message to onFail.
                    if(bankInfo.getCode() != 1){
                        mvpView.onFail(bankInfo.getMessage());
                    }else{
                        mvpView.onBankInfo(bankInfo.getObj());
                    }
                }

            }
        });
    }
}
