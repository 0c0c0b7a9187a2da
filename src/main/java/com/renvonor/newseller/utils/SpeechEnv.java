/*
 * Sets up the Baidu speech synthesizer singleton with fixed voice parameters in MIX mode, and
 * caches it only when initTts returns 0. getSpeech initializes lazily, so a failed init is
 * attempted again on each later call.
 */
package com.renvonor.newseller.utils;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

/**
 * 百度语音合成：初始化与取得合成器
 */
public class SpeechEnv {

    /**
     * Stays null until an init succeeds, which is how getSpeech knows whether to try again.
     */
    private static SpeechSynthesizer mSpeechSynthesizer;

    public static void initBaiDuYuYing(Context context) {
        SpeechSynthesizer speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(context);
        // 发音人（普通女声）、音量、语速、音调
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        int result = speechSynthesizer.initTts(TtsMode.MIX);
        LogUtils.d("receiver", "百度语音初始化--" + result);
        if (result == 0) {
            mSpeechSynthesizer = speechSynthesizer;
        }
    }

    /**
     * 还没初始化时先初始化；初始化失败返回 null
     */
    public static SpeechSynthesizer getSpeech(Context context) {
        if (mSpeechSynthesizer == null) {
            initBaiDuYuYing(context);
        }
        return mSpeechSynthesizer;
    }
}
