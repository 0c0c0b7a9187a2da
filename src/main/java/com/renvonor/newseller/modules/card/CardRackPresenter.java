package com.renvonor.newseller.modules.card;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Presenter for the card rack list. Page 1 is delivered through onSuccess and replaces the list;
 * later pages go through onLoadMoreFinish and are appended.
 */
public class CardRackPresenter extends RecyclePresenter<CardRackContract.View>
        implements CardRackContract.Presenter {
    private String TAG = "CardRack";
    int pageNum = 1;
    @Override
    public void getCardList() {
        pageNum = 1;
        http(pageNum);
    }

    @Override
    public void loadMore() {
        // The counter moves forward before the request is sent, and a failed request moves it back.
        pageNum++;
        http(pageNum);
    }

    private void http(final int pageNum) {
        OkHttpUtils.post().url("https://app.example/appShops/appShopsCardQuanList")
                .addParams("id", StoreInfoUtils.getId() + "")
                .addParams("pageNum", pageNum + "")
                .build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("Card", "卡券列表error--" + e.getMessage());
                if (mvpView != null) {
                    giveBack(pageNum);
                    if (NetworkUtils.isHasNetwork()) {
                        mvpView.onFail("请求异常");
                    } else {
                        mvpView.onFail("网络异常，请检查网络设置！");
                    }
                }
            }

            @Override
            public void onResponse(String baseResponse, int id) {
                LogUtils.d("Card", "卡券列表onResponse--" + baseResponse);
                // The view may be gone by the time the response arrives, and parseData calls
                // mvpView without checking it.
                if (mvpView != null) {
                    parseData(baseResponse, pageNum);
                }
            }
        });
    }

    /**
     * A failed later page is given back (unless a refresh has moved the counter since), so the
     * next load-more asks for it again.
     */
    private void giveBack(int pageNum) {
        if (pageNum > 1 && pageNum == this.pageNum) {
            this.pageNum--;
            mvpView.onLoadMoreFail();
        }
    }

    private void parseData(String baseResponse, int pageNum) {
        CardRackData cardRackData = new Gson().fromJson(baseResponse, CardRackData.class);
        // Any code other than 1 counts as a failure, and the server message is shown as it is.
        if (cardRackData.getCode() != 1) {
            giveBack(pageNum);
            mvpView.onFail(cardRackData.getMessage());
        } else {
            // This reads the page that was requested, not the pageNum field, so a refresh or a
            // load-more sent meanwhile does not change where this reply goes.
            if (pageNum == 1) {
                mvpView.onSuccess(cardRackData.getList(),cardRackData.isHasNext());
            } else {
                mvpView.onLoadMoreFinish(cardRackData.getList(),cardRackData.isHasNext());
            }
        }
    }

}
