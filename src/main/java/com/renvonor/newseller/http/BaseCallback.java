package com.renvonor.newseller.http;

import com.alibaba.fastjson.JSON;
import com.renvonor.newseller.http.model.BaseResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the body as {flag, reason, data}. fastjson keeps data as a JSONObject/JSONArray, so
 * data.toString() is JSON text again.
 */
public abstract class BaseCallback extends Callback<BaseResponse> {

    @Override
    public BaseResponse parseNetworkResponse(Response response, int id) throws Exception {
        return JSON.parseObject(response.body().string(), BaseResponse.class);
    }
}
