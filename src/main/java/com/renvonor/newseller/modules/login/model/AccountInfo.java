/*
 * Account record found during password recovery; only mobile has a getter.
 */
package com.renvonor.newseller.modules.login.model;

/**
 * 忘记密码时按账号查到的账号信息
 */
public class AccountInfo {
    private int id;
    private int type;
    private String name;
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
