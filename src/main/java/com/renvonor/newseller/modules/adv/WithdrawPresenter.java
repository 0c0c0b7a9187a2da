/*
 * Loads the store's paged withdrawal log and submits withdrawal requests over HTTP POST, reporting
 * each outcome to the attached view. getWithdrawRecord restarts at page 1 and loadMore advances
 * the shared pageNum field; both go through http, whose callback hands the JSON body to parseData.
 * When a later page fails, giveBack rolls the counter back. getWithdraw is a separate one-shot
 * request.
 */
package com.renvonor.newseller.modules.adv;

import android.util.Log;

import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseBean;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.adv.model.WithdrawData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WithdrawPresenter extends RecyclePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    /**
     * Last page requested, starting at 1; refresh, load-more and the failure rollback in giveBack
     * all change it.
     */
    int pageNum = 1;

    @Override
    public void getWithdrawRecord() {
        pageNum = 1;
        http(pageNum);
    }

    /**
     * The parameter shadows the field, so each callback keeps the page it was sent for even if the
     * field moves before the response arrives.
     */
    private void http(final int pageNum) {
        OkHttpUtils.post().url("https://app.shop.example/appShops/getAccountWithdrawLog")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("pageNum", "" + pageNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("Market", "提现列表----" + e.getMessage());
                if (mvpView != null) {
                    // A transport failure on a later page restores the counter too; the message
                    // then depends on whether the device has a network.
                    giveBack(pageNum);
                    if (NetworkUtils.isHasNetwork()) {
                        mvpView.onFail("请求异常" + e.getMessage());
                    } else {
                        mvpView.onFail("网络异常，请检查网络设置！");
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (mvpView != null) {
                    Log.d("Market", "提现列表----" + response);
                    parseData(response, pageNum);
                }
            }
        });
    }

    /**
     * A failed later page is given back (unless a refresh has moved the counter since), so the
     * next load-more asks for it again.
     */
    private void giveBack(int pageNum) {
        // Example: with pages 1 and 2 loaded, load-more sets the field to 3; if page 3 fails the
        // field drops back to 2, but if a refresh has already reset it to 1, 3 != 1 and nothing
        // changes.
        if (pageNum > 1 && pageNum == this.pageNum) {
            this.pageNum--;
            mvpView.onLoadMoreFail();
        }
    }

    private void parseData(String response, int pageNum) {
        WithdrawData withdrawData = new Gson().fromJson(response, WithdrawData.class);
        // Any code other than 1 is a server-side failure and shows the server's message.
        if (withdrawData.getCode() != 1){
            giveBack(pageNum);
            mvpView.onFail(withdrawData.getMessage());
            return;
        }
        if (withdrawData.getObj() != null) {
            // Page 1 replaces the list and also carries the balance from obj; later pages only
            // append, with isHasNext telling the view whether more remain.
            if (pageNum == 1){
                mvpView.onWithdrawRecordSuccess(withdrawData.getList(),withdrawData.isHasNext(),withdrawData.getObj().getBalanceAmount());
            }else{
                mvpView.onLoadFinish(withdrawData.getList(),withdrawData.isHasNext());
            }
        }else{
            giveBack(pageNum);
            mvpView.onFail("暂无数据");
        }
    }

    @Override
    public void loadMore() {
        // Incremented before the request; giveBack undoes this if the page fails.
        pageNum++;
        http(pageNum);
    }

    @Override
    public void getWithdraw(String money) {
        OkHttpUtils.post().url("https://app.shop.example/appShops/getQuestionAccountWithdraw")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("amount", money)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("Market", "提现-onError-" + e.getMessage());
                if (mvpView != null) {
                    if (NetworkUtils.isHasNetwork()) {
                        mvpView.onFail("请求异常" + e.getMessage());
                    } else {
                        mvpView.onFail("网络异常，请检查网络设置！");
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d("Market", "提现--" + response);
                BaseBean withdraw = new Gson().fromJson(response, BaseBean.class);
                // the view may already be detached when the response arrives
                if (mvpView == null) {
                    return;
                }
                // Code 1 means success; the server message goes to the view in both branches.
                if (withdraw.getCode() != 1){
                    mvpView.onFail(withdraw.getMessage());
                }else{
                    mvpView.onWithdrawSuccess(withdraw.getMessage());
                }
            }
        });

    }

}
