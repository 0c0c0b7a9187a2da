/*
 * The {code, message, obj} reply type. It inherits its fields from BaseBean and adds a readable
 * toString for logs.
 */
package com.renvonor.newseller.http.model;

import com.renvonor.newseller.base.BaseBean;

/**
 * 接口返回 {code:1 成功, message, obj}
 */
public class BaseResponse2 extends BaseBean {

    @Override
    public String toString() {
        return "BaseResponse2{code=" + getCode() + ", message='" + getMessage() + "', obj=" + getObj() + "}";
    }
}
