/*
 * Serializable holder of one card's settings as public fields with no methods, so instances can
 * pass through Java serialization as a single object.
 */
package com.renvonor.newseller.modules.card.model;

import java.io.Serializable;

public class CardRackBean implements Serializable {

    public int countLimit;
    public String couponCfg;
    public String discount;
    public int id;
    public boolean isCheck;
    public String name;
    public String storeName;
    public int statusCfg;
    public int storeId;
    public int surplusCount;
    public String totalCount;
    public String useExplain;
    public double amount;
    public double useOverAmount;
    public String validityCfg;
    public int validityDay;
    public String validityEndtime;
    public String validityStarttime;

    /**
     * Kept apart from the numeric amount field; nothing in this class keeps the two values in
     * step.
     */
    public String amount2;
}
