// Stand-in for com.alibaba.sdk.android.push.AliyunMessageIntentService (Aliyun push SDK), which no
// registry serves: an IntentService that turns a pushed intent into the callbacks below, with the same
// action and extras as MessageReceiver (see there).
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extra = intent.getStringExtra("extraMap");
        if (type == null || type.equals("notification")) {
            onNotification(this, title, summary, MessageReceiver.extraMap(extra));
        } else if (type.equals("notificationReceivedInApp")) {
            onNotificationReceivedInApp(this, title, summary, MessageReceiver.extraMap(extra), intent.getIntExtra("openType", 0),
                    intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
        } else if (type.equals("message")) {
            onMessage(this, new CPushMessage(title, intent.getStringExtra("content")));
        } else if (type.equals("notificationOpened")) {
            onNotificationOpened(this, title, summary, extra);
        } else if (type.equals("notificationClickedWithNoAction")) {
            onNotificationClickedWithNoAction(this, title, summary, extra);
        } else if (type.equals("notificationRemoved")) {
            onNotificationRemoved(this, intent.getStringExtra("msgId"));
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
