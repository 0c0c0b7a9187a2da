// Stand-in for com.baidu.tts.loopj.AsyncHttpClient, the loopj client repackaged in the Baidu speech SDK,
// which no registry serves. The code uses only its static logger, which is the served loopj one.
package com.baidu.tts.loopj;

import com.loopj.android.http.LogInterface;

public class AsyncHttpClient {
    public static LogInterface log = com.loopj.android.http.AsyncHttpClient.log;
}
