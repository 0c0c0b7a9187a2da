/*
 * Fetches allowance pages by HTTP POST and hands the results to the view. getAllowance resets the
 * shared page counter to 1, and loadMore advances it. Each request keeps its own page number, and
 * on failure giveBack steps the counter back only if it still equals the failed page. Replies are
 * parsed with Gson, and only a code of 1 with a non-null obj counts as success.
 */
package com.renvonor.newseller.modules.adv;

import android.util.Log;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.adv.model.AllowanceData;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AllowancePresenter extends RecyclePresenter<AllowanceContract.View> implements AllowanceContract.Presenter{

    int pageNum = 1;
    @Override
    public void getAllowance() {
        pageNum = 1;
        http(pageNum);
    }

    /**
     * The parameter shadows the field, so each callback keeps the page its request asked for even
     * if the field changes in the meantime.
     */
    private void http(final int pageNum) {
        OkHttpUtils.post()
                .url("https://app.shop.example/appShops/getSubsidyMoneyLogList")
                .addParams("id", StoreInfoUtils.getId() + "")
                .addParams("type", StoreInfoUtils.getStoreType() + "")
                .addParams("pageNum", pageNum + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("Market", "补贴列表----" + e.getMessage());
                        if (mvpView != null) {
                            giveBack(pageNum);
                            // NetworkUtils.isHasNetwork chooses between a request-error text that
                            // includes the exception message and a check-your-network text.
                            if(NetworkUtils.isHasNetwork()){
                                mvpView.onFail("请求异常" + e.getMessage());
                            }else{
                                mvpView.onFail("网络异常，请检查网络设置！");
                            }

                        }
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        if(mvpView!=null) {
                            Log.d("Market", "补贴列表----" + baseResponse);
                            parseData(baseResponse,pageNum);
                        }
                    }
                });
    }

    /**
     * A failed later page is given back (unless a refresh has moved the counter since), so the
     * next load-more asks for it again.
     */
    private void giveBack(int pageNum) {
        // Example: a refresh sets the counter to 1 and loadMore makes it 2. If page 2 then fails,
        // 2 equals 2, so the counter goes back to 1 and the next loadMore asks for page 2 again.
        if (pageNum > 1 && pageNum == this.pageNum) {
            this.pageNum--;
            mvpView.onLoadMoreFail();
        }
    }

    private void parseData(String baseResponse, int pageNum) {
        AllowanceData allowanceData = new Gson().fromJson(baseResponse, AllowanceData.class);
        if (allowanceData.getCode() != 1) {
            giveBack(pageNum);
            mvpView.onFail(allowanceData.getMessage());
        } else {
            if (allowanceData.getObj() != null) {
                // The request's page number, not the shared counter, picks the callback, so only
                // the first page carries the total income text.
                if(pageNum==1){
                    mvpView.onAllowanceListSuccess(allowanceData.getList(),
                            allowanceData.isHasNext(), allowanceData.getObj().getTotalIncome());
                }else{
                    mvpView.onAllowanceLoadmoreSuccess(allowanceData.getList(), allowanceData.isHasNext());
                }
            } else {
                // A success code without obj is handled as a failure with a no-data message.
                giveBack(pageNum);
                mvpView.onFail("暂无数据");
            }

        }
    }

    @Override
    public void loadMore() {
        // The counter moves forward before the request is sent, and a failed request moves it
        // back. getAllowance resets it to 1.
        pageNum++;
        http(pageNum);
    }
}
