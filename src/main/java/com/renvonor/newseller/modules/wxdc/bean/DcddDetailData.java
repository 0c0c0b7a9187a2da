/*
 * Holds one order header plus its dish lines as public fields. payAmount is a string while each
 * line's price is a double, so comparing a sum with payAmount needs a conversion first.
 */
package com.renvonor.newseller.modules.wxdc.bean;

import java.util.List;

/**
 * orderDetail.do 的数据：订单和所点的菜品。
 */
public class DcddDetailData {

    public Order order;
    public List<Details> details;

    public static class Order {
        public String deskNo;
        public String payAmount;
        public String orderNo;
        public long createTime;
        //0->未付款 1->预订付款 2->全额付款
        public int status;
        //0->支付宝 1、2->微信
        public int payType;
    }

    public static class Details {
        public String productName;
        public int quantity;
        public double price;
    }
}
