/*
 * Reply for a merchant's figures for the day: a status code, a message and obj holding the totals.
 * transactionAmount is kept as a string while both counts are ints, so the amount keeps the exact
 * text of the reply, decimals included, with no float rounding.
 */
package com.renvonor.newseller.modules.home.model;

/**
 * 商家今日数据: {code, message, obj{transactionAmount, transactionCount, consumerCount}}.
 */
public class HomeData {

    private int code;
    private String message;
    private DataBean obj;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getObj() {
        return obj;
    }

    public static class DataBean {
        private String transactionAmount;
        private int transactionCount;
        private int consumerCount;

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public int getTransactionCount() {
            return transactionCount;
        }

        public int getConsumerCount() {
            return consumerCount;
        }
    }
}
