/*
 * Plain data holder with a delivery count and two lists of entry types. Both entry types share
 * ids, names, store and seller ids, count limits, status, use and validity settings. Only List1
 * adds a numeric amount, a discount, a surplus count and validity use start and end times.
 */
package com.renvonor.newseller.modules.card.model;

import java.util.List;

public class PutonWayData {

    public long deliveryCount;
    public List<List1> list1;
    public List<List2> list2;

    public class List1 {

        public double amount;
        public long countLimit;
        public long couponCfg;
        public long discount;
        public long id;
        public String name;
        public long sellerId;
        public long statusCfg;
        public long storeId;
        public long surplusCount;
        public long totalCount;
        public long useCfg;
        public String useExplain;
        public long validityCfg;
        public long validityDay;
        public long validityUseStarttime;
        public long validityUserEndtime;
        public String storeName;
    }

    /**
     * Has the same fields as List1 minus amount, discount, surplusCount, validityUseStarttime and
     * validityUserEndtime.
     */
    public class List2 {

        public long countLimit;
        public long couponCfg;
        public long id;
        public String name;
        public long sellerId;
        public long statusCfg;
        public long storeId;
        public long totalCount;
        public long useCfg;
        public String useExplain;
        public long validityCfg;
        public long validityDay;
        public String storeName;
    }
}
