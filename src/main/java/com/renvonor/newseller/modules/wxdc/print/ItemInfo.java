/*
 * All four values are held as strings, so no arithmetic happens here.
 */
package com.renvonor.newseller.modules.wxdc.print;

/**
 * 小票上的一行菜品：名称、数量、金额、单价。
 */
public class ItemInfo {

    public String name;
    public String count;
    public String price;
    public String onePrice;
}
