/*
 * Plain data holder for one page of records, with no behaviour: a flag for whether more records
 * follow, and a list of entries whose ids and times are stored as long values and whose amounts
 * and image fields are stored as strings.
 */
package com.renvonor.newseller.modules.card.model;

import java.util.List;

public class CancleData {

    public boolean ishasmore;
    public List<CancleBean> list;

    /**
     * This is a non-static inner class, so building one directly with new needs an enclosing
     * CancleData instance.
     */
    public class CancleBean {

        public String code;
        public long id;
        public String openId;
        public long receiveDate;
        public long sellerId;
        public long statusCfg;
        public long storeId;
        public long templateId;
        public long useOverAmount;
        public long validityEndtime;
        public long validityStarttime;
        public String zxingImg;
        public String storeName;
        public String templateCouponAmount;
        public long templateCouponCfg;
        public String templateCouponName;
        public String templateUseExplain;
        public long getWay;
        public long validityUseStarttime;
        public long validityUserEndtime;
        public long validateCfg;
    }
}
