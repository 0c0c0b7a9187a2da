/*
 * The model for a page of withdrawal records. It holds code and message, an obj with the balance
 * for the header, a paging flag and the record list. Every amount, date and status is a String, so
 * formatting and comparisons work on text.
 */
package com.renvonor.newseller.modules.adv.model;

import java.util.List;

/**
 * One page of withdrawal records; obj carries the balance shown in the header.
 */
public class WithdrawData {

    private int code;
    private String message;
    private ObjBean obj;
    private boolean hasNext;
    private List<WithdrawBean> list;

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

    public List<WithdrawBean> getList() {
        return list;
    }

    public static class ObjBean {

        /**
         * The balance is a String, so showing it needs no conversion, but comparing it with an
         * amount needs parsing first.
         */
        private String balanceAmount;

        public String getBalanceAmount() {
            return balanceAmount;
        }
    }

    /**
     * status is NOT_AUDIT, NOT_ACCOUNT, ALREADY_ACCOUNT or AUDIT_FAIL.
     */
    public static class WithdrawBean {

        private String createDate;
        private String amount;
        /**
         * status is held as plain text, so a value outside the four named above is just another
         * String to this class.
         */
        private String status;
        private String description;

        public String getCreateDate() {
            return createDate;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }
    }
}
