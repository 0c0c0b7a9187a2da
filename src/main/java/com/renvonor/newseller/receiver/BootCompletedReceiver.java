/*
 * Receives a broadcast and takes no action: onReceive has an empty body, so nothing is read or
 * changed.
 */
package com.renvonor.newseller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收者
 * <p/>
 */
public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
