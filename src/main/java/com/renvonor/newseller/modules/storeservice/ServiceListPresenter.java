/*
 * Fetches the service application list ten rows per page and routes each result to the list view.
 * pageNum is the shared cursor: onStart resets it to 1 and onLoadMore advances it. A failed
 * request for a later page steps it back, so that page is requested again. Replies for page 1 go
 * to onSuccess and replies for later pages go to onLoadMoreFinish.
 */
package com.renvonor.newseller.modules.storeservice;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.storeservice.model.ServiceItem;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ServiceListPresenter extends RecyclePresenter<ServiceContract.View> implements ServiceContract.Presenter {
    /**
     * Page most recently requested; it starts at 1 and is rolled back only after a failure on a
     * page above 1.
     */
    int pageNum = 1;

    @Override
    public void onStart() {
        pageNum = 1;
        http(pageNum);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        http(pageNum);
    }

    /**
     * The parameter shadows the field, so the callbacks below see the page this request was for,
     * even if the field has changed since.
     */
    private void http(final int pageNum) {

        OkHttpUtils.post()
                .url("https://app.shop.example/app/service_app_list")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("ServiceApply", "--->" + e.getMessage());
                        // Rolls the field back from the page that failed: a failed page 3 sets it
                        // to 2, so the next load-more asks for page 3 again. Page 1 is never
                        // rolled back.
                        if (pageNum > 1) {
                            ServiceListPresenter.this.pageNum = pageNum - 1;
                        }
                        // Nothing is reported when mvpView is null.
                        if (mvpView != null) {
                            // The message depends on whether a network is available at the moment
                            // of failure.
                            if (NetworkUtils.isHasNetwork()) {
                                mvpView.onFail("请求异常");
                            } else {
                                mvpView.onFail("网络异常，请检查网络设置！");
                            }

                        }
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        LogUtils.d("ServiceApply", "--->" + baseResponse);
                        if (mvpView != null) {
                            parseData(pageNum, baseResponse);
                        }

                    }
                });
    }

    private void parseData(int pageNum, String baseResponse) {
        Gson gson = new Gson();
        try {
            ServiceItem serviceItem = gson.fromJson(baseResponse, ServiceItem.class);
            // Any code other than 1 counts as a server-side failure and rolls the page back the
            // same way a network error does.
            if (serviceItem.getCode() != 1) {
                if (pageNum > 1) {
                    this.pageNum = pageNum - 1;
                }
                mvpView.onFail(serviceItem.getMessage());
            } else {
                List<ServiceItem.ServiceListBean> list = serviceItem.getList();
                // The page number decides the callback: page 1 replaces the list, and any later
                // page appends to it.
                if (pageNum == 1) {
                    mvpView.onSuccess(list, serviceItem.isHasNext());
                } else {
                    mvpView.onLoadMoreFinish(list, serviceItem.isHasNext());
                }
            }
        } catch (Exception e) {
            // Parsing errors and any exception from reading the result land here and are handled
            // as a failure, with the same rollback.
            if (pageNum > 1) {
                this.pageNum = pageNum - 1;
            }
            mvpView.onFail("数据解析异常");
        }

    }
}
