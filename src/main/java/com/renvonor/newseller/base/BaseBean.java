/*
 * A plain holder for a {code, message, obj} reply, filled through its setters. obj stays an
 * untyped Object, so each caller converts it to the shape it expects.
 */
package com.renvonor.newseller.base;

/**
 * 通用返回 {code, message, obj}
 */
public class BaseBean {

    private int code;
    private String message;
    private Object obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
