// Stand-in for cn.weipass.pos.sdk.impl.WeiposImpl (WangPOS device SDK), which no registry serves. There
// is no POS device here, so init always answers onError.
package cn.weipass.pos.sdk.impl;

import android.content.Context;

import cn.weipass.pos.sdk.Weipos;

public class WeiposImpl implements Weipos {
    private static final WeiposImpl INSTANCE = new WeiposImpl();

    public static WeiposImpl as() {
        return INSTANCE;
    }

    public void init(Context context, OnInitListener listener) {
        listener.onError("no WangPOS device");
    }
}
