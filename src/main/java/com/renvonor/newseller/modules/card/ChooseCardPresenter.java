/*
 * Fetches the store's choosable card coupons twenty per page and routes each reply to
 * ChooseCardContract.View. mPageNum holds the last page asked for: getData resets it to 1, getMore
 * advances it, and giveBack undoes an advance when that page fails. Each callback keeps the page
 * it requested, so replies are routed by that number rather than by the shared counter.
 */
package com.renvonor.newseller.modules.card;

import android.util.Log;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChooseCardPresenter extends RecyclePresenter<ChooseCardContract.View> implements ChooseCardContract.Presenter {
    private int mPageNum = 1;
    @Override
    public void getData() {
        mPageNum = 1;
        http(1);
    }

    @Override
    public void getMore() {
        // The counter advances before the request, and a failed request moves it back.
        mPageNum++;
        http(mPageNum);
    }

    /**
     * pageNum is final so the anonymous callback can read the page this call asked for, even if
     * mPageNum changes before the reply arrives.
     */
    private void http(final int pageNum) {
        OkHttpUtils.post().url("https://app.example/appShops/cardQuanChooseDeliveryList")
                .addParams("pageNum",pageNum + "")
                .addParams("pageSize","20")
                .addParams("id", StoreInfoUtils.getId() + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Nothing is reported while mvpView is null, so a reply that arrives then is
                // dropped.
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
                Log.d("Card","baseResponse-选择-" + baseResponse);
                if (mvpView != null) {
                    parseChoose(baseResponse,pageNum);
                }
            }
        });
    }

    /**
     * A failed later page is given back (unless a refresh has moved the counter since), so the
     * next load-more asks for it again.
     */
    private void giveBack(int pageNum) {
        // Example: the counter is at 3 and page 3 fails, so the counter drops to 2 and the next
        // getMore asks for page 3 again. If getData has reset the counter to 1 meanwhile, the
        // check fails and nothing changes.
        if (pageNum > 1 && pageNum == mPageNum) {
            mPageNum--;
            mvpView.onLoadMoreFail();
        }
    }

    private void parseChoose(String baseResponse, int pageNum) {
        CardRackData cardRackData = new Gson().fromJson(baseResponse,CardRackData.class);
        // A code other than 1 counts as a failure and is handled like a network error, including
        // giving back a later page.
        if (cardRackData.getCode() != 1) {
            giveBack(pageNum);
            mvpView.onFail(cardRackData.getMessage());
        }else {
            if (pageNum == 1) {
                mvpView.onSuccess(cardRackData.getList(),cardRackData.isHasNext());
            }else {
                mvpView.onLoadMoreFinish(cardRackData.getList(),cardRackData.isHasNext());
            }
        }
    }
}
