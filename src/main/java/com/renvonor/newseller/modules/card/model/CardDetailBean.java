/*
 * Reply for one coupon's detail: a status code and message, the key/value rows in list, and the
 * use explanation as the plain string obj. All fields are read through getters only, with no
 * setters.
 */
package com.renvonor.newseller.modules.card.model;

import java.util.List;

/**
 * Detail of one coupon: key/value rows in list and the use explanation in obj.
 */
public class CardDetailBean {

    private int code;
    private String message;
    private String obj;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getObj() {
        return obj;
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
