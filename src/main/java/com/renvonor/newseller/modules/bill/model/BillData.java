/*
 * Holds one page of the bill flow response: a status code and message, totals in obj, and the rows
 * as BillBean. Every field is private with only a getter, and nothing in these classes assigns
 * them. They can only be filled reflectively, and each stays 0, null or false when it is not
 * filled.
 */
package com.renvonor.newseller.modules.bill.model;

import java.io.Serializable;
import java.util.List;

/**
 * 账单流水: {code, message, obj{totalMoney, totalCount}, list[BillBean], hasNext}.
 */
public class BillData {

    private int code;
    private String message;
    private ObjBean obj;
    /**
     * Starts null and stays null unless filled, so callers must check it before iterating.
     */
    private List<BillBean> list;
    private boolean hasNext;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public List<BillBean> getList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class ObjBean {
        /**
         * The total is a String, so it must be parsed before any arithmetic or comparison.
         */
        private String totalMoney;
        private int totalCount;

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Unlike BillData and ObjBean, a row is Serializable, so a single row can be put in an Intent
     * extra or a Bundle. Each field is a String or an int, and both serialize directly.
     */
    public static class BillBean implements Serializable {
        private int payType;
        private String transMoney;
        private String payMoney;
        private String storeName;
        private String storeSonName;
        /** yyyy-MM-dd HH:mm:ss */
        private String transDate;
        private String huiValue;
        private String huiMoney;
        private String subsidyMoney;
        private String accountedMoney;
        private String balanceMoney;
        private String orderCode;

        public int getPayType() {
            return payType;
        }

        public String getTransMoney() {
            return transMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreSonName() {
            return storeSonName;
        }

        public String getTransDate() {
            return transDate;
        }

        public String getHuiValue() {
            return huiValue;
        }

        public String getHuiMoney() {
            return huiMoney;
        }

        public String getSubsidyMoney() {
            return subsidyMoney;
        }

        public String getAccountedMoney() {
            return accountedMoney;
        }

        public String getBalanceMoney() {
            return balanceMoney;
        }

        public String getOrderCode() {
            return orderCode;
        }
    }
}
