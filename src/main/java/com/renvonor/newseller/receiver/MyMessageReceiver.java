/*
 * Handles Aliyun push callbacks delivered through MessageReceiver. onNotification reads msgType
 * from the extras and speaks types 1 and 3 through the SpeechEnv synthesizer when setting_voice is
 * on. It then sends a broadcast with the ConstantUtils.recerver_msg action through the
 * BaseApplication context, so other components can react to each notification. mContext is stored
 * first because speechMsg needs it. The remaining callbacks only log.
 */
package com.renvonor.newseller.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.baidu.tts.client.SpeechSynthesizer;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.SpeechEnv;

import java.util.Map;

/**
 * 自定义接收消息通知器
 */
public class MyMessageReceiver extends MessageReceiver {

    // 消息接收部分的LOG_TAG
    public static final String TAG = "receiver";

    /**
     * Holds the last callback context. onNotification sets it before speechMsg reads it, so
     * speechMsg depends on that order.
     */
    private Context mContext;

    /**
     * 推送通知的回调方法
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        mContext = context;

        // A null extras map skips speech entirely but still reaches the log and the broadcast
        // below.
        if (extraMap != null) {
            // Every extra is scanned here, as in MyMessageIntentService, so msgType is found
            // wherever it sits in the map.
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.d(TAG, "处理推送通知" + " : Key=" + entry.getKey() + " , Value=" + entry.getValue());
                // The key match is exact; only msgType affects behaviour, and every entry is
                // logged.
                if (entry.getKey().equals("msgType")) {
                    // Non-numeric msgType text makes parseInt throw NumberFormatException, which
                    // ends onNotification before the broadcast is sent.
                    int type = Integer.parseInt(entry.getValue());
                    // Only types 1 and 3 are spoken; the summary is the text for type 1.
                    if (type == 1 || type == 3) {
                        speechMsg(type, summary);
                    }
                }
            }
        } else {
            Log.d(TAG, "@收到通知 && 自定义消息为空");
        }
        Log.d(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary + ", extraMap:" + extraMap);

        // The broadcast goes out on every notification that gets this far, whether or not extras
        // existed or speech happened. It carries no extras, only the action.
        Intent itBroadCast = new Intent();
        itBroadCast.setAction(ConstantUtils.recerver_msg);
        //发送广播
        BaseApplication.getContext().sendBroadcast(itBroadCast);
    }

    /**
     * 语音播报通知
     */
    private void speechMsg(int type, String msg) {
        // true is the fallback, so voice is on until the setting is stored as false.
        boolean isVoice = SpUtils.getBoolean("setting_voice", true);
        if (isVoice) {//语音开关开
            SpeechSynthesizer speechSynthesizer = SpeechEnv.getSpeech(mContext.getApplicationContext());
            // Type 1 speaks the summary; type 3 speaks a fixed new-order prompt instead.
            if (type == 1) {
                if (speechSynthesizer != null) {
                    speechSynthesizer.speak(msg);
                    Log.d(TAG, "百度读取通知消息 ： " + msg);
                } else {
                    // When the first lookup returns null, getSpeech is called a second time and
                    // speak is called on that result without a check.
                    SpeechEnv.getSpeech(mContext.getApplicationContext()).speak(msg);
                }
            } else if (type == 3) {
                // For type 3 nothing is spoken if the synthesizer is null.
                if (speechSynthesizer != null) {
                    speechSynthesizer.speak("你有新的点餐订单");
                }
            }
        }
    }

    /**
     * 在应用处于前台时通知到达回调
     *
     * @param openType       打开类型
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                            Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "应用处于前台时通知到达回调-onNotificationReceivedInApp ： " + " : " + title +
                " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    /**
     * 处理推送消息的回调方法
     */
    @Override
    public void onMessage(Context context, CPushMessage pushMessage) {
        // Pass-through messages are logged only; unlike notifications, they send no broadcast.
        Log.i(TAG, "收到一条推送消息 ： " + pushMessage.getTitle() + ", content:" + pushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "从通知栏打开通知的扩展处理-onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
    }


    /**
     * 无动作通知点击的回调方法
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "无动作通知点击回调-onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    public void onNotificationRemoved(Context context, String msgId) {
        Log.i(TAG, "通知删除回调-onNotificationRemoved ： " + msgId);
    }

}
