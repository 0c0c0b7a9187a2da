/*
 * Maps a reply with a status code, a message and a nested object holding one string value. With
 * getters only, the reader sets the private fields directly.
 */
package com.renvonor.newseller.modules.receipt.model;

/**
 * 店铺收款二维码: {code, message, obj{value}}.
 */
public class QrCodeBean {

    private int code;
    private String message;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
