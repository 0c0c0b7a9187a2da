/*
 * Fetches one page of delivery-method data, ten items, and passes it to the attached view.
 * getPutonWayData posts pageNum and pageSize, and BaseCallback hands back a BaseResponse. A flag
 * of 0 shows the response's reason as a toast. Any other flag turns the data part back into a
 * string and parses it into PutonWayData for onSuccess. Network errors reach the view as onFail.
 */
package com.renvonor.newseller.modules.card;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.card.model.PutonWayData;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PutonWayPresenter extends RecyclePresenter<PutonWayContract.View> implements PutonWayContract.Presenter {
    /**
     * Set to 1 and never changed, so every call asks for the same first page.
     */
    private final int mPageNum;

    public PutonWayPresenter() {
        mPageNum = 1;
    }

    @Override
    public void getPutonWayData() {
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appSellerCardCoupon/delivery.do")
                .addParams("pageNum", mPageNum + "")
                .addParams("pageSize", "10")
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // mvpView is null once the view has detached, and the result is then dropped.
                if (mvpView != null) {
                    mvpView.onFail("请求异常");
                }
            }

            @Override
            public void onResponse(BaseResponse baseResponse, int id) {
                Log.d("Choose", "投放方式---" + baseResponse.toString());
                if (mvpView != null) {
                    if (baseResponse.getFlag() == 0) {
                        // This uses the application context, so the toast shows even though the
                        // view's onFail is not called on this path.
                        Toast.makeText(BaseApplication.getContext(), baseResponse.getReason(), Toast.LENGTH_SHORT).show();
                    } else {
                        Gson gson = new Gson();
                        PutonWayData putonWayData = gson.fromJson(baseResponse.getData().toString(), PutonWayData.class);
                        mvpView.onSuccess(putonWayData);
                    }
                }
            }
        });

    }
}
