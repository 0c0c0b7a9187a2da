// Stand-in for com.alibaba.sdk.android.push.notification.CPushMessage (Aliyun push SDK), which no registry
// serves: a pushed message (not a notification), as MessageReceiver.onMessage gets it.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private final String title;
    private final String content;

    public CPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
