/*
 * Holds a page of orders with public fields and no logic. totalAmount is a string, so no
 * floating-point rounding happens here.
 */
package com.renvonor.newseller.modules.wxdc.bean;

import java.util.List;

/**
 * orderList.do 的一页订单。
 */
public class DcddData {

    public List<DcddBean> list;
    public boolean ishasmore;

    public static class DcddBean {
        public long id;
        public long createTime;
        public String deskNo;
        public String totalAmount;
        public String orderNo;
    }
}
