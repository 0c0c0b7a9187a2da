/*
 * Loads support ads for a ServiceApplyContract view. getAd posts to the ad endpoint and shows
 * loading before the call. On error it logs and reports a fixed failure message, and a response is
 * parsed only while a view is attached. pareseAd pulls the list array out of the response data and
 * turns it into SupportAd objects for onAdSuccess.
 */
package com.renvonor.newseller.modules.storeservice;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.storeservice.model.SupportAd;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ServiceApplyPresenter extends RecyclePresenter<ServiceApplyContract.View> implements ServiceApplyContract.Presenter {


    @Override
    public void getAd() {
        OkHttpUtils.post()
                .url("https://www.seller.example/appSeller/adSupprot.do")
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onBefore(Request request, int id)
                    {
                        super.onBefore(request, id);
                        mvpView.showLoading(null);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("ServiceAd","error--"+e);
                        // The view may have been detached by the time the request ends.
                        if(mvpView!=null){
                            mvpView.onFail("请求异常");
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        if(mvpView!=null){
                            pareseAd(baseResponse);
                        }
                    }
                });
    }
    private void pareseAd(BaseResponse baseResponse) {
        // Only a flag other than 1 leads to parsing; otherwise nothing is reported to the view.
        if(baseResponse.getFlag()!=1){
            // Converting the data to JSON, serializing its list array and parsing that again turns
            // untyped data into SupportAd instances.
            JSONObject dataJson = (JSONObject) JSON.toJSON(baseResponse.getData());
            String listJson = JSON.toJSONString(dataJson.getJSONArray("list"));
            List<SupportAd> ads = JSON.parseArray(listJson,SupportAd.class);
            mvpView.onAdSuccess((ArrayList<SupportAd>) ads);
        }
    }

}
