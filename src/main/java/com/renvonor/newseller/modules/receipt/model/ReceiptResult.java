/*
 * Maps a payment reply: a status code, a message and an order object whose payMoney, payTime and
 * orderCode are all kept as strings. The order object implements Serializable but the outer reply
 * does not, so only the order can travel as a Serializable extra.
 */
package com.renvonor.newseller.modules.receipt.model;

import java.io.Serializable;

/**
 * 移动支付结果: {code, message, obj{payMoney, payTime, orderCode}}.
 */
public class ReceiptResult {

    private int code;
    private String message;
    private OrderBean obj;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderBean getObj() {
        return obj;
    }

    public static class OrderBean implements Serializable {
        private String payMoney;
        private String payTime;
        private String orderCode;

        public String getPayMoney() {
            return payMoney;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getOrderCode() {
            return orderCode;
        }
    }
}
