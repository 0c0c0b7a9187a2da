/*
 * Shows the online mall in the shared web screen: before the parent's onCreate runs, it writes a
 * fixed title and a URL that carries the SDK's client id into its own launch intent.
 */
package com.renvonor.newseller.modules.storeservice;

import android.os.Bundle;

import com.renvonor.newseller.modules.WebActivity;
import com.youzan.sdk.YouzanSDK;

/**
 * @desc: 网络商城，有赞店铺的网页（店铺由 MainActivity 里 YouzanSDK.init 的 client id 指定）
 */
public class AsyncWebActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(TITLE_TAG, "网络商城");
        getIntent().putExtra(URL_TAG, "http://shop.youzan.example/homepage?client_id=" + YouzanSDK.getClientId());
        super.onCreate(savedInstanceState);
    }
}
