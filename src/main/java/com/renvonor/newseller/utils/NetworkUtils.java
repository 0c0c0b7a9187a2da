/*
 * Returns true only when an active network exists and reports itself available; with no active
 * network, getActiveNetworkInfo gives null and the result is false.
 */
package com.renvonor.newseller.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvonor.newseller.base.BaseApplication;

public class NetworkUtils {

    /**
     * 判断网络是否可用
     */
    public static boolean isHasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isAvailable();
    }
}
