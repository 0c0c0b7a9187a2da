/*
 * Account returned by login. Every field is read-only: id and type are numbers, while name,
 * storeId, merchantId, storeSonId and mobile are strings.
 */
package com.renvonor.newseller.modules.login.model;

/**
 * 登录返回的账号信息
 */
public class LoginRes {
    private int id;
    private int type;
    private String name;
    private String storeId;
    private String merchantId;
    private String storeSonId;
    private String mobile;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getStoreSonId() {
        return storeSonId;
    }

    public String getMobile() {
        return mobile;
    }
}
