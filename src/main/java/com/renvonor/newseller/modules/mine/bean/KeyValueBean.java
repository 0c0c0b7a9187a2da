/*
 * Maps a reply carrying a status code, a message and a list of key and value string pairs. Only
 * getters exist, so the reader fills the private fields directly.
 */
package com.renvonor.newseller.modules.mine.bean;

import java.util.List;

/**
 * 账户信息：键值列表
 */
public class KeyValueBean {
    private int code;
    private String message;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
