// Stand-in for com.baidu.tts.client.SpeechSynthesizer (Baidu speech synthesis SDK), which no registry
// serves. There is no speech engine here: once initTts has run on a context, speak records the text
// (getLastSpoken) instead of playing it; before that it refuses with -1, as the SDK does when not ready.
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    private static SpeechSynthesizer instance;

    private Context context;
    private final Map<String, String> params = new HashMap<>();
    private TtsMode mode;
    private String lastSpoken;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        if (context == null) return -1;
        this.mode = mode;
        return 0;
    }

    public synchronized int speak(String text) {
        if (mode == null) return -1;
        lastSpoken = text;
        Log.d("SpeechSynthesizer", "speak " + params + ": " + text);
        return 0;
    }

    /** The text last spoken, null when nothing was (read by tests). */
    public synchronized String getLastSpoken() {
        return lastSpoken;
    }
}
