/*
 * Sends a filled CardRackBean as one form POST and reports the outcome to the attached view. Every
 * request carries the common fields and two fixed values. It then adds either the day count or the
 * start and end times, chosen by validityCfg. Last come the money fields, chosen by couponCfg. The
 * callbacks show loading before sending. A transport error or any response code other than 1 goes
 * to onFail, and a code of 1 goes to onSuccess.
 */
package com.renvonor.newseller.modules.card;

import android.util.Log;

import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseBean;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.card.model.CardRackBean;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class AddCardPresenter extends RecyclePresenter<AddCardContract.DjqView> implements AddCardContract.DjqPresenter {


    @Override
    public void submit(CardRackBean cardBean) {
        LogUtils.d("Card",(StoreInfoUtils.getStoreId() + "=-merchantId=" +
                StoreInfoUtils.getMerchantId()));
        // The coupon type code selects which extra params are sent.
        String couponCfg = cardBean.couponCfg;
        String validityCfg = cardBean.validityCfg;
        // Prefixing "" turns the int countLimit into text for the form. cardType and statusCfg are
        // the same fixed values on every request.
        PostFormBuilder builder = OkHttpUtils.post()
                .url("https://app.seller.example/appShops/addAppShopsCardQuan")
                .addParams("merchantId", StoreInfoUtils.getMerchantId())
                .addParams("storeId", StoreInfoUtils.getStoreId())
                .addParams("couponCfg", couponCfg)
                .addParams("validityCfg", cardBean.validityCfg)
                .addParams("name", cardBean.name)
                .addParams("countLimit", "" + cardBean.countLimit)
                .addParams("useExplain", cardBean.useExplain)
                .addParams("totalCount", "" + cardBean.totalCount)
                .addParams("cardType", "ZSKQ")
                .addParams("statusCfg", "WTF");
        // Any validityCfg other than DAY_LIMIT takes the branch with the start and end times.
        if (validityCfg.equals("DAY_LIMIT")) {
            builder.addParams("validityDay", "" + cardBean.validityDay);
        } else {
            Log.d("CardRack", cardBean.validityStarttime + "----时间---22--" + cardBean.validityEndtime);
            builder.addParams("validityStarttime", "" + cardBean.validityStarttime)
                    .addParams("validityEndtime", "" + cardBean.validityEndtime);
        }

        // DJQ sends amount2 under the name amount. Both DJQ and ZKQ send useOverAmount as text,
        // e.g. 200.0 becomes "200.0". Any other code, LPQ included, adds no money params.
        if (couponCfg.equals("DJQ")) {
            builder.addParams("amount", cardBean.amount2)
                    .addParams("useOverAmount", "" + cardBean.useOverAmount);
        }

        if (couponCfg.equals("ZKQ")) {
            builder.addParams("discount", "" + cardBean.discount)
                    .addParams("useOverAmount", "" + cardBean.useOverAmount);
        }

        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Each callback skips the view calls while mvpView is null.
                        if (mvpView != null) {
                            mvpView.showLoading(null);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mvpView != null) {
                            Log.d("CardRack", "-创建提交-onError--" + e.getMessage());
                            // Appends the exception message to a fixed prefix for the toast.
                            mvpView.onFail("请求异常" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        Log.d("CardRack", "--创建提交-onResponse--" + baseResponse);
                        if (mvpView != null) {
                            // Parses with a new Gson instance. Code 1 means success, and any other
                            // code hands the server message to onFail.
                            BaseBean baseBean = new Gson().fromJson(baseResponse, BaseBean.class);
                            if (baseBean.getCode() != 1) {
                                mvpView.onFail(baseBean.getMessage());
                            } else {
                                mvpView.onSuccess(baseBean.getMessage());
                            }
                        }
                    }
                });
    }

}
