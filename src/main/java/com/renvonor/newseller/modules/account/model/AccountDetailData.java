/*
 * Holds one account-detail reply as plain nested beans: a status string beside a DataBean that
 * carries a store id, a block of amount totals and a list of key/value rows. Each class only
 * stores and returns what its setters were given, with no checks or conversion. Reference fields
 * stay null until set, and storeId stays 0. Callers read down the chain, getData and then
 * getAmountCount or getDataList, and must check each level for null themselves.
 */
package com.renvonor.newseller.modules.account.model;

import java.util.List;

public class AccountDetailData {

    /**
     * Kept as the raw String; nothing here compares it or turns it into a flag.
     */
    private String status;
    /**
     * Null until setData runs, so calling getData().getStoreId() on a fresh object throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be created without an AccountDetailData instance.
     */
    public static class DataBean {

        /**
         * A primitive int, so an unset id reads as 0 rather than null.
         */
        private int storeId;
        private AmountCountBean amountCount;
        /**
         * Rows keep whatever order the stored list has; nothing here sorts them or removes
         * duplicate keys.
         */
        private List<DataListBean> dataList;

        public AmountCountBean getAmountCount() {
            return amountCount;
        }

        public void setAmountCount(AmountCountBean amountCount) {
            this.amountCount = amountCount;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Keeps the caller's list by reference and accepts null; later edits to that list are seen
         * here.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One row of the detail list; both parts are Strings, and duplicate keys can occur because
         * the holding list does not check them.
         */
        public static class DataListBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Twelve amounts in three groups of four (close, rate fee and account amount), each split
         * into a total plus WeChat, AliPay and QQ values.
         */
        public static class AmountCountBean {

            /**
             * Every amount is a String, so sums or comparisons need parsing first, and nothing
             * here checks that the channel values add up to the total.
             */
            private String closeAmountTotal;
            private String rateFeeAmountTotal;
            private String rateFeeAmountWechat;
            private String closeAmountAliPay;
            private String closeAmountWechat;
            private String closeAmountQQ;
            private String accountAmountTotal;
            private String accountAmountWechat;
            private String accountAmountQQ;
            private String accountAmountAliPay;
            private String rateFeeAmountAliPay;
            private String rateFeeAmountQQ;

            public String getCloseAmountTotal() {
                return closeAmountTotal;
            }

            public void setCloseAmountTotal(String closeAmountTotal) {
                this.closeAmountTotal = closeAmountTotal;
            }

            public String getRateFeeAmountTotal() {
                return rateFeeAmountTotal;
            }

            public void setRateFeeAmountTotal(String rateFeeAmountTotal) {
                this.rateFeeAmountTotal = rateFeeAmountTotal;
            }

            public String getRateFeeAmountWechat() {
                return rateFeeAmountWechat;
            }

            public void setRateFeeAmountWechat(String rateFeeAmountWechat) {
                this.rateFeeAmountWechat = rateFeeAmountWechat;
            }

            public String getCloseAmountAliPay() {
                return closeAmountAliPay;
            }

            public void setCloseAmountAliPay(String closeAmountAliPay) {
                this.closeAmountAliPay = closeAmountAliPay;
            }

            public String getCloseAmountWechat() {
                return closeAmountWechat;
            }

            public void setCloseAmountWechat(String closeAmountWechat) {
                this.closeAmountWechat = closeAmountWechat;
            }

            public String getCloseAmountQQ() {
                return closeAmountQQ;
            }

            public void setCloseAmountQQ(String closeAmountQQ) {
                this.closeAmountQQ = closeAmountQQ;
            }

            public String getAccountAmountTotal() {
                return accountAmountTotal;
            }

            public void setAccountAmountTotal(String accountAmountTotal) {
                this.accountAmountTotal = accountAmountTotal;
            }

            public String getAccountAmountWechat() {
                return accountAmountWechat;
            }

            public void setAccountAmountWechat(String accountAmountWechat) {
                this.accountAmountWechat = accountAmountWechat;
            }

            public String getAccountAmountQQ() {
                return accountAmountQQ;
            }

            public void setAccountAmountQQ(String accountAmountQQ) {
                this.accountAmountQQ = accountAmountQQ;
            }

            public String getAccountAmountAliPay() {
                return accountAmountAliPay;
            }

            public void setAccountAmountAliPay(String accountAmountAliPay) {
                this.accountAmountAliPay = accountAmountAliPay;
            }

            public String getRateFeeAmountAliPay() {
                return rateFeeAmountAliPay;
            }

            public void setRateFeeAmountAliPay(String rateFeeAmountAliPay) {
                this.rateFeeAmountAliPay = rateFeeAmountAliPay;
            }

            public String getRateFeeAmountQQ() {
                return rateFeeAmountQQ;
            }

            public void setRateFeeAmountQQ(String rateFeeAmountQQ) {
                this.rateFeeAmountQQ = rateFeeAmountQQ;
            }
        }
    }
}
