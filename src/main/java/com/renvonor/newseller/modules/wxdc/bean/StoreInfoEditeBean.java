/*
 * Public-field holder whose nested type carries the store name, logo, description and traffic
 * begin and end times as strings. It has no logic.
 */
package com.renvonor.newseller.modules.wxdc.bean;

/**
 * updateStoreInfoByStatus.do 的数据：已审核通过的店铺信息。
 */
public class StoreInfoEditeBean {

    public FqStore fqStore;

    public static class FqStore {
        public String storeName;
        public String storeLogo;
        public String storeInfo;
        public String trafficBeginTime;
        public String trafficEndTime;
    }
}
