/*
 * Holds a response code, a message and a list of picture address strings, with getters only and no
 * setters.
 */
package com.renvonor.newseller.modules.setting;

import java.util.List;

/**
 * 图片上传返回的图片地址列表
 */
public class PicBean {
    private int code;
    private String message;
    private List<String> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getList() {
        return list;
    }
}
