// Stand-in for com.baidu.tts.client.TtsMode (Baidu speech synthesis SDK), which no registry serves:
// the engine mode passed to SpeechSynthesizer.initTts.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
