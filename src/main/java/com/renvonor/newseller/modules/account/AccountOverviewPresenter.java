/*
 * Loads settlement statement pages and today's transaction totals with HTTP POST requests, parses
 * the JSON with Gson and passes the results to the view. The pageNum field is shared state: start
 * resets it to 1, loadMore raises it before requesting, and giveBack lowers it again when that
 * page fails. Every callback returns early when mvpView is null, so a response that arrives
 * without an attached view changes nothing.
 */
package com.renvonor.newseller.modules.account;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.account.model.AccountOverview;
import com.renvonor.newseller.modules.home.model.HomeData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/***
 * 结算总览获取
 */

public class AccountOverviewPresenter extends RecyclePresenter<AccountOverviewContract.View> implements AccountOverviewContract.Presenter {

    /**
     * Page most recently requested.
     */
    int pageNum = 1;

    @Override
    public void start() {
        pageNum = 1;
        http(1);
    }

    @Override
    public void loadMore() {
        // Example: after start the counter is 1, and loadMore raises it to 2 and requests page 2;
        // if that fails, giveBack returns it to 1.
        pageNum++;
        http(pageNum);
    }

    /**
     * The page number is captured by the callback, so each response is handled as the page it
     * asked for even if the field has changed since.
     */
    private void http(final int pageNum) {
        OkHttpUtils.post()
                .url("https://app.example/appShops/settlement/index")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("type", "" + StoreInfoUtils.getStoreType())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("pageNum", "" + pageNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.d("Account", "结算--" + e.getMessage());
                        // The view check comes before giveBack, so with no view attached the
                        // counter is not stepped back.
                        if (mvpView == null) return;
                        giveBack(pageNum);
                        // The message depends on connectivity: a generic error with the exception
                        // text, or a prompt to check the network.
                        if (NetworkUtils.isHasNetwork()) {
                            mvpView.onFail("请求异常" + e.getMessage());
                        } else {
                            mvpView.onFail("网络异常，请检查网络设置！");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (mvpView == null) return;
                        parseData(response, pageNum);
                    }
                });
    }

    /**
     * A failed later page is given back (unless a refresh has moved the counter since), so the
     * next load-more asks for it again.
     */
    private void giveBack(int pageNum) {
        // Example: loadMore raises the counter to 3, then a refresh resets it to 1 before page 3
        // fails; since 3 differs from 1, the counter and the list are left alone.
        if (pageNum > 1 && pageNum == this.pageNum) {
            this.pageNum--;
            mvpView.onLoadMoreFail();
        }
    }

    private void parseData(String data, int pageNum) {
        LogUtils.d("Account", "结算--" + data);
        Gson gson = new Gson();
        AccountOverview accountOverview = gson.fromJson(data, AccountOverview.class);
        // Any status other than "success" counts as a failure; for page one this only calls
        // onFail.
        if (!accountOverview.getStatus().equals("success")) {
            giveBack(pageNum);
            mvpView.onFail("获取失败");
        } else {
            // Page one goes to onSuccess, which replaces the list; later pages go to
            // loadMoreFinish, which appends.
            if (pageNum == 1) {
                mvpView.onSuccess(accountOverview);
            } else {
                mvpView.loadMoreFinish(accountOverview.getData().getDataList(), accountOverview.getData().isHasNext());

            }
        }
    }


    @Override
    public void getData() {
        OkHttpUtils
                .post()
                .url("https://app.example/appShops/getShopsAppTransactionalInfo")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("type", "" + StoreInfoUtils.getStoreType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures share onFail with the page requests, so the view shows a toast
                        // for both in the same way.
                        LogUtils.d(MainActivity.TAG, "今日数据--" + e.getMessage());
                        if (mvpView == null) return;
                        if (NetworkUtils.isHasNetwork()) {
                            mvpView.onFail("请求异常" + e.getMessage());
                        } else {
                            mvpView.onFail("网络异常，请检查网络设置！");
                        }


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d(MainActivity.TAG, "今日数据--" + response);
                        if (mvpView == null) return;
                        parseCountData(response);
                    }
                });
    }

    private void parseCountData(String baseReponse) {
        Gson gson = new Gson();
        HomeData homeData = gson.fromJson(baseReponse, HomeData.class);
        // A code of 0 is treated as a failure and its message is shown; any other code with a null
        // obj calls no view method.
        if (homeData.getCode() == 0) {
            mvpView.onFail(homeData.getMessage());
        } else {
            if (homeData.getObj() != null) {
                mvpView.onDataSuccess(homeData.getObj());
            }
        }
    }

}
