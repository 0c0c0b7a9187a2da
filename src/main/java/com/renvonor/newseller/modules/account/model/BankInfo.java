/*
 * A reply with a code and message like BaseBean but a typed obj that holds the bound card's bank
 * name, holder name and card number, all as Strings.
 */
package com.renvonor.newseller.modules.account.model;

/**
 * The merchant's bound bank card in obj.
 */
public class BankInfo {

    private int code;
    private String message;
    private BankBean obj;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BankBean getObj() {
        return obj;
    }

    public static class BankBean {

        private String bankName;
        private String cardName;
        private String cardNo;

        public String getBankName() {
            return bankName;
        }

        public String getCardName() {
            return cardName;
        }

        /**
         * Because cardNo is a String, leading zeros and numbers too long for a long survive
         * unchanged.
         */
        public String getCardNo() {
            return cardNo;
        }
    }
}
