// Stand-in for com.youzan.sdk.YouzanSDK (Youzan cloud SDK), which no registry serves: init records the
// client id it is given; nothing else of the SDK is used.
package com.youzan.sdk;

import android.content.Context;

public class YouzanSDK {
    private static String clientId;

    public static void init(Context context, String clientId) {
        YouzanSDK.clientId = clientId;
    }

    /** The client id given to init, null before (AsyncWebActivity puts it in the shop's address). */
    public static String getClientId() {
        return clientId;
    }
}
