/*
 * Runs once when the process starts. It keeps the application Context in a static field for code
 * that has none, stores the build's version name through SpUtils, and registers with Alibaba cloud
 * push, logging the result either way. getContext() returns null until onCreate has run, so
 * nothing may call it earlier.
 */
package com.renvonor.newseller.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.renvonor.newseller.BuildConfig;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;

/**
 * 应用入口：保存全局 Context，保存版本名（每个请求都带 version），初始化阿里推送
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application Context is used rather than this Activity-free object's own reference,
        // so the static field stays valid for the whole process.
        context = getApplicationContext();
        saveVersionName();
        initCloudChannel(this);
    }

    public static Context getContext() {
        return context;
    }

    private void saveVersionName() {
        SpUtils.saveString(SpUtils.VERSION_NAME, BuildConfig.VERSION_NAME);
    }

    /**
     * 初始化阿里推送通道，绑定账号在 MainActivity
     */
    private void initCloudChannel(Context applicationContext) {
        // init must come before getCloudPushService, which reads the service that init sets up.
        // The register outcome arrives only through the callback, and a failure is only logged;
        // nothing retries it.
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("receiver", "阿里推送初始化成功：" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.d("receiver", "阿里推送初始化失败：errorCode=" + errorCode + ";errorMsg=" + errorMessage);
            }
        });
    }
}
