/*
 * Handles callbacks from the Aliyun push intent service. On each notification it scans the extras
 * for msgType, and for types 1 and 3 it speaks through the Baidu synthesizer supplied by
 * SpeechEnv, gated by the stored setting_voice flag. onNotification saves the callback context in
 * mContext before calling speechMsg, which needs it to reach the application context. Every other
 * callback only logs its arguments.
 */
package com.renvonor.newseller.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.baidu.tts.client.SpeechSynthesizer;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.SpeechEnv;

import java.util.Iterator;
import java.util.Map;

/**
 * 自定义的IntentService
 */
public class MyMessageIntentService extends AliyunMessageIntentService {

    public static final String TAG = "receiver";
    /**
     * Assigned on each onNotification call and read by speechMsg, so speechMsg must only run after
     * onNotification has set it.
     */
    private Context mContext;

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.i(TAG, "IntentService-收到一条推送通知 ： " + title + ", summary:" + summary);
        mContext = context;
        if (extraMap != null) {
            // 逐条处理扩展字段
            Iterator<Map.Entry<String, String>> iterator = extraMap.entrySet().iterator();
            // Every extra is scanned, so msgType is found wherever it sits in the map.
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                Log.d(TAG, "处理推送通知" + " : Key=" + entry.getKey() + " , Value=" + entry.getValue());
                // The key match is exact and case-sensitive; keys other than msgType are only
                // logged.
                if (entry.getKey().equals("msgType")) {
                    // A msgType value that is not a decimal integer makes Integer.parseInt throw
                    // NumberFormatException, which leaves the loop and the callback.
                    int type = Integer.parseInt(entry.getValue());
                    // Only types 1 and 3 produce speech; other values are ignored. The summary,
                    // not the title, is passed as the text.
                    if (type == 1 || type == 3) {
                        speechMsg(type, summary);
                    }
                }
            }
        }
    }

    /**
     * 语音播报通知
     */
    private void speechMsg(int type, String msg) {
            // true is passed as the fallback, so speech is on when the setting has never been
            // stored.
            boolean isVoice=SpUtils.getBoolean("setting_voice",true);
        if (isVoice){//语音开关开
            SpeechSynthesizer speechSynthesizer = SpeechEnv.getSpeech(mContext.getApplicationContext());
            // Type 1 reads the notification summary aloud; type 3 ignores msg and speaks a fixed
            // new-order prompt.
            if (type == 1) {
                if (speechSynthesizer != null) {
                    speechSynthesizer.speak(msg);
                    Log.d(TAG, "百度读取通知消息 ： " + msg);
                } else {
                    // When the first lookup gives null, SpeechEnv.getSpeech is called again and
                    // speak is called directly on that second result.
                    SpeechEnv.getSpeech(mContext.getApplicationContext()).speak(msg);
                }
            } else if (type == 3) {
                // For type 3 a null synthesizer means nothing is spoken, because there is no
                // second lookup.
                if (speechSynthesizer != null) {
                    speechSynthesizer.speak("你有新的点餐订单");
                }
            }
        }
    }

    /**
     * 处理推送消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage pushMessage) {
        // Pass-through messages are only logged and trigger neither speech nor a broadcast.
        Log.i(TAG, "收到一条推送消息 ： " + pushMessage.getTitle() + ", content:" + pushMessage.getContent());

    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 无动作通知点击的回调方法
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String msgId) {
        Log.i(TAG, "onNotificationRemoved ： " + msgId);
    }

    /**
     * @param openType       打开类型
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                            Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ： " + " : " + title +
                " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
