/*
 * Same five store fields as StoreInfoEditeBean, but under a distinct nested type. Code that reads
 * one cannot take the other without converting.
 */
package com.renvonor.newseller.modules.wxdc.bean;

/**
 * updateStoreInfoByStatus.do 的数据：提交审核中的店铺信息。
 */
public class StoreInfoEditeBean2 {

    public FqStoreCheck fqStoreCheck;

    public static class FqStoreCheck {
        public String storeName;
        public String storeLogo;
        public String storeInfo;
        public String trafficBeginTime;
        public String trafficEndTime;
    }
}
