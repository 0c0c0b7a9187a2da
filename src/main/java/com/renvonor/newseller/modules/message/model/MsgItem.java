/*
 * Maps one page of a message list reply: a status code and text, the page's items, and a flag
 * telling whether more pages follow. Only getters exist, so a reader must fill the private fields
 * directly. Items implement Serializable, but the page wrapper does not.
 */
package com.renvonor.newseller.modules.message.model;

import java.io.Serializable;
import java.util.List;

/**
 * 收款消息 / 公告列表: {code, message, list[{title, createDate, content}], hasNext}.
 */
public class MsgItem {

    private int code;
    private String message;
    private List<MsgBean> list;
    private boolean hasNext;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MsgBean> getList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class MsgBean implements Serializable {
        private String title;
        /** epoch milliseconds */
        private long createDate;
        private String content;

        public String getTitle() {
            return title;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}
