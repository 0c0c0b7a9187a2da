/*
 * Holds one reply and exposes it through getters only: code and message sit beside obj, a nested
 * MarketBean whose four amounts are kept as text, so any parsing or rounding is left to the
 * callers.
 */
package com.renvonor.newseller.modules.adv.model;

/**
 * The marketing account's four amounts in obj.
 */
public class MarketData {

    private int code;
    private String message;
    private MarketBean obj;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MarketBean getObj() {
        return obj;
    }

    /**
     * Static, so an instance needs no enclosing MarketData.
     */
    public static class MarketBean {

        private String balanceAmount;
        private String totalWithdraw;
        private String freezeAmount;
        private String totalIncome;

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getTotalWithdraw() {
            return totalWithdraw;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public String getTotalIncome() {
            return totalIncome;
        }
    }
}
