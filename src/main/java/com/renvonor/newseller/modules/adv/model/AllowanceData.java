/*
 * The model for a page of subsidy records. It holds code and message, an obj with the total income
 * for the header, a paging flag and the record list. All amounts and dates are Strings as
 * received, and only getters are declared.
 */
package com.renvonor.newseller.modules.adv.model;

import java.util.List;

/**
 * One page of subsidy records; obj carries the total income shown in the header.
 */
public class AllowanceData {

    private int code;
    private String message;
    private ObjBean obj;
    /**
     * This paging flag sits at the top level here, beside obj, not inside it.
     */
    private boolean hasNext;
    private List<AllowanceBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<AllowanceBean> getList() {
        return list;
    }

    public static class ObjBean {

        /**
         * The total stays a String, so the header can show it without number formatting.
         */
        private String totalIncome;

        public String getTotalIncome() {
            return totalIncome;
        }
    }

    /**
     * One subsidy row: the date, store name, amount and store id, all as Strings.
     */
    public static class AllowanceBean {

        private String withdrawDate;
        private String storeName;
        private String amount;
        /**
         * A String, because BillSerialActivity reads the extra with getStringExtra.
         */
        private String storeId;

        public String getWithdrawDate() {
            return withdrawDate;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAmount() {
            return amount;
        }

        public String getStoreId() {
            return storeId;
        }
    }
}
