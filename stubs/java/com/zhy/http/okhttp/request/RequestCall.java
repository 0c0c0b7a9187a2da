// Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils 2.6.x), which no registry serves:
// builds the okhttp3 form POST (on the caller's thread) and sends it with the set timeouts.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {
    private final String url;
    private final Map<String, String> params;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public void execute(Callback callback) {
        // No builder here sets an id, so it is the library's default 0.
        int id = 0;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        // This stub always sends a form-encoded POST. The library's RequestCall instead sends
        // whatever request its builder made, such as a GET, a form POST or a string POST.
        Request request = new Request.Builder().url(OkHttpUtils.target(url)).post(form.build()).build();
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        callback.onBefore(request, id);
        OkHttpUtils.getInstance().execute(client.newCall(request), callback, id);
    }
}
