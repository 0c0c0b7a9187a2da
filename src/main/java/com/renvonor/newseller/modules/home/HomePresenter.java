/*
 * Loads four home-screen data sets: notices, a business-strategy list, today's store transaction
 * figures and ads. It posts each request asynchronously and hands the result to mvpView, which is
 * inherited from RecyclePresenter. Each callback first checks that mvpView is not null, because
 * the view may have gone away by then. A parse method then maps the JSON to a model and calls a
 * success or onFail method on the view. Success tests differ: notices and strategies need code 1,
 * today's data fails only on code 0, and ads are handled only when flag is not 1.
 */
package com.renvonor.newseller.modules.home;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseBean;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.home.model.GlData;
import com.renvonor.newseller.modules.home.model.HomeAd;
import com.renvonor.newseller.modules.home.model.HomeData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class HomePresenter extends RecyclePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void getNotice() {
        // Sends the stored app version name. The view gets onNoticeSuccess or onFail, never both.
        OkHttpUtils.post().url("https://app.store.example/app/notice_list").addParams("version", SpUtils.getString(SpUtils.VERSION_NAME)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d(MainActivity.TAG, "notice--" + e.getMessage());
                if (mvpView != null) {
                    mvpView.onFail("请求异常" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d(MainActivity.TAG, "notice--" + response);
                if (mvpView != null) {
                    // parseData assumes mvpView is set; that check is made only here.
                    parseData(response);
                }
            }
        });
    }

    private void parseData(String baseResponse) {
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty body, so getCode then throws and the catch reports a
            // parse error.
            BaseBean noticeBean = gson.fromJson(baseResponse, BaseBean.class);
            if (noticeBean.getCode() != 1) {
                mvpView.onFail(noticeBean.getMessage());
            } else {
                // Code 1 with a null obj calls no view method at all.
                if (noticeBean.getObj() != null) {
                    // The view gets obj's toString(), whatever type Gson gave obj.
                    mvpView.onNoticeSuccess(noticeBean.getObj().toString());
                }
            }
        } catch (Exception e) {
            mvpView.onFail("数据解析异常");
        }
    }

    @Override
    public void getBusinessGl() {
        OkHttpUtils.post().url("https://app.store.example/app/business_strategy_list").addParams("version", SpUtils.getString(SpUtils.VERSION_NAME)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures of this request are only logged; the view is not told.
                LogUtils.d(MainActivity.TAG, "攻略--" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d(MainActivity.TAG, "攻略--" + response);
                if (mvpView != null) {
                    parseGl(response);
                }
            }
        });
    }

    private void parseGl(String baseResponse) {
        try {
            Gson gson = new Gson();
            GlData glData = gson.fromJson(baseResponse, GlData.class);
            if (glData.getCode() != 1) {
                mvpView.onFail(glData.getMessage());
            } else {
                // getList is passed on as is, null included.
                mvpView.onGlSuccess(glData.getList());
            }
        } catch (Exception e) {
            mvpView.onFail("数据解析异常");
        }
    }

    /**
     * 商家今日数据
     */
    @Override
    public void getData() {
        // The "" + prefix turns the id and store type into strings, because addParams takes
        // strings.
        OkHttpUtils.post().url("https://app.store.example/appShops/getShopsAppTransactionalInfo")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("type", "" + StoreInfoUtils.getStoreType())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d(MainActivity.TAG, "今日数据--" + e.getMessage());
                if (mvpView != null) {
                    // Chooses the message by whether a network is present, so offline users see a
                    // settings hint instead of the exception text.
                    if (NetworkUtils.isHasNetwork()) {
                        mvpView.onFail("请求异常" + e.getMessage());
                    } else {
                        mvpView.onFail("网络异常，请检查网络设置！");
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d(MainActivity.TAG, "今日数据--" + response);
                if (mvpView != null) {
                    parseCountData(response);
                }
            }
        });
    }

    private void parseCountData(String baseResponse) {
        try {
            Gson gson = new Gson();
            HomeData homeData = gson.fromJson(baseResponse, HomeData.class);
            // Only code 0 counts as failure here: for example, code 2 reaches onDataSuccess, while
            // the notice parser would reject it.
            if (homeData.getCode() == 0) {
                mvpView.onFail(homeData.getMessage());
            } else {
                if (homeData.getObj() != null) {
                    mvpView.onDataSuccess(homeData.getObj());
                }
            }
        } catch (Exception e) {
            mvpView.onFail("数据解析异常");
        }
    }

    @Override
    public void getAd() {
        // Unlike the other calls, this one sends no version parameter, and BaseCallback delivers a
        // BaseResponse instead of raw text.
        OkHttpUtils.post().url("https://www.store.example/appSeller/adIndex.do").build().execute(new BaseCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Loading is shown before the request is sent.
                mvpView.showLoading(null);
            }

            // Errors are dropped without a log or a view call.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResponse baseResponse, int id) {
                Log.d(MainActivity.TAG, "homeAds---" + baseResponse);
                if (mvpView != null) {
                    parseAd(baseResponse);
                }
            }
        });
    }

    /**
     * Turns data into a fastjson JSONObject, takes its "list" array and maps the elements to
     * HomeAd. A failed cast or any other exception is swallowed, so the view simply gets no ads.
     */
    private void parseAd(BaseResponse baseResponse) {
        try {
            if (baseResponse.getFlag() != 1) {
                JSONObject json = (JSONObject) JSON.toJSON(baseResponse.getData());
                JSONArray array = json.getJSONArray("list");
                // The array is written back to text because parseArray maps elements to HomeAd
                // from a JSON string.
                String s = JSON.toJSONString(array);
                List<HomeAd> homeAds = JSON.parseArray(s, HomeAd.class);
                mvpView.onAdSuccess(homeAds);
            }
        } catch (Exception e) {

        }
    }
}
