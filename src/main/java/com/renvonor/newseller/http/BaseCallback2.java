package com.renvonor.newseller.http;

import com.alibaba.fastjson.JSON;
import com.renvonor.newseller.http.model.BaseResponse2;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the body as {code, message, obj}. fastjson keeps obj as a JSONObject/JSONArray, so
 * obj.toString() is JSON text again.
 */
public abstract class BaseCallback2 extends Callback<BaseResponse2> {

    @Override
    public BaseResponse2 parseNetworkResponse(Response response, int id) throws Exception {
        return JSON.parseObject(response.body().string(), BaseResponse2.class);
    }
}
