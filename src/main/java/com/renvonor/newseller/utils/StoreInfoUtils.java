/*
 * Persists fields from the login response into preferences through SpUtils and reads them back
 * with "" or 0 as defaults. Login state is derived from loginId alone: saveStoreInfo sets it and
 * logout removes it. Store type and the other getters feed callers such as LogUtils' noSupport
 * checks.
 */
package com.renvonor.newseller.utils;

import com.renvonor.newseller.modules.login.model.LoginRes;

/**
 * 存储用户信息
 */

public class StoreInfoUtils {

    public static void saveStoreInfo(LoginRes results) {
        // A null response writes nothing and leaves any earlier values in place.
        if (results != null) {

            SpUtils.saveString("storeName", results.getName());
            SpUtils.saveString("storeId", results.getStoreId());
            // The merchant id is concatenated with "" so it is stored as a string, matching
            // getMerchantId.
            SpUtils.saveString("merchantId", results.getMerchantId() + "");
            SpUtils.saveString("storeSonId", results.getStoreSonId());
            SpUtils.saveInt("loginId", results.getId());
            SpUtils.saveInt("type", results.getType());
            SpUtils.saveString("phone", results.getMobile());
        }
    }


    /**
     * saveStoreInfo does not write this key or address, so until they are stored, these getters
     * return "".
     */
    public static String getProvinceCityArea(){
        return SpUtils.getString("province_city_area", "");
    }

    public static String getAddress(){
        return SpUtils.getString("address", "");
    }

    public static String getStoreName() {
        return SpUtils.getString("storeName", "");
    }
    public static String getStoreId() {
        return SpUtils.getString("storeId", "");
    }

    public static String getMerchantId() {
        return SpUtils.getString("merchantId", "");
    }

    public static String getStoreSonId() {
        return SpUtils.getString("storeSonId", "");
    }

    public static int getId() {
        return SpUtils.getInt("loginId", 0);
    }

    public static int getStoreType() {
        return SpUtils.getInt("type", 0);
    }

    /**
     * Logged out means loginId is absent or stored as 0.
     */
    public static boolean isLogout() {
        return getId() == 0;
    }


    /**
     * Only storeName, loginId and type are removed; storeId, merchantId, storeSonId and phone stay
     * stored. isLogout still becomes true because loginId falls back to 0.
     */
    public static void logout() {
        SpUtils.remove("storeName");
        SpUtils.remove("loginId");
        SpUtils.remove("type");
    }

}
