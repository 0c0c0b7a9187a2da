// Stand-in for com.alibaba.sdk.android.push.CommonCallback (Aliyun push SDK), which no registry serves:
// the answer to a CloudPushService call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
