// Stand-in for com.alibaba.sdk.android.push.MessageReceiver (Aliyun push SDK), which no registry serves.
// There is no push server here; a push arrives as a broadcast, which this receiver (declared in the
// manifest) turns into the callbacks below:
//   action ACTION = "com.alibaba.sdk.android.push.RECEIVE"
//   String extra "type" picks the callback (absent = "notification"):
//     "notification"                    -> onNotification(ctx, title, summary, extraMap)
//     "notificationReceivedInApp"       -> onNotificationReceivedInApp(ctx, title, summary, extraMap,
//                                          int extra "openType", "openActivity", "openUrl")
//     "message"                         -> onMessage(ctx, new CPushMessage(title, content))
//     "notificationOpened"              -> onNotificationOpened(ctx, title, summary, extraMap as text)
//     "notificationClickedWithNoAction" -> onNotificationClickedWithNoAction(ctx, title, summary, extraMap as text)
//     "notificationRemoved"             -> onNotificationRemoved(ctx, "msgId")
//   String extras "title", "summary", "content", "msgId", "openActivity", "openUrl";
//   "extraMap": a JSON object of the custom fields, e.g. {"msgType":"1"}, handed on as a Map<String,String>
//   in the object's order (null when the extra is absent).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extra = intent.getStringExtra("extraMap");
        if (type == null || type.equals("notification")) {
            onNotification(context, title, summary, extraMap(extra));
        } else if (type.equals("notificationReceivedInApp")) {
            onNotificationReceivedInApp(context, title, summary, extraMap(extra), intent.getIntExtra("openType", 0),
                    intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
        } else if (type.equals("message")) {
            onMessage(context, new CPushMessage(title, intent.getStringExtra("content")));
        } else if (type.equals("notificationOpened")) {
            onNotificationOpened(context, title, summary, extra);
        } else if (type.equals("notificationClickedWithNoAction")) {
            onNotificationClickedWithNoAction(context, title, summary, extra);
        } else if (type.equals("notificationRemoved")) {
            onNotificationRemoved(context, intent.getStringExtra("msgId"));
        }
    }

    /** The "extraMap" extra as a map in the JSON object's order; null when absent. */
    static Map<String, String> extraMap(String json) {
        if (json == null) return null;
        try {
            JSONObject o = new JSONObject(json);
            Map<String, String> map = new LinkedHashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, o.getString(key));
            }
            return map;
        } catch (JSONException e) {
            throw new IllegalArgumentException("extraMap is not a JSON object: " + json, e);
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
