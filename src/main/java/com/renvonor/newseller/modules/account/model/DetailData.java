/*
 * Holds one page of detail records in public fields with no accessors: the record list plus an
 * ishasmore flag, each record carrying ids, an amount, before and after values and a createTime
 * long.
 */
package com.renvonor.newseller.modules.account.model;

import java.util.ArrayList;

public class DetailData {
    public ArrayList<DetailBean> list;
    public boolean ishasmore;

    public static class DetailBean{
        public int id;
        public String recordNo;
        public double amount;
        public int sendId;
        public int reviewId;
        public double sendBefor;
        public double reviewBefor;
        public int payWay;
        public int payType;
        public String bankno;
        public double sendAfter;
        public double reviewAfter;
        public String businessCode;
        public long createTime;
        public String businessName;
    }
}
