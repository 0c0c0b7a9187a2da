// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun push SDK), which no registry serves.
// There is no push server here: each call records its state on this object and answers onSuccess at once
// on the caller's thread. Pushes are delivered as broadcasts to MessageReceiver (see there).
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private String deviceId;
    private String account;
    private boolean pushChannelOn = true;

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(deviceId);
    }

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        String old = account;
        account = null;
        callback.onSuccess(old);
    }

    public void turnOnPushChannel(CommonCallback callback) {
        pushChannelOn = true;
        callback.onSuccess("on");
    }

    public void turnOffPushChannel(CommonCallback callback) {
        pushChannelOn = false;
        callback.onSuccess("off");
    }

    /** The bound account, null when none is bound (read by tests). */
    public String getAccount() {
        return account;
    }

    /** Whether the push channel is switched on (read by tests). */
    public boolean isPushChannelOn() {
        return pushChannelOn;
    }
}
