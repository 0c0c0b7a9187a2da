/*
 * Wraps a single nested Store record of public fields describing one store, with ids, type, level
 * and status as longs and the traffic times as Strings.
 */
package com.renvonor.newseller.modules.storeservice.model;

/***
 * 店铺状态bean
 */
public class QueryWxStoreBean {

    public Store store;

    /**
     * Store is a non-static inner class, so creating one in code needs an enclosing
     * QueryWxStoreBean instance.
     */
    public class Store {

        public long sellerId;
        public String storeName;
        public long type;
        public long level;
        public String storeImage;
        public String storeLogo;
        public String storeInfo;
        public long id;
        public long status;
        public String trafficBeginTime;
        public String trafficEndTime;
        public long createTime;
    }
}
