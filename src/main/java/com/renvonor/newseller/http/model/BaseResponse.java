/*
 * Holds a {flag, reason, data} reply, where flag 1 means success and 0 means failure. data is left
 * untyped for the caller to convert.
 */
package com.renvonor.newseller.http.model;

/**
 * 接口返回 {flag:1 成功/0 失败, reason, data}
 */
public class BaseResponse {

    private int flag;
    private String reason;
    private Object data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints all three fields for logs. data appears through its own toString, so a parsed
        // JSON object prints as JSON text.
        return "BaseResponse{flag=" + flag + ", reason='" + reason + "', data=" + data + "}";
    }
}
