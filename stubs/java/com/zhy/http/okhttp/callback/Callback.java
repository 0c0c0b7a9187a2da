// Stand-in for com.zhy.http.okhttp.callback.Callback (okhttputils 2.6.x), which no registry serves.
// parseNetworkResponse runs on okhttp's thread; the other methods are called on the main thread
// (onBefore on the caller's thread, before the request is sent).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
