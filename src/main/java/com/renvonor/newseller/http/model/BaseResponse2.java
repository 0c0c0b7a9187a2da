package com.renvonor.newseller.http.model;

/**
 * 接口返回 {code:1 成功, message, obj}
 */
public class BaseResponse2 {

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

    @Override
    public String toString() {
        return "BaseResponse2{code=" + code + ", message='" + message + "', obj=" + obj + "}";
    }
}
